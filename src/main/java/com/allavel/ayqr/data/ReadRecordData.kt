/*
 * Holds one page of a read-record response: the entries plus the current and total page numbers.
 * Each entry can be turned into a BookHistoryModel, which merges in progress stored locally by
 * BookManager.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.BookHistoryModel
import com.allavel.ayqr.module.book.BookManager

/**
 * {
 *     "read_reacord_list": "Array",
 *     "curr_page": "Int",
 *     "total_page": "Int"
 * }
 */
data class ReadRecordData(
    val read_reacord_list: List<ReadReacord>,
    val curr_page: Int,
    val total_page: Int
) {
    /**
     * One read-record entry, with fields named exactly as the response keys.
     */
    data class ReadReacord(
        val id: Int,
        val story_id: Int,
        val topic_id: Int,
        val update_time: String,
        val name: String,
        val intro: String,
        val schedule: String,
        val thumb: String,
        val thumb_horizontal: String,
        val author_name: String,
        val classify_id: Int,
        val classify_sub_id: Int,
        val words_count: Int,
        val allvisit: Int,
        val publish_time: String,
        val classify_str: String,
        val like_count: Int,
        val author_avatar: String
    ) {
        /**
         * Copies story_id, name, intro, classify_str and thumb_horizontal across. schedule is
         * parsed only when BookManager has no progress for story_id, for example null and "42"
         * gives 42. A non-numeric schedule then throws NumberFormatException.
         */
        fun toBookHistoryModel(): BookHistoryModel {
            return BookHistoryModel(
                story_id,
                name,
                intro,
                classify_str,
                // Prefer the locally stored progress, fall back to the server's schedule
                BookManager.getProgress(story_id) ?: schedule.toInt(),
                thumb_horizontal
            )
        }
    }
}
