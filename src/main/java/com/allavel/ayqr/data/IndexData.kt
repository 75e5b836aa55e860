/*
 * Groups the index payload's column, recommendation and story lists, and formats counts compactly.
 */
package com.allavel.ayqr.data

import com.blankj.utilcode.util.NumberUtils

data class IndexData(
    val classify_column: List<ClassifyColumnData>,
    val recommend_today_data: RecommendTodayData,
    val topic_list: List<StoryData>,
    val popular_list: List<StoryData>,
    val more_story_data: MoreStoryData
) {
    data class MoreStoryData(val more_story_list: List<StoryData>, val total_page: Int)
}

fun starsFormat(count: Int): String = when {
    // Counts below 10,000, including negatives, print as is; 15,000 becomes 15000/10000F = 1.5,
    // shown with one decimal plus 万.
    count < 10_000 -> count.toString()
    else -> "${NumberUtils.format(count / 10_000F, 1)}万"
}
