/*
 * Loads user info in a coroutine on the view model's scope, then shows content if loading
 * succeeded and the error state otherwise.
 */
package com.allavel.ayqr.module.my

import androidx.lifecycle.viewModelScope

import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.helper.UserHelper

import kotlinx.coroutines.launch

class MyViewModel : BaseViewModel() {

    fun loadData() {
        viewModelScope.launch {
            if (UserHelper.loadUserInfo())
                showContent()
            else
                showError()
        }
    }
}
