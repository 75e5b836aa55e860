/*
 * Holds one catalogue row; the progress text is built by BookManager from the integer progress.
 */
package com.allavel.ayqr.model

import com.allavel.ayqr.module.book.BookManager

data class CatalogueItemModel(val id: Int, val title: String, val desc: String, val wordsCount: String, val stars: String, val progress: Int, var checked: Boolean = false) {
    fun getProgressString(): String = BookManager.getProgressString(progress)
}
