/*
 * Callback object taking a VipBuyModel2 whose invoke body is empty, so it does nothing.
 */
package com.allavel.ayqr.popup

import com.allavel.ayqr.model.VipBuyModel2

object BookVipBuyPopupContentItemSelected2 : (VipBuyModel2) -> Unit {
    override fun invoke(model: VipBuyModel2) {

    }
}
