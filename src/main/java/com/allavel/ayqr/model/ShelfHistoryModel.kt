/*
 * Minimal bookshelf history entry: book id and cover, both defaulted.
 */
package com.allavel.ayqr.model

data class ShelfHistoryModel(
    val id: Int = 0,
    val thumb: String = ""                  // 小说封面
)
