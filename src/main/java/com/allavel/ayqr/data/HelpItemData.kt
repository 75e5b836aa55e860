/*
 * A help item pairs an integer id and name with its content entries.
 */
package com.allavel.ayqr.data

data class HelpItemData(
    val id: Int,
    val name: String,
    val items: List<HelpContentData>
)
