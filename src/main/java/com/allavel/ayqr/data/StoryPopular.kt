/*
 * Holds one page of a popular-stories response and maps its entries to RankModel. PopularList
 * carries the page number and total_page beside list_data, and each Data item converts itself on
 * its own.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.RankModel

data class StoryPopular(
    val popular_list: PopularList
) {
    data class PopularList(
        val page: Int,
        val list_data: List<Data>,
        val total_page: Int
    ) {
        data class Data(
            val id: Int,
            val name: String,
            val intro: String,
            val thumb: String,
            val thumb_horizontal: String,
            val classify_id: Int,
            val classify_str: String,
            val like_count: String,
            val author_avatar: String
        ) {
            /**
             * Only id, thumb, intro, name and classify_str reach RankModel, in its positional
             * order; the other fields are dropped.
             */
            fun toRankModel(): RankModel {
                return RankModel(
                    id,
                    thumb,
                    intro,
                    name,
                    classify_str
                )
            }
        }
    }
}
