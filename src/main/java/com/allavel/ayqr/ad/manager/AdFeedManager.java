/*
 * Loads one feed ad for a slot id, renders it when it is a template ad, and places the rendered
 * view in a caller-supplied FrameLayout. The loader comes from TTAdManagerHolder, and the
 * destruction of a FragmentActivity triggers destroy. loadAd sends the request after a 100 ms
 * delay. onFeedAdLoad keeps the first ad and calls showFeedAd, which sets a render listener and
 * then calls render; the view is attached only inside onRenderSuccess. Ads that are not template
 * ads get only a toast. The mDestroyed flag makes a load that ends after destroy release its ad
 * instead of showing it.
 */
package com.allavel.ayqr.ad.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.hjq.toast.Toaster;
import com.allavel.ayqr.ad.config.TTAdManagerHolder;
import com.allavel.ayqr.ad.util.UIUtils;

import java.util.List;

/**
 * 信息流管理类
 * */
public class AdFeedManager {
    private static final String TAG = "AdFeedManager";

    // 上下文
    private Activity mActivity;
    private TTAdNative ttAdNative;
    // 广告id
    private String adId;

    // 广告容器
    private FrameLayout mAdContainer;
    // 获取到的feedAd
    private TTFeedAd mTTFeedAd;
    // Set by destroy, so a load that ends later releases its ad instead of showing it.
    private boolean mDestroyed;

    /**
     * Unlike the other managers, this one gets its loader through TTAdManagerHolder.get() rather
     * than directly from TTAdSdk.
     */
    public AdFeedManager(Activity mActivity, String adId) {
        this.mActivity = mActivity;
        this.adId = adId;
        this.ttAdNative = TTAdManagerHolder.get().createAdNative(mActivity);

        if (mActivity instanceof FragmentActivity){
            observeLifecycle((FragmentActivity) mActivity);
        }
    }

    /**
     * 监听生命周期
     */
    private void observeLifecycle(FragmentActivity activity) {
        // The observer runs destroy once and then unregisters itself, so the lifecycle no longer
        // holds this manager.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                destroy();
                owner.getLifecycle().removeObserver(this);
            }
        });
    }


    /**
     *  请求并显示广告
     * @param mAdContainer 广告父布局
     * */
    public void loadAd(@NonNull FrameLayout mAdContainer) {
        this.mAdContainer = mAdContainer;

        //延迟加载防止宽高还未获取
        mAdContainer.postDelayed(() -> {
            // Only the width is measured; the height is passed as 0. setAdCount(1) asks for a
            // single ad, which matches the use of list.get(0) below.
            int width = this.mAdContainer.getWidth();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setImageAcceptedSize(width, 0)
                    //广告数量
                    .setAdCount(1)
                    .build();

            ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.d(TAG, "feed load fail, errCode: " + i + ", errMsg: " + s);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    // A null or empty list is only logged and leaves the container unchanged.
                    if (list != null && list.size() > 0) {
                        Log.d(TAG, "feed load success");
                        mTTFeedAd = list.get(0);
                        // The ad is stored before the check, so destroy releases this late ad
                        // rather than showing it in a finished Activity.
                        if (mDestroyed) {
                            destroy();
                            return;
                        }
                        showFeedAd();
                    } else {
                        Log.d(TAG, "feed load success, but list is null");
                    }
                }
            });
        }, 100);
    }

    /**
     * 显示广告
     */
    private void showFeedAd() {
        if (mTTFeedAd == null) {
            Log.i(TAG, "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a\u6216\u7b49\u5f85\u5e7f\u544a\u52a0\u8f7d\u5b8c\u6bd5\u540e\u518d\u8c03\u7528show\u65b9\u6cd5");
            return;
        }

        MediationNativeManager mediationManager = this.mTTFeedAd.getMediationManager() ;
        // Without a mediation manager the ad cannot be classified as template or not, so the
        // method returns without logging or showing anything.
        if (mediationManager == null) return;

        if (mediationManager.isExpress()) { //为模板广告
            this.mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "feed express click");
                }

                @Override
                public void onAdShow() {
                    Log.d(TAG, "feed express show");
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    Log.d(TAG, "feed express render success");
                    if (mTTFeedAd != null) {
                        View adView = mTTFeedAd.getAdView();
                        // The view goes through UIUtils.removeFromParent before addView, because
                        // Android throws IllegalStateException when a view that still has a parent
                        // is added.
                        UIUtils.removeFromParent(adView);
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(adView);
                    }
                }
            });
            // render is called after the listener is set so its result reaches that listener. The
            // container changes only in onRenderSuccess, so a failed render leaves it as it was.
            this.mTTFeedAd.render();
        } else {
            // Ads that are not template ads are never laid out here; only a toast is shown.
            Toaster.show("\u4fe1\u606f\u6d41\u81ea\u6e32\u67d3\u5e7f\u544a");
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Sets the flag read by the load callback, then releases the held ad if there is one.
        mDestroyed = true;
        if (this.mTTFeedAd != null) {
            this.mTTFeedAd.destroy();
        }
    }
}
