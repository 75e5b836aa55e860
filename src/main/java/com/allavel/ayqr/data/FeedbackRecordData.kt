/*
 * Wraps one list of FeedbackRecordItemData entries under the name list.
 */
package com.allavel.ayqr.data

data class FeedbackRecordData(
        val list: List<FeedbackRecordItemData>
)
