/*
 * Binds the title attribute of a TitleBar to its setTitle method.
 */
package com.orange.common.binding

import androidx.databinding.BindingAdapter
import com.hjq.bar.TitleBar

/**
 * TitleBarAdapter
 *
 */
object TitleBarAdapter {

    /**
     * 设置 标题
     */
    @BindingAdapter("title")
    @JvmStatic
    fun title(titleBar: TitleBar, title: String) {
        titleBar.setTitle(title)
    }
}
