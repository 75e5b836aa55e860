/*
 * Plain immutable header data; equality compares all three strings.
 */
package com.allavel.ayqr.model

data class SpecialHeaderModel(
    val title: String,
    val desc: String,
    val thumb: String
)
