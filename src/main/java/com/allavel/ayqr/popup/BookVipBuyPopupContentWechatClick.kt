/*
 * Click callback that reports a fresh PaymentType.Wechat through payTypeChecked, but skips the
 * call when the stored payType is already Wechat.
 */
package com.allavel.ayqr.popup

import com.allavel.ayqr.model.PaymentType

class BookVipBuyPopupContentWechatClick(
    private val payType: PaymentType, val payTypeChecked: (PaymentType) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (payType !is PaymentType.Wechat) {
            payTypeChecked(PaymentType.Wechat())
        }
    }
}
