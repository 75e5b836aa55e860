package com.allavel.ayqr.module.book

import android.view.View

import com.allavel.ayqr.module.web.WebActivity

internal class VipTipsClickListener(private val bookFragment: BookFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // requireContext throws if the fragment is not attached when clicked.
        WebActivity.start(bookFragment.requireContext(), "https://books.example//vip.html")
    }
}
