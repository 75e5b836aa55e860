// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A loaded full-screen video; shown once, it plays to the end and closes. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;
    private boolean destroyed;
    private final MediationBaseManager manager;

    TTFullScreenVideoAd() {
        manager = TTAdSdk.usesMediation() ? new MediationBaseManager(() -> destroyed = true) : null;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Null unless the SDK loads through mediation. */
    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** Callbacks: onAdShow, onVideoComplete, onAdClose. */
    public void showFullScreenVideoAd(Activity activity) {
        if (shown || destroyed) return;
        shown = true;
        StandInAds.fullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onVideoComplete();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
