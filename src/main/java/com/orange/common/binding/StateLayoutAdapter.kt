/*
 * Switches a StateLayout between its loading, content, empty and error views according to a
 * StateModel, passing the tag to every view except content.
 */
package com.orange.common.binding

import androidx.databinding.BindingAdapter
import com.drake.statelayout.StateLayout
import com.orange.common.compose.ui.State
import com.orange.common.compose.ui.StateModel

/**
 * StateLayout 状态适配器
 */
object StateLayoutAdapter {
    /**
     * 绑定状态
     */
    @JvmStatic
    @BindingAdapter("bindState")
    fun bindState(view: StateLayout, state: StateModel?) {
        // A null model or an unlisted state leaves the current view as it is.
        when (state?.state) {
            State.LOADING -> view.showLoading(state.tag)
            State.CONTENT -> view.showContent()
            State.EMPTY -> view.showEmpty(state.tag)
            State.ERROR -> view.showError(state.tag)
            else -> {}
        }
    }
}
