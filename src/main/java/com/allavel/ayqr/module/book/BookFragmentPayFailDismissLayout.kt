package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView

class BookFragmentPayFailDismissLayout(
    private val fragment: BookFragment
) : (BasePopupView) -> Unit {
    override fun invoke(popup: BasePopupView) {
        // Dismisses first, then shows the VIP layout without reloading data.
        popup.dismiss()
        fragment.showVipLayout()
    }
}
