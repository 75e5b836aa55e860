package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.popup.PayFailPopup2

import kotlinx.coroutines.CoroutineScope

internal class ShowVipBuyPopupHandler(private val bookFragment: BookFragment) {
    suspend operator fun invoke(scope: CoroutineScope, popupView: BasePopupView) = with(scope) {
        // A non-null result shows PayFailPopup2; null shows the bottom VIP layout instead. The
        // model cast throws unless the value is a BookDetailModel.
        bookFragment.viewModel.loadPayFail2Data()?.let { dayBuyModel ->
            // 数据不为null，就展示PayFailPopup2弹窗
            PayFailPopup2(
                bookFragment.viewModel.model.value as BookDetailModel, "read_page_sub_pop",
                PayFailPopup2Listener(bookFragment)
            ).apply {
                setDayBuyModel(dayBuyModel)
            }.show()
        } ?: kotlin.run {
            // 弹出vip付费界面
            bookFragment.viewModel.loadBottomVipData()
            // The bottom VIP data load is started before the layout is shown.
            bookFragment.showVipLayout()
        }
    }
}
