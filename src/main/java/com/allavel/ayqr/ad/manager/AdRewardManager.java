/*
 * Requests a rewarded video ad for a slot id and shows it as soon as it loads. Playback, click,
 * close, completion, skip and reward events are passed on to an AdListener. loadAdWithCallback
 * stores the listener and id, rejects a null id with failure code -1, and sends the request.
 * onRewardVideoAdLoad keeps the ad and calls showRewardVideoAd, which installs the interaction
 * listener and shows the ad on mActivity. Reward callbacks reach the listener as onRewardVerify
 * with an empty map. destroy runs when a FragmentActivity host is destroyed and releases the ad
 * through its mediation manager.
 */
package com.allavel.ayqr.ad.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.allavel.ayqr.ad.AdListener;

/**
 * 激励视频广告请求展示，回调管理
 */
public class AdRewardManager implements DefaultLifecycleObserver {

    private static final String TAG = "AdRewardManager";

    private Activity mActivity;
    private String adId;
    /**
     * The callbacks read this field, not a captured copy, so they always reach the listener of the
     * latest loadAdWithCallback call.
     */
    private AdListener mAdListener;

    private TTAdNative adNativeLoader;

    // ad
    private TTRewardVideoAd mTTRewardVideoAd;

    // initialize
    public AdRewardManager(Activity mActivity) {
        // The loader is created once here and shared by every request.
        this.mActivity = mActivity;
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(this.mActivity);

        if (mActivity instanceof FragmentActivity){
            observeLifecycle((FragmentActivity) mActivity);
        }
    }

    /**
     * 监听生命周期
     */
    private void observeLifecycle(FragmentActivity activity) {
        // The observer calls destroy when the Activity is destroyed, then unregisters itself.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                destroy();
                owner.getLifecycle().removeObserver(this);
            }
        });
    }


    public void loadAdWithCallback(String adId, AdListener listener) {

        this.mAdListener = listener;
        this.adId = adId;

        // A null id stops the request: the failure reaches the listener with code -1 and no load
        // is sent.
        if (adId == null){
            LogUtils.e("adConfig == null");
            this.mAdListener.onAdLoadedFail(-1, "\u5e7f\u544a\u914d\u7f6e\u4e3a\u7a7a");
            return;
        }

        // Orientation 1 is the expected playback direction, as the inline note says; no user id or
        // mediation slot is set, unlike the full-screen request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                //期望视频的播放方向
                .setOrientation(1)
                .build();

        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "reward load fail: errCode: " + i + ", errMsg: " + s);
                if (mAdListener != null) {
                    // Load errors pass the SDK's code and message to the listener.
                    mAdListener.onAdLoadedFail(i, s);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "reward load success");
                // The ad is shown on load without waiting for caching. onRewardVideoCached may
                // later replace the field, but it never shows the ad again.
                mTTRewardVideoAd = ttRewardVideoAd;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "reward cached success 2");
                mTTRewardVideoAd = ttRewardVideoAd;
            }
        });
    }

    private void showRewardVideoAd() {
        // The only caller sets the field just before calling, so this branch only logs.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a\u6216\u7b49\u5f85\u5e7f\u544a\u52a0\u8f7d\u5b8c\u6bd5\u540e\u518d\u8c03\u7528show\u65b9\u6cd5");
            return;
        }
        //设置广告互动监听回调
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
                if (mAdListener != null) {
                    mAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
                if (mAdListener != null) {
                    mAdListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close");
                if (mAdListener != null) {
                    mAdListener.onAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
                if (mAdListener != null) {
                    mAdListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
                if (mAdListener != null) {
                    // A playback error is reported through onAdLoadedFail with code -1, the same
                    // method as a load failure, so the listener cannot tell the two apart by
                    // method.
                    mAdListener.onAdLoadedFail(-1, "\u6fc0\u52b1\u89c6\u9891\u52a0\u8f7d\u5931\u8d25");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i(TAG, "reward onRewardVerify");
                // The amount, name and error details are dropped; only a verified reward is passed
                // on, as an empty ArrayMap.
                if (rewardVerify && mAdListener != null) {
                    mAdListener.onRewardVerify(new ArrayMap<>());
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                // This is a second route to onRewardVerify. Each valid callback of either kind
                // makes its own call, so an ad that fires both reaches the listener twice.
                if (isRewardValid && mAdListener != null) {
                    mAdListener.onRewardVerify(new ArrayMap<>());
                }
            }

            @Override
            public void onSkippedVideo() {
                if (mAdListener != null) {
                    mAdListener.onAdSkip();
                }
            }
        });

        // The ad is shown on mActivity, the Activity given to the constructor.
        mTTRewardVideoAd.showRewardVideoAd(mActivity);
    }

    /**
     * Release goes through the mediation manager; the field keeps its reference afterwards.
     */
    public void destroy() {
        if (this.mTTRewardVideoAd != null) {
            if (this.mTTRewardVideoAd.getMediationManager() != null) {
                this.mTTRewardVideoAd.getMediationManager().destroy();
            }
        }
    }
}
