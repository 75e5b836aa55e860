package com.allavel.ayqr.module.book

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.drake.brv.BindingAdapter
import com.orange.common.base.BaseActivity
import com.allavel.ayqr.databinding.BookVipItemBinding

class VipItemBinder(private val setup: BindingAdapter) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val list = setup.models ?: return
        // Returning on an empty list avoids dividing the width by zero below.
        if (list.isEmpty()) return
        // Up to three items get 14.5pt gaps; more items get 10pt.
        val marginPx = if (list.size <= 3) AdaptScreenUtils.pt2Px(14.5f) else AdaptScreenUtils.pt2Px(10f)
        val binding = holder.getBinding<BookVipItemBinding>()
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.marginEnd = marginPx
        // Only the gaps between items are subtracted, e.g. 4 items at 10pt give 30pt. Integer
        // division drops leftover pixels.
        val consumeWidth = marginPx * (list.size - 1)
        // Share the design width (minus side padding and the gaps) evenly between the items
        layoutParams.width =
            (AdaptScreenUtils.pt2Px((BaseActivity.designWidth - 32).toFloat()) - consumeWidth) / list.size
    }
}
