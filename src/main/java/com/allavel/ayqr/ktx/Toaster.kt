package com.allavel.ayqr.ktx

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.allavel.ayqr.R

/**
 * description : Toaster提示扩展方法
 */

/**
 * 自定义提示
 * @param text 提示文字
 * @param id 自定义布局id（默认为：succeed）
 */
fun toastStyle(text: String, id: Int = R.layout.toast_succeed) {
    // Each call builds a new style from the given layout, so it affects only this toast.
    Toaster.show(
        ToastParams().apply {
            this.text = text
            this.style = CustomToastStyle(id)
        }
    )

}
