/*
 * Immutable list item data; stars is kept as text, not a number.
 */
package com.allavel.ayqr.model

data class SpecialItemModel(
    val id: Int,
    val title: String,
    val desc: String,
    val thumb: String,
    val tag: String,
    val stars: String
)
