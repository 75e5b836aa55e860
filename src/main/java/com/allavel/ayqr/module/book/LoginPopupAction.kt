package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView

class LoginPopupAction(private val fragment: BookFragment) : (BasePopupView) -> Unit {
    override fun invoke(popup: BasePopupView) {
        // The login popup closes before the purchase popup opens.
        popup.dismiss()
        fragment.showVipBuyPopup()
    }
}
