package com.allavel.ayqr.data

/**
 * {
 *     "search_result":[],
 *     "total_page":Int
 * }
 */

data class SearchData(
    val search_result: List<StoryData>,
    val total_page: Int
)
