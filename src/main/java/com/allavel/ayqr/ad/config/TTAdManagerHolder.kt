package com.allavel.ayqr.ad.config

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲（Pangle）初始化
 *
 * init runs after privacy consent (App.gotPrivacyAuth); ads load through get() or
 * TTAdSdk.getAdManager() and fail until the SDK has started.
 */
object TTAdManagerHolder {
    private const val APP_ID = "YOUR_PANGLE_APP_ID"

    private var initialized = false

    /** Only the first call starts the SDK; a failed start lets the next call try again. */
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        TTAdSdk.init(context.applicationContext, TTAdConfig.Builder().appId(APP_ID).useMediation(true).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.d("TTAdSdk start success")
            }

            override fun fail(code: Int, msg: String?) {
                initialized = false
                LogUtils.e("TTAdSdk start fail: $code $msg")
            }
        })
    }

    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
