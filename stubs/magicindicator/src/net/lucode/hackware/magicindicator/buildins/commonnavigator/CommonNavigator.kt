// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A row of title views from [adapter] with an optional indicator over them. In [isAdjustMode] the
 * titles share the width evenly; otherwise they keep their own width and the row scrolls.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            // Setting the adapter builds the row once. In MagicIndicator, a CommonNavigator
            // observes its adapter, and calling the adapter's own notifyDataSetChanged rebuilds
            // the row. This adapter has no such method, so later changes show only when this
            // navigator's notifyDataSetChanged is called.
            field = value
            notifyDataSetChanged()
        }

    private val titleContainer = LinearLayout(context)
    private var scrollView: HorizontalScrollView? = null
    private var indicator: IPagerIndicator? = null
    private var selected = 0
    private var lastScroll = 0f
    private val titles get() = (0 until titleContainer.childCount).map { titleContainer.getChildAt(it) as IPagerTitleView }

    override fun notifyDataSetChanged() {
        removeAllViews()
        (titleContainer.parent as? FrameLayout)?.removeView(titleContainer)
        titleContainer.removeAllViews()
        scrollView = null
        val adapter = adapter ?: return
        val count = adapter.getCount()
        val box = FrameLayout(context)
        box.addView(titleContainer, LayoutParams(if (isAdjustMode) MATCH_PARENT else WRAP_CONTENT, MATCH_PARENT))
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) as View
            titleContainer.addView(title, if (isAdjustMode) LinearLayout.LayoutParams(0, MATCH_PARENT, 1f) else LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        }
        indicator = adapter.getIndicator(context)?.also {
            it.onTitleContainerProvide(titleContainer)
            // The indicator is added after the title container, so it draws over the titles.
            // MagicIndicator's CommonNavigator by default puts it beneath them unless
            // indicator-on-top is set.
            box.addView(it as View, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        if (isAdjustMode) addView(box, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        else addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            isFillViewport = true
            addView(box, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
            scrollView = this
        }, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        if (selected >= count) selected = 0
        select(selected)
    }

    private fun select(position: Int) {
        selected = position
        val titles = titles
        titles.forEachIndexed { i, t -> if (i == position) t.onSelected(i, titles.size) else t.onDeselected(i, titles.size) }
        indicator?.onPageSelected(position)
        val title = titleContainer.getChildAt(position) ?: return
        scrollView?.let { sv -> sv.post { sv.smoothScrollTo(title.left + title.width / 2 - sv.width / 2, 0) } }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val titles = titles
        val leftToRight = position + positionOffset >= lastScroll
        lastScroll = position + positionOffset
        if (positionOffset > 0f && position + 1 < titles.size) {
            titles[position].onLeave(position, titles.size, positionOffset, leftToRight)
            titles[position + 1].onEnter(position + 1, titles.size, positionOffset, leftToRight)
        }
    }

    override fun onPageSelected(position: Int) = select(position)

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
        // Once the pager settles, the titles end in their exact selected / normal look.
        if (state == 0) select(selected)
    }
}
