/*
 * One help entry: a numeric id with title and content text.
 */
package com.allavel.ayqr.data

data class HelpContentData(
        val id: Int,
        val title: String,
        val content: String
)
