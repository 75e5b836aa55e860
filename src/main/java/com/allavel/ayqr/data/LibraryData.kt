/*
 * Models one page of the library response: the user's reading records, their library list,
 * recommended stories and the page counters. Each nested entry converts itself into the model the
 * shelf screens use. History entries keep only the story id and cover. Library entries also carry
 * a progress value, which comes from BookManager first.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.ShelfHistoryModel
import com.allavel.ayqr.model.ShelfStarsModel
import com.allavel.ayqr.module.book.BookManager

data class LibraryData(
    val read_record: List<ReadRecord>,
    val library_list: List<Library>,
    val library_recommend_story_list: List<Library>,
    val curr_page: Int,
    val total_page: Int
) {
    data class ReadRecord(
        val id: Int,
        val story_id: Int,
        val topic_id: Int,
        val schedule: String,
        val update_time: String,
        val name: String,
        val intro: String,
        val thumb: String,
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
         * Uses story_id rather than the record's own id, and drops every other field.
         */
        fun toShelfHistoryModel() = ShelfHistoryModel(
            story_id,
            thumb
        )
    }

    /**
     * schedule is a Double, so the fallback truncates it: 37.8 becomes 37 on the shelf.
     */
    data class Library(
        val story_id: Int,
        val schedule: Double,
        val id: Int,
        val name: String,
        val intro: String,
        val thumb: String,
        val author_name: String,
        val classify_id: Int,
        val classify_sub_id:
        Int,
        val words_count: Int,
        val allvisit: Int,
        val publish_time: String,
        val classify_str: String,
        val like_count:
        Int,
        val author_avatar: String
    ) {
        // Prefers the locally stored reading progress over the server's schedule
        fun toShelfStarsModel() = ShelfStarsModel(
            id,
            name,
            BookManager.getProgress(id) ?: schedule.toInt(),
            thumb
        )
    }
}
