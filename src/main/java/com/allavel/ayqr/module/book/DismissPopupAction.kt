package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView

/**
 * Stateless singleton, so one instance serves every popup that only needs closing.
 */
object DismissPopupAction : (BasePopupView) -> Unit {
    override fun invoke(popup: BasePopupView) {
        popup.dismiss()
    }
}
