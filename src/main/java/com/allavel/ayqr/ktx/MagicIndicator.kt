/*
 * Extension functions that build a CommonNavigator for a MagicIndicator and keep it in step with a
 * ViewPager2. createIndicator builds a text tab strip with a short coloured line under the
 * selected title, and createBottomBar builds an equal-width bottom bar from an inflated icon and
 * label layout. Both install the navigator and then call bindViewPager2, which forwards the
 * pager's scroll, selection and state callbacks to the indicator. Each list entry is read by index
 * and tapping it moves the pager to the same index, so entry N is the title for page N.
 */
package com.allavel.ayqr.ktx

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.allavel.ayqr.R
import com.allavel.ayqr.model.BottomBarTabModel
import com.allavel.ayqr.model.ClassifyModel

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener

/**
 * description : MagicIndicator相关方法扩展类
 */

/**
 * 绑定ViewPager2
 */
fun MagicIndicator.bindViewPager2(vp: ViewPager2) {
    // Each call registers one more callback, and the indicator receives every pager event once per
    // registration.
    vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // The qualified this@bindViewPager2 targets the MagicIndicator, because plain this
            // here is the callback object; an unqualified onPageScrolled call would call this
            // method again.
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindViewPager2.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

/**
 * 创建指示器
 */
fun MagicIndicator.createIndicator(
    titles: List<ClassifyModel>,
    colorNormal: Int = Color.parseColor("#999999"),
    colorChecked: Int = Color.parseColor("#010101"),
    textSizeNormal: Int = 16,
    textSizeChecked: Int = 18,
    vp: ViewPager2
) {
    // Adjust mode is left off here, unlike in createBottomBar, so titles keep their padded widths.
    val commonNavigator = CommonNavigator(this.context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView =
                object : ColorTransitionPagerTitleView(context) {
                    // The parent class already blends normalColor and selectedColor; these
                    // overrides add a size and weight switch on top of that.
                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        // The textSize setter takes sp, so the defaults give 16sp when deselected
                        // and 18sp when selected, and the size changes in one step rather than
                        // fading like the colour.
                        textSize = textSizeChecked.toFloat()
                        setTypeface(null, Typeface.BOLD)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        textSize = textSizeNormal.toFloat()
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
            // 12dp of horizontal padding on each side, converted with the system display metrics;
            // at a density of 3.0 this is 36 px.
            simplePagerTitleView.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F, Resources.getSystem().displayMetrics
                ).toInt(), 0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F, Resources.getSystem().displayMetrics
                ).toInt(), 0
            )
            simplePagerTitleView.text = titles[index].name
            simplePagerTitleView.normalColor = colorNormal
            simplePagerTitleView.selectedColor = colorChecked
            // The default smooth scroll animates the pager, and the pager callback registered by
            // bindViewPager2 then drives the title selection.
            simplePagerTitleView.setOnClickListener {
                vp.setCurrentItem(index)
            }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed lineWidth instead of matching the title
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            // The line colour is picked by position from this list and blended while scrolling, so
            // tab 0 uses the first colour, tab 1 the second and tab 2 the first again.
            indicator.setColors(Color.parseColor("#FD5648"), Color.parseColor("#FE2072"))
            // These values stay as float pixels, while the padding above is truncated to Int: the
            // line is 15dp wide, 3dp high and has a 1.5dp corner radius.
            indicator.lineWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15F, Resources.getSystem().displayMetrics
            )
            indicator.lineHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3F, Resources.getSystem().displayMetrics
            )
            indicator.roundRadius =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1.5F, Resources.getSystem().displayMetrics
                )
            return indicator
        }

    }
    // Once the navigator is installed, the callbacks registered next reach this CommonNavigator.
    this.navigator = commonNavigator
    this.bindViewPager2(vp)
}

/**
 * 创建底部导航
 */
fun MagicIndicator.createBottomBar(tabs: List<BottomBarTabModel>, vp: ViewPager2) {
    val commonNavigator = CommonNavigator(this.context)
    // Adjust mode makes the tabs share the full indicator width instead of scrolling.
    commonNavigator.isAdjustMode = true
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The captured tab, icon and title are reused by the listener closures below.
            val tab = tabs[index]
            val commonPagerTitleView = CommonPagerTitleView(context)
            // The layout is inflated without a parent, and setContentView below attaches it to the
            // title view.
            val customTabItem = View.inflate(context, R.layout.bottom_bar_item, null)
            val icon = customTabItem.findViewById<ImageView>(R.id.icon)
            icon.setImageResource(tab.iconNormal)
            val title = customTabItem.findViewById<TextView>(R.id.title)
            title.text = tab.title
            // Every tab starts with the normal icon and colour; only onSelected switches it to the
            // checked pair.
            title.setTextColor(tab.textColorNormal)
            commonPagerTitleView.setContentView(customTabItem)
            // Icon and colour swap only on selection and deselection, and onEnter and onLeave are
            // empty, so nothing changes gradually while swiping.
            commonPagerTitleView.onPagerTitleChangeListener =
                object : OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        icon.setImageResource(tab.iconChecked)
                        title.setTextColor(tab.textColorChecked)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        icon.setImageResource(tab.iconNormal)
                        title.setTextColor(tab.textColorNormal)
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                }
            commonPagerTitleView.setOnClickListener {
                // Passing false jumps straight to the page without animating through the pages in
                // between.
                vp.setCurrentItem(index, false)
            }
            return commonPagerTitleView
        }

        // Returning null means no line is drawn under the bottom bar tabs.
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }
    this.navigator = commonNavigator
    this.bindViewPager2(vp)
}
