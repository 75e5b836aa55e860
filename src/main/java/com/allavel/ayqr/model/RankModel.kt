package com.allavel.ayqr.model

import com.allavel.ayqr.R

/**
 * @param id 小说id
 * @param cover 小说封面url
 * @param desc 小说描述
 * @param title 小说名称
 * @param tag 小说标签
 * @param px 在榜单中的顺序
 */
data class RankModel(val id: Int,
                     val cover: String,
                     val desc: String,
                     val title: String,
                     val tag: String) {
    /**
     * px is outside the constructor, so equals, hashCode and copy ignore it; copy resets it to 0.
     */
    var px: Int = 0

    fun getPxMark():Int {
        // Only ranks 1 to 3 get distinct badges; 0 and every other value share the default.
        return when(px) {
            1 -> R.drawable.public_icon_hotlist_bg_1
            2 -> R.drawable.public_icon_hotlist_bg_2
            3 -> R.drawable.public_icon_hotlist_bg_3
            else -> R.drawable.public_icon_hotlist_bg
        }
    }
}
