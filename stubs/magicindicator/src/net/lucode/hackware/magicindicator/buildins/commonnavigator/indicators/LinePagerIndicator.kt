// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A line under the selected title that follows the pager's scrolling, blending [setColors] by page. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /**
     * MagicIndicator's LinePagerIndicator also has MODE_WRAP_CONTENT (1). Here, left and width
     * test only for MODE_EXACTLY, so mode 1 draws like MODE_MATCH_EDGE.
     */
    companion object {
        /** The line spans the whole title. */
        const val MODE_MATCH_EDGE = 0
        /** The line is [lineWidth] long, centred under the title. */
        const val MODE_EXACTLY = 2
    }

    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    private var colors = listOf<Int>()
    private var container: ViewGroup? = null
    private var position = 0
    private var offset = 0f
    private var idle = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setColors(vararg colors: Int) { this.colors = colors.toList() }

    override fun onTitleContainerProvide(container: ViewGroup) { this.container = container }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (!idle) return
        this.position = position
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) { idle = state == 0 }

    private fun left(v: View) = if (mode == MODE_EXACTLY) v.left + (v.width - lineWidth) / 2 else v.left.toFloat()

    override fun onDraw(canvas: Canvas) {
        val titles = container ?: return
        if (titles.childCount == 0) return
        val cur = titles.getChildAt(position.coerceIn(0, titles.childCount - 1))
        val next = titles.getChildAt((position + 1).coerceIn(0, titles.childCount - 1))
        val width = { v: View -> if (mode == MODE_EXACTLY) lineWidth else v.width.toFloat() }
        val l = left(cur) + (left(next) - left(cur)) * offset
        val r = l + width(cur) + (width(next) - width(cur)) * offset
        if (colors.isNotEmpty()) paint.color = ArgbEvaluator().evaluate(offset,
            colors[position.coerceAtLeast(0) % colors.size], colors[(position + 1).coerceAtLeast(0) % colors.size]) as Int
        rect.set(l, height - lineHeight, r, height.toFloat())
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
