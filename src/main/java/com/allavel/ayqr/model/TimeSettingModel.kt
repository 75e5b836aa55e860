/*
 * Observable timer option whose checked setter notifies bound views, which then re-read
 * checkedIcon to show the selected or default check drawable.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable
import com.drake.interval.Interval
import com.allavel.ayqr.R

// TimeSettingModel（定时设置）
data class TimeSettingModel(
    val id: Int,
    val title: String,
    var time: Int,
    val isChecked: Boolean = false
) : BaseObservable() {

    var checked = false
        set(value) {
            field = value
            // notifyChange refreshes every bound property, which checkedIcon needs since it is
            // derived from checked.
            notifyChange()
        }

    val checkedIcon: Int
        get() = if (checked) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default

    // 定时循环接口
    var interval: Interval? = null
}
