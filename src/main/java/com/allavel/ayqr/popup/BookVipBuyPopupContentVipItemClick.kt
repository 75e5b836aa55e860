/*
 * Zero-argument click callback that passes the VipBuyModel2 it was built with to onItemClick.
 */
package com.allavel.ayqr.popup

import com.allavel.ayqr.model.VipBuyModel2

class BookVipBuyPopupContentVipItemClick(
    private val onItemClick: (VipBuyModel2) -> Unit, private val vipModel: VipBuyModel2
) : () -> Unit {
    override fun invoke() {
        onItemClick(vipModel)
    }
}
