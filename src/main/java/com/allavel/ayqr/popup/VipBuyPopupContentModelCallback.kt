/*
 * Defines a private do-nothing handler that ignores each VipBuyModel2 passed in.
 */
package com.allavel.ayqr.popup

import com.allavel.ayqr.model.VipBuyModel2

// No-op default model callback
private object VipBuyPopupContentModelCallback : (VipBuyModel2) -> Unit {
    override fun invoke(it: VipBuyModel2) {}
}
