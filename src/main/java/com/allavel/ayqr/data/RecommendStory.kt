package com.allavel.ayqr.data

/**
 * Carries no counts, author or time fields.
 */
data class RecommendStory(
    val classify_id: Int,
    val classify_str: String,
    val classify_sub_id: Int,
    val id: Int,
    val intro: String,
    val name: String,
    val thumb: String,
    val thumb_horizontal: String
)
