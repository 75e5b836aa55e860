package com.allavel.ayqr.ad

/**
 * 广告回调
 *
 * Events the ad managers (ad/manager) pass on, and AdLoadUtils.VideoListener passes on again to
 * the caller of AdLoadUtils.loadAd. Every member does nothing by default, so a listener overrides
 * only what it needs.
 */
interface AdListener {
    /** Loading or playing failed; code -1 is the app's own (no code id, video error). */
    fun onAdLoadedFail(code: Int, msg: String) {}

    fun onAdShow() {}

    fun onAdClick() {}

    fun onVideoComplete() {}

    /** A reward ad earned its reward. */
    fun onRewardVerify(params: Map<String, Any>?) {}

    fun onAdClosed() {}

    fun onAdSkip() {}

    /** The ad closed after its reward was verified (sent by AdLoadUtils.VideoListener). */
    fun onAdCompleteClose() {}
}
