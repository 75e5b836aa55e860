/*
 * Feedback record; showReply holds only for status 1 with non-empty reply text.
 */
package com.allavel.ayqr.model

import android.text.TextUtils

data class FeedbackRecordItemModel(val content: String, val reply: String, val cdatetime: String, val replyDatetime: String, val status: Int) {
    fun showReply() = status == 1 && !TextUtils.isEmpty(reply)
}
