package com.allavel.ayqr.popup

// No-op default action
private object VipBuyPopupContentSecondAction : () -> Unit {
    /**
     * Invoking it has no effect; private to this file only.
     */
    override fun invoke() {}
}
