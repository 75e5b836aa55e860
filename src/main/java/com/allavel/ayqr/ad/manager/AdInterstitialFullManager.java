/*
 * Requests a full-screen video ad for a slot id and shows it as soon as it loads. Its load
 * failure, show, click, close, completion and skip events are passed on to an AdListener.
 * loadAdWithCallback stores the id and listener and sends the request. onFullScreenVideoAdLoad
 * releases any earlier ad through destroy, keeps the new one and calls showInterstitialFullAd,
 * which installs the interaction listener and shows the ad on mActivity. Each request replaces the
 * listener field, so events from an earlier ad still on screen go to the newest listener. destroy
 * also runs when a FragmentActivity host is destroyed.
 */
package com.allavel.ayqr.ad.manager;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.allavel.ayqr.ad.AdListener;
import com.allavel.ayqr.helper.UserHelper;

public class AdInterstitialFullManager{

    private static final String TAG = "AdInterstitial";

    //获取广告加载的Activity
    private Activity mActivity;
    //TTAdNative
    private TTAdNative adNativeLoader;
    //ad的FullScreenVideoAd
    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    //config
    private String mAdUnitId;
    /**
     * This field may be null; every callback checks it before use.
     */
    private AdListener mAdListener;

    /**
     * The loader is created once from the SDK's ad manager and reused for every request this
     * manager makes.
     */
    public AdInterstitialFullManager(Activity activity) {
        mActivity = activity;
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(mActivity);

        if (mActivity instanceof FragmentActivity){
            observeLifecycle((FragmentActivity) mActivity);
        }
    }

    /**
     * 监听生命周期
     */
    private void observeLifecycle(FragmentActivity activity) {
        // The observer calls destroy when the Activity is destroyed, then removes itself from the
        // lifecycle.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                destroy();
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * 请求广告，加载完成后直接展示
     *
     */
    public void loadAdWithCallback(String adId, AdListener listener) {
        this.mAdUnitId = adId;
        // The request built below carries the user id from UserHelper and a mediation slot with
        // bid notification on. Orientation 1 is the expected playback direction, as the inline
        // note says.
        this.mAdListener = listener;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setOrientation(1) //期望视频的播放方向
                .setUserID(UserHelper.INSTANCE.getUserId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .build())
                .build();

        //请求广告
        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = "+code + " msg = "+message);
                // Load failures pass the SDK's code and message unchanged to the listener.
                if (mAdListener != null) {
                    mAdListener.onAdLoadedFail(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // The ad is shown on load, without waiting for the video to be cached. An ad of an
                // earlier request is released first.
                destroy();
                // The field is reassigned only after destroy, so destroy acts on the earlier ad
                // and not on this one.
                mTTFullScreenVideoAd = ad;
                showInterstitialFullAd();
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                // When the video is cached, the ad from this callback replaces the stored one
                // without being released or shown again.
                mTTFullScreenVideoAd = ad;
            }
        });
    }

    /**
     * This requires mTTFullScreenVideoAd to be set. Its only caller assigns the field on the line
     * just before the call.
     */
    private void showInterstitialFullAd() {
        //设置广告互动监听回调
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");
                if (mAdListener != null)
                    mAdListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
                if (mAdListener != null) {
                    // A click on the video bar is reported to the listener as a plain click.
                    mAdListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
                if (mAdListener != null) {
                    mAdListener.onAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
                if (mAdListener != null) {
                    mAdListener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
                if (mAdListener != null) {
                    mAdListener.onAdSkip();
                }
            }
        });

        //展示广告
        mTTFullScreenVideoAd.showFullScreenVideoAd(mActivity);
    }

    /**
     * The ad is released through its mediation manager; an ad that has none is left untouched.
     */
    public void destroy() {
        if (this.mTTFullScreenVideoAd != null) {
            if (this.mTTFullScreenVideoAd.getMediationManager() != null) {
                this.mTTFullScreenVideoAd.getMediationManager().destroy();
            }
        }
    }
}
