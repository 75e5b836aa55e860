package com.allavel.ayqr.popup

import com.allavel.ayqr.model.PaymentType

// No-op default payment type callback
private object PayTypeItemCallback : (PaymentType) -> Unit {
    /**
     * Private to this file, so no other file can reference it.
     */
    override fun invoke(it: PaymentType) {}
}
