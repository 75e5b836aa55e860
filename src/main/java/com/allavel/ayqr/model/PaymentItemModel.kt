/*
 * Observable payment option; checked drives the icon and background drawables, and showRecommend
 * is true only for Alipay.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable
import com.allavel.ayqr.R

data class PaymentItemModel(val type: PaymentType) : BaseObservable() {

    var checked: Boolean = false
        set(value) {
            field = value
            // notifyChange invalidates every binding, so both derived drawables refresh.
            notifyChange()
        }

    val checkedIcon: Int
        get() = if (checked) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default

    val background: Int
        get() = if (checked) R.drawable.payment_checked_bg else R.drawable.vip_buy_item_normal_bg

    val showRecommend = type is PaymentType.Alipay
}
