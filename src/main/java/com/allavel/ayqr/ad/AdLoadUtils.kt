/*
 * Loads an ad for a slot key by taking the first pooled entry for that key and choosing a reward,
 * interstitial, feed or banner manager by the entry's type string, then reports outcomes to the
 * server. VIP users skip everything. Reward and interstitial loads show a loading popup first.
 * VideoListener dismisses that popup, records exposure, click and reward flags, and forwards each
 * callback to the caller's listener. It posts a report when the load fails or the ad closes. The
 * report call builds a form map and posts it from a coroutine on the main dispatcher.
 */
package com.allavel.ayqr.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.popup.LoadingPopup
import com.allavel.ayqr.ad.manager.AdBannerManager
import com.allavel.ayqr.ad.manager.AdFeedManager
import com.allavel.ayqr.ad.manager.AdInterstitialFullManager
import com.allavel.ayqr.ad.manager.AdRewardManager
import com.allavel.ayqr.ad.model.AdModel
import com.allavel.ayqr.helper.UserHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

import com.allavel.ayqr.ad.data.ReportData

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object AdLoadUtils {

    /**
     * 广告类型（1：视频Video ; 2：横幅Banner ; 3：信息流Feed； 4：插屏 ;5：激励插屏；6：可折叠横幅Collapsible）
     */
    const val TYPE_VIDEO = 1
    /**
     * These numeric codes are sent as ad_type in report; loadAd passes TYPE_VIDEO for reward ads
     * and TYPE_INTERSTITIAL for interstitials.
     */
    const val TYPE_BANNER = 2
    const val TYPE_NATIVE = 3
    const val TYPE_INTERSTITIAL = 4
    const val TYPE_REWARDED_INTERSTITIAL = 5
    const val TYPE_COLLAPSIBLE_BANNER = 6

    /**
     * Compared against AdModel.type in loadAd; an entry whose type matches none of these loads
     * nothing and reports nothing.
     */
    const val ENCOURAGES = "encourages"
    const val INTERSTITIAL = "Interstitial"
    const val BANNER = "banner"
    const val NATIVE = "feeds"

    /**
     * 加载banner广告
     */
    fun loadBannerAd(activity: Activity?, view: ViewGroup, adKey: String) = loadAd(activity, view, adKey)

    /**
     * 加载广告
     */
    fun loadAd(activity: Activity?, view: ViewGroup? = null, adKey: String, adListener: AdListener? = null) {
        // The VIP check comes before the pool lookup, so VIP users get no popup, no load and no
        // report.
        if (UserHelper.isVip) return
        if (activity == null)return
        // A missing key and an empty list both log and return; otherwise only the first model of
        // the list is used.
        val ads = AdPoolUtils.AD_POOLS[adKey]
        if (ads == null || ads.size == 0) {
            LogUtils.d("loadAd: ads == null || ads.size() == 0")
            return
        }
        val ad = ads[0]
        LogUtils.d("loadAd: $ad")
        when (ad.type) {
            // 激励视频
            ENCOURAGES -> {
                // The popup is dismissed only inside VideoListener, by onAdShow or onAdLoadedFail.
                val popup = LoadingPopup(activity).show()
                val videoListener = VideoListener(ad, popup, TYPE_VIDEO, adListener)
                val rewardManager = AdRewardManager(activity)
                rewardManager.loadAdWithCallback(ad.code, videoListener)
            }

            // 插屏
            INTERSTITIAL -> {
                val popup = LoadingPopup(activity).show()
                val videoListener = VideoListener(ad, popup, TYPE_INTERSTITIAL, adListener)
                val adManager = AdInterstitialFullManager(activity)
                adManager.loadAdWithCallback(ad.code, videoListener)
            }

            // 信息流
            NATIVE -> {
                // Feed and banner need a non-null FrameLayout: a null view throws
                // NullPointerException and any other ViewGroup throws ClassCastException.
                // adListener is not used in these branches.
                val adManager = AdFeedManager(activity, ad.code)
                adManager.loadAd(view!! as FrameLayout)
            }

            // 横幅
            BANNER -> {
                val adManager = AdBannerManager(activity, ad.code)
                adManager.loadBannerAd(view!! as FrameLayout)
            }
        }
    }

    /**
     * 上报广告数据
     *
     * @param adBean            广告实体类
     * @param exposure          真实是否曝光（是否有曝光接口回调）
     * @param click             真实是否点击
     * @param finish            广告显示是否成功
     * @param adType            广告类型（1：视频；2：横幅；3：信息流；4：插屏；5：激励插屏；6：可折叠横幅Collapsible)
     * @param errorMsg          错误信息
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun report(
        adBean: AdModel,
        exposure: Boolean,
        click: Boolean,
        finish: Boolean,
        errorMsg: String = "",
        adType: Int,
        onAdReport: (logsId: String) -> Unit = {}
    ) {
        // Booleans are sent as 1 or 0 and pull is always 1. For example, an ad that was shown and
        // clicked but not finished gives exposure=1, click=1, finish=0.
        val map = mutableMapOf<String, Any?>().apply {
            this["ggId"] = adBean.gg_id
            this["ggCode"] = adBean.code
            this["adId"] = adBean.plat
            this["pull"] = 1
            this["exposure"] = if (exposure) 1 else 0
            this["click"] = if (click) 1 else 0
            this["finish"] = if (finish) 1 else 0
            this["ggErr"] = errorMsg
            this["ad_type"] = adType
        }

        // Each call creates a fresh scope, and nothing here cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            val data = RxHttp.postForm("/v1.gg/record")
                .setAssemblyEnabled(true)
                .setConverter(GsonConverter.create())
                .addAll(map)
                .setCacheMode(CacheMode.ONLY_NETWORK)
                .toAwait(BaseRxHttp.wrapResponseParser<ReportData>(typeOf<ReportData>().javaType))
                .tryAwait { LogUtils.e("report: $it") }
            // tryAwait logs the error and yields null on failure. onAdReport then gets the log id
            // only when a response was parsed and finish is true.
            if (data != null) {
                if (finish) {
                    onAdReport.invoke(data.ggLogId)
                }
            }
        }
    }


    /**
     * Listener passed to the reward and interstitial managers. It tracks what actually happened so
     * a single report reflects exposure, click and completion, while still relaying every event to
     * the optional caller listener.
     */
    class VideoListener(
        private val adModel: AdModel,
        private val popup: BasePopupView,
        private val adType: Int,
        private val adListener: AdListener? = null
    ) : AdListener {
        /**
         * exposure is set by onAdShow, click by onAdClick and isComplete by onRewardVerify. All
         * three are read when a report is sent.
         */
        var exposure = false
        var click = false
        var isComplete = false

        override fun onAdLoadedFail(code: Int, msg: String) {
            popup.dismiss()
            // A play error after the ad showed is reported once, by onAdClosed.
            if (!exposure) report(adModel, exposure, click, false, "code = ${code},msg = ${msg}", adType)
            adListener?.onAdLoadedFail(code, msg)
        }

        override fun onAdShow() {
            exposure = true
            popup.dismiss()
            adListener?.onAdShow()
        }

        override fun onAdClick() {
            click = true
            adListener?.onAdClick()
        }

        override fun onVideoComplete() {
            adListener?.onVideoComplete()
        }

        override fun onRewardVerify(params: Map<String, Any>?) {
            // The caller receives null rather than params. isComplete is set only after
            // forwarding.
            adListener?.onRewardVerify(null)
            isComplete = true
        }

        override fun onAdClosed() {
            adListener?.onAdClosed()
            // onAdCompleteClose fires after onAdClosed, and only when onRewardVerify ran earlier.
            if (isComplete) adListener?.onAdCompleteClose()
            // finish is taken from isComplete, so a close without reward verification reports
            // finish=0.
            report(adModel, exposure, click, isComplete, adType = adType)
        }

    }
}
