/*
 * Chooses a placeholder drawable from occupyType, then hands the cover URL, that drawable and the
 * corner radius to the common image loader.
 */
package com.allavel.ayqr.binding

import android.widget.ImageView
import com.allavel.ayqr.R
import com.orange.common.binding.ImageViewAdapter as CommonImageViewAdapter

object ImageViewAdapter {
    /**
     * 加载封面：corner 为圆角(dp)，occupyType 1 竖图占位、2 横图占位
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, corner: Int, occupyType: Int) {
        // Only 2 picks the horizontal placeholder; 1 and any other value get the vertical one. The
        // same drawable fills both drawable slots of the call.
        val occupy = if (occupyType == 2) R.drawable.public_occupy_img_horizontal else R.drawable.public_occupy_img_vertical
        CommonImageViewAdapter.load(imageView, url, occupy, occupy, corner)
    }
}
