/*
 * Pairs one list of further stories with a total page count.
 */
package com.allavel.ayqr.data

data class IndexMoreData(val more_story_list: List<StoryData>, val total_page: Int)
