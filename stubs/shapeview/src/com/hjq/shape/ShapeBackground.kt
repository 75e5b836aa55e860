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
    val radii = corner(R.styleable.ShapeView_shape_topLeftRadius) + corner(R.styleable.ShapeView_shape_topRightRadius) +
        corner(R.styleable.ShapeView_shape_bottomRightRadius) + corner(R.styleable.ShapeView_shape_bottomLeftRadius)
    val strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
    val strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT)
    val type = a.getInt(R.styleable.ShapeView_shape_type, 0)
    fun shape(color: Int?) = GradientDrawable().apply {
        shape = if (type == 1) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        val gradient = listOf(R.styleable.ShapeView_shape_startColor, R.styleable.ShapeView_shape_centerColor, R.styleable.ShapeView_shape_endColor)
            .filter { a.hasValue(it) }.map { a.getColor(it, 0) }
        if (color == null && gradient.size > 1) {
            colors = gradient.toIntArray()
            orientation = GradientDrawable.Orientation.entries[
                intArrayOf(6, 5, 4, 3, 2, 1, 0, 7)[Math.floorMod(a.getInt(R.styleable.ShapeView_shape_angle, 0) / 45, 8)]]
        } else setColor(color ?: a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT))
        if (type == 0) cornerRadii = radii
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
    fun color(index: Int) = if (a.hasValue(index)) a.getColor(index, 0) else null
    val pressed = color(R.styleable.ShapeView_shape_solidPressedColor)
    val selected = color(R.styleable.ShapeView_shape_solidSelectedColor)
    if (pressed == null && selected == null) return shape(null)
    return StateListDrawable().apply {
        pressed?.let { addState(intArrayOf(android.R.attr.state_pressed), shape(it)) }
        selected?.let { addState(intArrayOf(android.R.attr.state_selected), shape(it)) }
        addState(intArrayOf(), shape(null))
    }
}
