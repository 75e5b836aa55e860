/*
 * Bundles the hot-search entries with a paged list of story items, giving the total page count.
 */
package com.allavel.ayqr.data

data class SearchIndexData(
    val hot_search_data: List<SearchHotData>,
    val more_story_data: MoreStoryData,
) {
    data class MoreStoryData(
        val more_story_list: List<StoryData>,
        val total_page: Int,
    )
}
