package com.allavel.ayqr.net

import android.app.Activity
import com.allavel.ayqr.module.web.WebActivity

object Api {
    /**
     * 在应用内打开网页
     */
    fun openLink(activity: Activity, title: String, url: String) = WebActivity.start(activity, url, title)
}
