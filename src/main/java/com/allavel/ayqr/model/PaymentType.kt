/*
 * Closed set of payment methods, each with fixed title, value string and icon.
 */
package com.allavel.ayqr.model

import com.allavel.ayqr.R

sealed class PaymentType(val title: String, val value: String, val icon: Int) {
    class Alipay: PaymentType("支付宝", "alipay", R.drawable.vip_pup_icon_alipay)
    class Wechat: PaymentType("微信", "wechat", R.drawable.vip_pup_icon_wechat)
}
