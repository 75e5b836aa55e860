/*
 * A search keyword chip whose background drawable and text colour are picked once from isHot, at
 * construction.
 */
package com.allavel.ayqr.model

import android.graphics.Color
import com.allavel.ayqr.R

data class SearchTagModel(
    val id: Int = 0,
    val title: String,                      // 搜索文本
    val isHot: Boolean = false              // 是否是热门搜索
) {
    val background: Int = if (isHot) R.drawable.search_tag_hot_bg else R.drawable.search_tag_bg
    val textColor: Int = if (isHot) Color.parseColor("#FE3453") else Color.parseColor("#010101")
}
