// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members this app calls.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** A tab bar that shows its [navigator] and hands it the pager's scroll events. */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var nav: IPagerNavigator? = null

    var navigator: IPagerNavigator
        get() = nav ?: throw IllegalStateException("MagicIndicator has no navigator")
        set(value) {
            if (nav === value) return
            removeAllViews()
            nav = value
            (value as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        nav?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) { nav?.onPageSelected(position) }

    fun onPageScrollStateChanged(state: Int) { nav?.onPageScrollStateChanged(state) }
}
