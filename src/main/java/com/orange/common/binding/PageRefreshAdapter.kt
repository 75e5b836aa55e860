/*
 * Maps a StateModel onto the StateLayout held by a PageRefreshLayout, showing the loading,
 * content, empty or error view and passing the model's tag along. A missing StateLayout or a null
 * state changes nothing.
 */
package com.orange.common.binding

import androidx.databinding.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateLayout
import com.orange.common.compose.ui.State
import com.orange.common.compose.ui.StateModel

object PageRefreshAdapter {
    /**
     * 绑定状态
     */
    @JvmStatic
    @BindingAdapter("bindState")
    fun bindState(refreshLayout: PageRefreshLayout, state: StateModel?) {
        refreshLayout.stateLayout?.apply {
            when (state?.state) {
                State.LOADING -> showLoading(state.tag)
                State.CONTENT -> showContent()
                State.EMPTY -> {
                    showEmpty(state.tag)
                }

                // The refresh is finished before the error view is shown; no other state does
                // this.
                State.ERROR -> {
                    refreshLayout.finish()
                    showError(state.tag)
                }

                else -> {}
            }
        }
    }
}
