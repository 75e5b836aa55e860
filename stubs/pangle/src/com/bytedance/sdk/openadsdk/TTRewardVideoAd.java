// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A loaded reward video; shown once, it plays to the end and rewards the user before it closes. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;
    private boolean destroyed;
    private final MediationBaseManager manager;

    TTRewardVideoAd() {
        manager = TTAdSdk.usesMediation() ? new MediationBaseManager(() -> destroyed = true) : null;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Null unless the SDK loads through mediation. */
    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** Callbacks: onAdShow, then onVideoComplete and onRewardArrived, then onAdClose. */
    public void showRewardVideoAd(Activity activity) {
        if (shown || destroyed) return;
        shown = true;
        StandInAds.fullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
