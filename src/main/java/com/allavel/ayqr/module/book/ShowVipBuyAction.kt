package com.allavel.ayqr.module.book

class ShowVipBuyAction(private val fragment: BookFragment) : () -> Unit {
    /**
     * No-argument callback that opens the VIP purchase popup.
     */
    override fun invoke() {
        fragment.showVipBuyPopup()
    }
}
