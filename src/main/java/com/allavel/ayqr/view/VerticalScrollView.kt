package com.allavel.ayqr.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 可监听滚动位置的 ScrollView
 */
class VerticalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private var onScroll: ((v: ScrollView, scrollY: Int, oldScrollY: Int) -> Unit)? = null

    fun setOnScrollListener(listener: (v: ScrollView, scrollY: Int, oldScrollY: Int) -> Unit) {
        onScroll = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScroll?.invoke(this, t, oldt)
    }
}
