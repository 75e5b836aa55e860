// Stand-in for BRV (com.drake.brv), which no registry here serves: only the members this app calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * A paged list: a SmartRefreshLayout whose single content child (from XML) is wrapped in a
 * [StateLayout]. One [onRefresh] block loads page [index]: [startIndex] on a refresh, the next page on
 * a load-more; [addData] hands the page to the list's [BindingAdapter] and moves [index] on.
 */
class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    companion object {
        /** The index of the first page. */
        var startIndex = 1
    }

    /** The page being loaded. */
    var index = startIndex

    var stateLayout: StateLayout? = null
        private set

    /** Whether the footer shows "no more data" and load-more is off. */
    var noMoreData: Boolean
        get() = mFooterNoMoreData
        @JvmName("noMoreDataValue") set(value) { setNoMoreData(value) }

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var content: View? = null
    private var loaded = false

    override fun onFinishInflate() {
        val child = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        content = child
        if (child is StateLayout) stateLayout = child
        else if (child != null) {
            val i = indexOfChild(child)
            val lp = child.layoutParams
            removeViewAt(i)
            val state = StateLayout(context)
            state.addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, i, lp)
            stateLayout = state
        }
        stateLayout?.onRefresh { notifyRefresh() }
        super.onFinishInflate()
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = notifyRefresh()
            override fun onLoadMore(refreshLayout: RefreshLayout) { refreshBlock?.invoke(this@PageRefreshLayout) }
        })
    }

    private fun notifyRefresh() {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    /** The block that loads page [index], for refresh and load-more alike. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        stateLayout?.onEmpty(block)
        return this
    }

    /** Reloads from the first page: through the loading page until content was shown once. */
    fun refresh() {
        if (loaded || stateLayout == null) notifyRefresh() else showLoading()
    }

    /** Shows the loading page, which starts a refresh. */
    fun showLoading(tag: Any? = null) {
        stateLayout?.showLoading(tag) ?: notifyRefresh()
    }

    fun showContent(tag: Any? = null) {
        loaded = true
        stateLayout?.showContent(tag)
    }

    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
    }

    /** Ends the refresh or load-more as failed; shows the error page when the first page failed. */
    fun showError(tag: Any? = null) {
        finish(false)
        if (index == startIndex) stateLayout?.showError(tag)
    }

    /** Ends a running refresh or load-more at once; [hasMore] false shows "no more data". */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(0, success, !hasMore)
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> if (success) setNoMoreData(!hasMore)
        }
    }

    /**
     * Adds a loaded page to the list: page [startIndex] replaces the models, later pages are
     * appended. [hasMore] is asked before [index] moves on to the next page.
     */
    fun addData(data: List<Any?>?, hasMore: () -> Boolean = { true }) {
        val adapter = findList(content)?.bindingAdapter ?: throw NullPointerException("PageRefreshLayout holds no RecyclerView")
        val first = index == startIndex
        if (first) adapter.models = data else adapter.addModels(data)
        val more = hasMore()
        index++
        finish(true, more)
        if (first && adapter.models.isNullOrEmpty()) showEmpty() else showContent()
    }

    private fun findList(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
