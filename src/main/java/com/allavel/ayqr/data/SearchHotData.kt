/*
 * Holds one hot-search entry, pairing the search word with an integer id and tag.
 */
package com.allavel.ayqr.data

data class SearchHotData(
    val biz_id: Int,
    val word: String,   // 搜索词
    val hot_tag: Int,
)
