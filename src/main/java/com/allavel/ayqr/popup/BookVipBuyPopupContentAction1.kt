/*
 * Zero-argument callback object whose invoke body is empty, so calling it does nothing.
 */
package com.allavel.ayqr.popup

object BookVipBuyPopupContentAction1 : () -> Unit {
    override fun invoke() {

    }
}
