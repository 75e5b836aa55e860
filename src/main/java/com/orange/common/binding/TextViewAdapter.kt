/*
 * Overrides textColor to accept a color string and textStyle to accept a style int.
 */
package com.orange.common.binding

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewAdapter {

    @BindingAdapter(value = ["android:textColor"])
    @JvmStatic
    fun setTextColor(text: TextView, color: String?) {
        if (color != null) {
            // A string that Color.parseColor cannot read makes it throw IllegalArgumentException,
            // while null leaves the color unchanged.
            text.setTextColor(Color.parseColor(color))
        }
    }

    @BindingAdapter(value = ["android:textStyle"])
    @JvmStatic
    fun setTextStyle(text: TextView, typeface: Int) {
        text.typeface = Typeface.defaultFromStyle(typeface)
    }

}
