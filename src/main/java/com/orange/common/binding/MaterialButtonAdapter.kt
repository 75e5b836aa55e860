/*
 * Binds the icon attribute of a MaterialButton to a drawable resource id through setIconResource.
 */
package com.orange.common.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton

/**
 * MaterialButtonAdapter
 *
 */
object MaterialButtonAdapter {

    /**
     * 设置 icon
     */
    @BindingAdapter("icon")
    @JvmStatic
    fun icon(button: MaterialButton, resId: Int) {
        button.setIconResource(resId)
    }
}
