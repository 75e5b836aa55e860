// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** A loaded feed ad, an express (template) one: render() answers onRenderSuccess, attaching its view onAdShow. */
public class TTFeedAd {
    private final FrameLayout view;
    private final AdSlot slot;
    private final MediationNativeManager manager;
    private MediationExpressRenderListener listener;
    private boolean destroyed;

    TTFeedAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = StandInAds.view(context, slot.width, slot.height);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        StandInAds.whenAttached(view, () -> {
            if (listener != null) listener.onAdShow();
        });
        manager = TTAdSdk.usesMediation() ? new MediationNativeManager(this::destroy) : null;
    }

    /** Null unless the SDK loads through mediation. */
    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandInAds.MAIN.post(() -> {
            if (destroyed || listener == null) return;
            listener.onRenderSuccess(view, StandInAds.dp(view, slot.width), StandInAds.dp(view, slot.height), true);
        });
    }

    public View getAdView() {
        return view;
    }

    /** Takes the view away; no more callbacks. */
    public void destroy() {
        destroyed = true;
        listener = null;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
