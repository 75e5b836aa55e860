// Stand-in for ShapeView (com.hjq.shape), which no registry here serves: the background every Shape* view draws.
package com.hjq.shape

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View

/** Sets the view's background from its shape_* attributes (res/values/attrs.xml); without any it keeps its own. */
internal fun View.applyShape(attrs: AttributeSet?, defStyleAttr: Int) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView, defStyleAttr, 0)
    if (a.indexCount > 0) background = shapeDrawable(a)
    a.recycle()
}

private fun shapeDrawable(a: TypedArray): Drawable {
    val radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
    fun corner(index: Int) = a.getDimension(index, radius).let { floatArrayOf(it, it) }
    // The bottom-left corner always takes shape_radius in this stub, whereas ShapeView reads
    // shape_bottomLeftRadius for it.
    val radii = corner(R.styleable.ShapeView_shape_topLeftRadius) + corner(R.styleable.ShapeView_shape_topRightRadius) +
        corner(R.styleable.ShapeView_shape_bottomRightRadius) + floatArrayOf(radius, radius)
    val strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
    val strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT)
    fun shape(color: Int?) = GradientDrawable().apply {
        setColor(color ?: a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT))
        cornerRadii = radii
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
    // Only a selected fill colour is honoured here; ShapeView also takes pressed and disabled fill
    // colours.
    if (!a.hasValue(R.styleable.ShapeView_shape_solidSelectedColor)) return shape(null)
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_selected), shape(a.getColor(R.styleable.ShapeView_shape_solidSelectedColor, 0)))
        addState(intArrayOf(), shape(null))
    }
}
