package com.allavel.ayqr.popup

// No-op default action
private object VipBuyPopupContentFirstAction : () -> Unit {
    /**
     * Takes no input and does nothing; visible only inside this file.
     */
    override fun invoke() {}
}
