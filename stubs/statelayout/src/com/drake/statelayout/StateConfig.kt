// Stand-in for StateLayout's StateConfig (com.drake.statelayout), which no registry here serves: only the members this
// app calls.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** App-wide defaults of every [StateLayout]. */
object StateConfig {
    @LayoutRes var emptyLayout = View.NO_ID
    @LayoutRes var errorLayout = View.NO_ID
    @LayoutRes var loadingLayout = View.NO_ID
    internal var retryIds = intArrayOf()
    internal var emptyBlock: (View.(Any?) -> Unit)? = null
    internal var errorBlock: (View.(Any?) -> Unit)? = null

    /** Views of the empty and error layouts whose click reloads (showLoading). */
    fun setRetryIds(@IdRes vararg ids: Int) { retryIds = ids }

    /** Runs on the empty view, with the tag, each time it is shown. */
    fun onEmpty(block: View.(Any?) -> Unit) { emptyBlock = block }

    /** Runs on the error view, with the tag, each time it is shown. */
    fun onError(block: View.(Any?) -> Unit) { errorBlock = block }
}
