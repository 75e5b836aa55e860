/*
 * Reading-history record that extends BaseObservable and turns its mutable progress into display
 * text through BookManager.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable
import com.allavel.ayqr.module.book.BookManager

/**
 * 书籍阅读历史record
 */
data class BookHistoryModel(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val tag: String = "",
    var progress: Int,
    val thumb: String = ""
): BaseObservable() {

    /**
     * Computed on every read from the current progress, so it holds no separate state.
     */
    val progressString: String
        get() = BookManager.getProgressString(progress)
}
