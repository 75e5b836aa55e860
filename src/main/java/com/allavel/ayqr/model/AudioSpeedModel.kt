/*
 * Holds one playback speed option for data binding; setting checked calls notifyChange, so bound
 * views re-read checkedIcon and show the selected or default drawable.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable

import com.allavel.ayqr.R

/**
 * description : 音频播放倍速
 */
data class AudioSpeedModel(val title: String, val speed: Float, val isChecked: Boolean = false) :
    BaseObservable() {

    var checked: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    val checkedIcon: Int
        get() = if (checked) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default
}
