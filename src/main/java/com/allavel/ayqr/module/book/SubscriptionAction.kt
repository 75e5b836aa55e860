package com.allavel.ayqr.module.book

import com.allavel.ayqr.popup.SubscriptionTipsPopup

class SubscriptionAction(private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        // Throws if no buy model is selected, so a selection must exist first.
        val model = fragment.viewModel.mBuyModels.find { it.selected }!!
        if (fragment.viewModel.checked) {
            fragment.showPaymentMethodPopup(model)
        } else {
            SubscriptionTipsPopup(
                { it.dismiss() },
                {
                    it.dismiss()
                    // Set only on confirm, so later taps skip the tips popup and go straight to
                    // payment.
                    fragment.viewModel.checked = true
                    fragment.showPaymentMethodPopup(model)
                },
                model.autoSub,
            ).show()
        }
    }
}
