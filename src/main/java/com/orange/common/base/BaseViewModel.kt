/*
 * Holds one screen-state value that views observe through the read-only uiState. Each show method
 * replaces it with a StateModel made of one State and an optional tag.
 */
package com.orange.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.orange.common.compose.ui.State
import com.orange.common.compose.ui.StateModel

open class BaseViewModel : ViewModel() {
    private val _uiState = MutableLiveData<StateModel>()
    val uiState: LiveData<StateModel>
        get() = _uiState

    fun showLoading(tag: Any? = null) {
        // Uses setValue, so these must be called on the main thread; the tag is passed into the
        // StateModel unchanged.
        _uiState.value = StateModel(State.LOADING, tag)
    }

    fun showEmpty(tag: Any? = null) {
        _uiState.value = StateModel(State.EMPTY, tag)
    }

    fun showError(tag: Any? = null) {
        _uiState.value = StateModel(State.ERROR, tag)
    }

    fun showContent() {
        _uiState.value = StateModel(State.CONTENT)
    }

}
