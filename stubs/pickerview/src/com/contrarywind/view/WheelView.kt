// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), which no registry here serves: only what this app and TimePickerView use.
package com.contrarywind.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * A vertical wheel of [items]: the item at the centre, between two divider lines, is [currentItem].
 * Dragging turns the wheel and it settles on the nearest item; tapping an item above or below the
 * centre turns it there.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class DividerType { FILL }

    var items: List<String> = emptyList()
        set(value) { field = value; position = position.coerceIn(0f, lastIndex()); requestLayout(); invalidate() }
    var label: String? = null
    /** Draw [label] once beside the centre item instead of after every item. */
    var isCenterLabel = true
    var isCyclic = false
    var textSize = 18 * resources.displayMetrics.scaledDensity
        set(value) { field = value; paint.textSize = value; requestLayout() }
    /** Item height as a multiple of the text size, kept within 1 to 4. */
    var lineSpacingMultiplier = 1.6f
        set(value) { field = value.coerceIn(1f, 4f); requestLayout() }
    var itemsVisibleCount = 5
        set(value) { field = value.coerceAtLeast(1); requestLayout() }
    var textXOffset = 0
    var dividerColor = 0xFFD5D5D5.toInt()
    private val textColorCenter = 0xFF2A2A2A.toInt()
    private val textColorOut = 0xFFA8A8A8.toInt()

    var currentItem: Int
        get() = if (items.isEmpty()) 0 else Math.floorMod(position.roundToInt(), items.size)
        set(value) { position = value.toFloat().coerceIn(0f, lastIndex()); invalidate() }

    /** The (fractional) item index at the centre. */
    private var position = 0f
    private var lastY = 0f
    private var downY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = this@WheelView.textSize }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val itemHeight get() = textSize * lineSpacingMultiplier

    private fun lastIndex() = (items.size - 1).coerceAtLeast(0).toFloat()
    private fun text(i: Int) = items[i] + if (!isCenterLabel) label.orEmpty() else ""

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (items.indices.maxOfOrNull { paint.measureText(text(it)) } ?: 0f) + paddingLeft + paddingRight
        val h = itemHeight * itemsVisibleCount + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w.toInt(), widthMeasureSpec), resolveSize(h.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val centerY = height / 2f
        val x = width / 2f + textXOffset
        val base = floor(position).toInt()
        val frac = position - base
        val half = itemsVisibleCount / 2 + 1
        for (k in -half..half + 1) {
            var i = base + k
            if (isCyclic) i = Math.floorMod(i, items.size) else if (i !in items.indices) continue
            val y = centerY + (k - frac) * itemHeight
            paint.color = if (abs(k - frac) < 0.5f) textColorCenter else textColorOut
            canvas.drawText(text(i), x, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
        if (isCenterLabel && label != null) {
            paint.color = textColorCenter
            val labelX = x + paint.measureText(items[currentItem]) / 2 + paint.measureText(label) / 2
            canvas.drawText(label!!, labelX, centerY - (paint.descent() + paint.ascent()) / 2, paint)
        }
        dividerPaint.color = dividerColor
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                position += (lastY - event.y) / itemHeight
                if (!isCyclic) position = position.coerceIn(-0.5f, lastIndex() + 0.5f)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap (hardly any drag) turns the wheel to the tapped item.
                if (abs(event.y - downY) < itemHeight / 4) position += ((event.y - height / 2f) / itemHeight).roundToInt()
                position = position.roundToInt().toFloat()
                if (!isCyclic) position = position.coerceIn(0f, lastIndex())
                invalidate()
            }
        }
        return true
    }
}
