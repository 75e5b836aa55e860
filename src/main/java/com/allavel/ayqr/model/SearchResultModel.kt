/*
 * One search result row for data binding; the progress text and alias visibility are computed from
 * the progress and alias fields.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable
import com.allavel.ayqr.module.book.BookManager

data class SearchResultModel(
    val id: Int = 0,
    val nameSpannable: CharSequence,     // 小说名称
    val name: String = "",                  // 小说名称
    val desc: String = "",                  // 小说描述
    val tag: String = "",                   // 小说标签
    val cover: String = "",                 // 小说封面
    var progress: Int,                      // 阅读进度
    var showReadNow: Boolean = false,       // 立即阅读
    val alias: String?                      // 小说别名
) : BaseObservable() {

    /**
     * Formatting is left to BookManager and reads progress on each call, so it follows later
     * changes.
     */
    fun getProgressString(): String {
        return BookManager.getProgressString(progress)
    }

    /**
     * False for both a null and an empty alias.
     */
    fun showAlias(): Boolean = !alias.isNullOrEmpty()
}
