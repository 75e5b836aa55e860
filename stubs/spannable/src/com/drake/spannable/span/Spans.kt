// Stand-in for Spannable (com.drake.spannable), which no registry here serves: only the members this app calls.
package com.drake.spannable.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

/** Text colour span. */
class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}

/** Clickable text in [color] (not underlined), optionally in [typeface]; a click runs [onClick]. */
class HighlightSpan(
    @ColorInt private val color: Int,
    private val typeface: Typeface? = null,
    onClick: ((View) -> Unit)? = null
) : ClickableSpan() {
    private val click = onClick

    constructor(color: String, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null) :
        this(Color.parseColor(color), typeface, onClick)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(widget: View) {
        click?.invoke(widget)
    }
}
