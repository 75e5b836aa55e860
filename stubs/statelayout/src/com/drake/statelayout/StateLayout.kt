// Stand-in for StateLayout (com.drake.statelayout), which no registry here serves: only the members this app calls.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

private enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/**
 * Shows one of: its own children (content), or a loading, empty or error layout (the empty one [StateConfig]'s unless
 * set here).
 * It starts on the content.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    @LayoutRes var emptyLayout = View.NO_ID
        get() = if (field != View.NO_ID) field else StateConfig.emptyLayout

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StateLayout).apply {
            emptyLayout = getResourceId(R.styleable.StateLayout_empty_layout, View.NO_ID)
            recycle()
        }
    }

    /** True once the content has been shown. */
    var loaded = false
        private set

    private val stateViews = HashMap<Status, View>()
    private var refreshBlock: (StateLayout.(Any?) -> Unit)? = null
    private var emptyBlock: (View.(Any?) -> Unit)? = null

    /** The loading block: [showLoading] and the retry views run it, with the tag. */
    fun onRefresh(block: StateLayout.(Any?) -> Unit) = apply { refreshBlock = block }

    fun onEmpty(block: View.(Any?) -> Unit) = apply { emptyBlock = block }

    /** Shows the loading layout (unless [silent]) and runs the [onRefresh] block (if [refresh]). */
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) {
        loaded = true
        show(Status.CONTENT, tag)
    }

    /** Loads again: quietly over the content once it has been shown, else with the loading layout. */
    fun refresh() = showLoading(silent = loaded)

    private fun show(status: Status, tag: Any?) {
        val view = if (status == Status.CONTENT) null else stateViews[status] ?: inflate(status)
        for (i in 0 until childCount) getChildAt(i).apply {
            visibility = if (if (view == null) this !in stateViews.values else this === view) VISIBLE else GONE
        }
        val block = when (status) {
            Status.EMPTY -> emptyBlock ?: StateConfig.emptyBlock
            Status.ERROR -> StateConfig.errorBlock
            else -> null
        }
        if (view != null) block?.invoke(view, tag)
    }

    private fun inflate(status: Status): View? {
        val layout = when (status) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> StateConfig.errorLayout
            else -> StateConfig.loadingLayout
        }
        if (layout == View.NO_ID) return null
        return LayoutInflater.from(context).inflate(layout, this, false).also { view ->
            stateViews[status] = view
            addView(view)
            if (status != Status.LOADING) StateConfig.retryIds.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
    }
}
