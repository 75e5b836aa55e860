package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.loadingLaunch

/**
 * 支付失败弹窗关闭后，重新获取底部VIP数据，并展示VIP界面
 */
class BookFragmentPayFailPopupDismiss(
    private val fragment: BookFragment
) : (BasePopupView) -> Unit {
    override fun invoke(popup: BasePopupView) {
        popup.dismiss()
        // Sequential: the countdown and layout calls happen only after loadBottomVipData returns.
        fragment.loadingLaunch {
            fragment.viewModel.loadBottomVipData()
            fragment.threeDayTrialCountdown()
            fragment.showVipLayout()
        }
    }
}
