/*
 * One feedback entry with its reply, two timestamp strings and a numeric status.
 */
package com.allavel.ayqr.data

import android.text.TextUtils

data class FeedbackRecordItemData(
        val content: String,
        val reply: String,
        val cdatetime: String,
        val reply_datetime: String,
        val status: Int
) {
    /**
     * True only when status equals 1 and reply is non-empty.
     */
    fun showReply(): Boolean {
        return status == 1 && !TextUtils.isEmpty(reply)
    }
}
