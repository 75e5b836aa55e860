package com.allavel.ayqr.data

import com.allavel.ayqr.model.RecommendHeaderModel

/**
 * {
 *     "data":[
 *         {
 *             "id": "Int",
 *             "type": "Int",
 *             "name": "String",
 *             "intro": "String",
 *             "classify_str": "String",
 *             "thumb": "String",
 *             "thumb_horizontal": "String",
 *             "like_count": "Int"
 *         }
 *     ]
 * }
 */

data class RecommendTodayData(
    val id: Int,
    val type: Int,
    val name: String,
    val intro: String,
    val classify_str: String,
    val thumb: String,
    val thumb_horizontal: String,
    val like_count: Int
) {
    /**
     * Builds a header model; type and thumb are not carried over.
     */
    fun toRecommendHeaderModel(): RecommendHeaderModel {
        // like_count reaches the model only through starsFormat, never as the raw number.
        return RecommendHeaderModel(
            id,
            name,
            intro,
            thumb_horizontal ?: "",
            classify_str,
            starsFormat(like_count)
        )
    }
}
