/*
 * Callback object taking a PaymentType whose invoke body is empty, so it does nothing.
 */
package com.allavel.ayqr.popup

import com.allavel.ayqr.model.PaymentType

object BookVipBuyPopupContentPaymentSelected5 : (PaymentType) -> Unit {
    override fun invoke(type: PaymentType) {

    }
}
