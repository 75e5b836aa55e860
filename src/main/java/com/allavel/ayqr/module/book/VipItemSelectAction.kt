package com.allavel.ayqr.module.book

import com.drake.brv.BindingAdapter

class VipItemSelectAction(private val fragment: BookFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Keeps at most one model selected, matched against the tapped holder's model.
        fragment.viewModel.mBuyModels.forEach {
            it.selected = it == holder.getModel<Any>()
            // Every model is notified so the old selection redraws too.
            it.notifyChange()
            if (it.selected) fragment.updateVipTips(it)
        }
    }
}
