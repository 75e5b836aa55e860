package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.popup.VipBuySucceedPopup

class BookFragmentPayWxSucceedTask(
    private val fragment: BookFragment,
    private val vipModel: VipBuyModel2,
    private val popup: BasePopupView?
) {
    fun run() {
        // The popup is only stored on the fragment here, not shown; subscribe is always false.
        fragment.wxBuySucceedPopup = VipBuySucceedPopup(vipModel.typeString, vipModel.title, amount = vipModel.amount, subscribe = false).also { succeedPopup ->
            succeedPopup.doOnDismiss {
                // Clears the stored reference before closing the passed popup.
                fragment.wxBuySucceedPopup = null
                popup?.dismiss()
            }
        }
    }
}
