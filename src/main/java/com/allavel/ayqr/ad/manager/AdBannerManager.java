/*
 * Requests one banner ad for a slot id and puts its view into a caller-supplied FrameLayout. The
 * constructor builds the loader from the SDK's ad manager. When the Activity is a
 * FragmentActivity, the constructor also ties destroy to that Activity's destruction. loadBannerAd
 * stores the container and sends the request 100 ms later. The load callback keeps the first
 * returned ad and passes it to showBannerAd, which wires listeners and swaps the ad view into the
 * container. destroy sets a flag that the load callback checks, so an ad that arrives after
 * destruction is released instead of shown.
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
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.allavel.ayqr.ad.util.AdSizeUtils;

import java.util.List;

/**
 * 广告管理类
 * */
public class AdBannerManager {
    private static final String TAG = "AdBannerManager";

    //TTAdNative
    private TTAdNative mAdNativeLoader;
    //获取广告加载的Activity
    private Activity mActivity;
    //广告容器
    private FrameLayout mAdContainer;
    //广告视图
    private TTNativeExpressAd mBannerAd;
    // banner 广告位id
    private String adId;
    // Set by destroy, so a load that ends later releases its ad instead of showing it.
    private boolean mDestroyed;

    /**
     * mActivity is used to create the loader and later as the host given to setDislikeCallback. An
     * Activity that is not a FragmentActivity gets no automatic cleanup, so its owner must call
     * destroy itself.
     */
    public AdBannerManager(Activity mActivity, String adId) {
        this.mActivity = mActivity;
        this.mAdNativeLoader = TTAdSdk.getAdManager().createAdNative(mActivity);
        this.adId = adId;

        if (mActivity instanceof FragmentActivity){
            observeLifecycle((FragmentActivity) mActivity);
        }
    }

    /**
     * 监听生命周期
     */
    private void observeLifecycle(FragmentActivity activity) {
        // The observer removes itself after running destroy, so the Activity's lifecycle keeps no
        // reference to this manager once the Activity is destroyed.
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
    public void loadBannerAd(@NonNull FrameLayout mAdContainer) {
        // The container is kept in a field because the delayed task, showBannerAd and the dislike
        // callbacks all read it later; a second call replaces it for all of them.
        this.mAdContainer = mAdContainer;

        //延迟加载防止宽高还未获取
        mAdContainer.postDelayed(() -> {
            int width = this.mAdContainer.getWidth();
            // The height comes from AdSizeUtils, given the container width and the 320 by 50 pair;
            // both sizes go to the slot in pixels.
            int height = AdSizeUtils.getZoomHeight(this.mAdContainer.getWidth(), 320, 50);
            Log.d(TAG, "banner load width:" + width + "height: " + height);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(this.adId)
                    .setImageAcceptedSize(width, height) //像素
                    .build();

            this.mAdNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.d(TAG, "banner load fail: errCode: " + i + ", errMsg: " + s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // Only the first ad in the list is used. A null or empty list is only logged,
                    // so the container keeps whatever it showed before.
                    if (list != null && list.size() > 0) {
                        Log.d(TAG, "banner load success");
                        mBannerAd = list.get(0);
                        // The ad is stored before this check so that destroy finds it in mBannerAd
                        // and releases it. Without the check, a late load would add a view to the
                        // container of an Activity that is gone.
                        if (mDestroyed) {
                            destroy();
                            return;
                        }
                        showBannerAd();
                    } else {
                        Log.d(TAG, "banner load success, but list is null");
                    }
                }
            });
        }, 100);
    }

    /**
     * 展示banner广告
     */
    private void showBannerAd() {
        // This is called only from the load callback right after mBannerAd is set; the else branch
        // only logs.
        if (this.mBannerAd != null) {
            // 广告相关事件
            this.mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.d(TAG, "banner clicked");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d(TAG, "banner showed");
                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                    Log.d(TAG, "banner renderFail, errCode" + errorCode + ", errMsg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d(TAG, "banner render success");
                }
            });

            // 监听广告关闭
            this.mBannerAd.setDislikeCallback(this.mActivity, new TTAdDislike.DislikeInteractionCallback(){
                @Override
                public void onShow() {
                    Log.d(TAG, "banner onShow");
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Log.d(TAG, "banner closed");
                    // Both a selection and a cancel in the dislike flow hide the whole container
                    // with GONE, so it takes no space in layout. Nothing in this class makes it
                    // visible again, not even a later load.
                    mAdContainer.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "banner onCancel");
                    mAdContainer.setVisibility(View.GONE);
                }
            });

            View adView = mBannerAd.getExpressAdView();
            if (adView != null && mAdContainer != null) {
                // Old children are cleared first, so repeated loads into the same container leave
                // only the newest ad view.
                mAdContainer.removeAllViews();
                mAdContainer.addView(adView);
            }
        } else {
            Log.d(TAG, "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a\u6216\u7b49\u5f85\u5e7f\u544a\u52a0\u8f7d\u5b8c\u6bd5\u540e\u518d\u5c55\u793a\u5e7f\u544a");
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // The flag is set before the release so that a load still in flight sees it. The field is
        // nulled, so a second call, for example from both the lifecycle observer and the owner,
        // does nothing more.
        mDestroyed = true;
        if (this.mBannerAd != null) {
            this.mBannerAd.destroy();
            this.mBannerAd = null;
        }
    }
}
