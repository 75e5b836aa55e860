// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A text title in [selectedColor] while its page is selected, else in [normalColor]. */
open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    /**
     * No side padding or ellipsis is set here, unlike MagicIndicator's SimplePagerTitleView, which
     * pads each side by 10 dp and ends text that does not fit with an ellipsis.
     */
    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)
    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}

/** A [SimplePagerTitleView] whose colour blends between the two while the pager scrolls. */
open class ColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    /**
     * onSelected and onDeselected are inherited here and set the final colour, unlike
     * MagicIndicator's ColorTransitionPagerTitleView, which leaves both empty and colours the
     * titles through onLeave and onEnter alone.
     */
    private fun blend(from: Int, to: Int, f: Float) = ArgbEvaluator().evaluate(f, from, to) as Int

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        setTextColor(blend(selectedColor, normalColor, leavePercent))

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        setTextColor(blend(normalColor, selectedColor, enterPercent))
}

/** A title made of any content view; its changes go to [onPagerTitleChangeListener]. */
open class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int, totalCount: Int)
        fun onDeselected(index: Int, totalCount: Int)
        fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
        fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
    }

    var onPagerTitleChangeListener: OnPagerTitleChangeListener? = null

    fun setContentView(contentView: View) {
        removeAllViews()
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onSelected(index: Int, totalCount: Int) { onPagerTitleChangeListener?.onSelected(index, totalCount) }
    override fun onDeselected(index: Int, totalCount: Int) { onPagerTitleChangeListener?.onDeselected(index, totalCount) }
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        onPagerTitleChangeListener?.onLeave(index, totalCount, leavePercent, leftToRight)
    }
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        onPagerTitleChangeListener?.onEnter(index, totalCount, enterPercent, leftToRight)
    }
}
