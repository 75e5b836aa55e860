package com.allavel.ayqr.popup

import com.allavel.ayqr.model.PaymentType

// No-op default payment type callback
private object VipBuyPopupContentPayTypeCallback : (PaymentType) -> Unit {
    /**
     * Private to this file; the payment type passed in is discarded.
     */
    override fun invoke(it: PaymentType) {}
}
