package com.allavel.ayqr.module.book

import com.hjq.toast.Toaster
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.ad.AdListener

class AdCompleteListener(private val fragment: BookFragment) : AdListener {
    override fun onAdCompleteClose() {
        fragment.loadingLaunch {
            // The unlock must finish before reloading so the refreshed data reflects it.
            val millis = fragment.viewModel.adUnlock()
            fragment.viewModel.loadData()
            it.dismiss()
            // Integer division truncates, e.g. 7200 shows 2 and 5399 shows 1. Nothing is shown
            // unless the value is positive.
            if (millis > 0) Toaster.show("已成功解锁故事，阅读有效期为" + millis / 3600 + "小时")
        }
    }
}
