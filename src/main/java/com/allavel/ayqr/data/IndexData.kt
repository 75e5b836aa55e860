package com.allavel.ayqr.data

data class IndexData(
    val classify_column: List<ClassifyColumnData>,
    val recommend_today_data: RecommendTodayData,
    val topic_list: List<StoryData>,
    val popular_list: List<StoryData>,
    val more_story_data: MoreStoryData
) {
    /**
     * Same shape as IndexMoreData but a separate nested type; the two are not interchangeable
     * without copying fields.
     */
    data class MoreStoryData(val more_story_list: List<StoryData>, val total_page: Int)
}
