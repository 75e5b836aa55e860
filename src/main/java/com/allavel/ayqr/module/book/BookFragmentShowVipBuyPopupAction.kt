package com.allavel.ayqr.module.book

class BookFragmentShowVipBuyPopupAction(
    private val fragment: BookFragment
) : () -> Unit {
    /**
     * Function-typed so it can be passed as a plain callback.
     */
    override fun invoke() {
        fragment.showVipBuyPopup()
    }
}
