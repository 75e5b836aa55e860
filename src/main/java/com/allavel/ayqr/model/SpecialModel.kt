/*
 * Immutable record pairing an id with a cover image and tag.
 */
package com.allavel.ayqr.model

data class SpecialModel(
    val id: Int,
    val cover: String,
    val tag: String
)
