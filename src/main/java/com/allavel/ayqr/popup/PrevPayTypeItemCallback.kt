package com.allavel.ayqr.popup

import com.allavel.ayqr.model.PaymentType

// No-op default payment type callback
private object PrevPayTypeItemCallback : (PaymentType) -> Unit {
    /**
     * Ignores its argument; invoking it has no effect and returns Unit.
     */
    override fun invoke(it: PaymentType) {}
}
