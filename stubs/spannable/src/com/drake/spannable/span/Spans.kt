// Stand-in for Spannable (com.drake.spannable), which no registry here serves: only the members this app calls.
package com.drake.spannable.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

/** Text colour span. */
class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}

/** Clickable text in [color] (not underlined); a click runs [onClick]. */
class HighlightSpan(
    @ColorInt private val color: Int,
    onClick: ((View) -> Unit)? = null
) : ClickableSpan() {
    private val click = onClick

    constructor(color: String, onClick: ((View) -> Unit)? = null) : this(Color.parseColor(color), onClick)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        click?.invoke(widget)
    }
}
