/*
 * Requests the ad pool once per view model instance, launched in viewModelScope as it is
 * constructed.
 */
package com.allavel.ayqr.module.main

import androidx.lifecycle.viewModelScope
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.ad.AdPoolUtils
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    init {
        viewModelScope.launch {
            AdPoolUtils.requestAdPool()
        }
    }
}
