/*
 * Pairs one list of stories with a total page count.
 */
package com.allavel.ayqr.data

data class IndexColumnData(val story_list: List<StoryData>, val total_page: Int)
