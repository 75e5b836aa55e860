package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.popup.VipBuySucceedPopup

class BookFragmentPayVipSucceedTask(
    private val vipModel: VipBuyModel2,
    private val popup: BasePopupView?
) {
    suspend fun run() {
        // User info reloads first; the popup appears only after that returns.
        UserHelper.loadUserInfo()
        VipBuySucceedPopup(vipModel.typeString, vipModel.title, amount = vipModel.amount, subscribe = vipModel.autoSub).doOnDismiss {
            // Also closes the passed popup, if any.
            popup?.dismiss()
        }.addShow()
    }
}
