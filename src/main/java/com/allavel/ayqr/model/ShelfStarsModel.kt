/*
 * Observable shelf book for binding; its progressString is recomputed from progress on every read,
 * not stored.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable
import com.allavel.ayqr.module.book.BookManager

data class ShelfStarsModel(
    val id: Int = 0,
    val title: String = "",
    var progress: Int,
    val thumb: String = "",
    var recommend: Boolean = false
) : BaseObservable() {

    // 由BookManager根据progress生成的进度文字
    val progressString: String
        get() = BookManager.getProgressString(progress)

    /**
     * editState and checked sit outside the constructor, so equals, hashCode and copy ignore them,
     * and setting them notifies no observer.
     */
    var editState: Boolean = false

    var checked = false
}
