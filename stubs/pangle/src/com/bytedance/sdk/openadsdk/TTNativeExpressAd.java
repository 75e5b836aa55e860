// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A loaded express (template) ad, e.g. a banner. It renders itself when its view is first
 * attached (onRenderSuccess, then onAdShow); its "×" asks the dislike callback.
 */
public class TTNativeExpressAd {
    private final FrameLayout view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = StandInAds.view(context, slot.width, slot.height);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, StandInAds.LANDING_PAGE);
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(24, 0, 24, 0);
        close.setOnClickListener(v -> {
            if (dislike == null) return;
            dislike.onShow();
            dislike.onSelected(0, "不感兴趣", false);
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        StandInAds.whenAttached(view, () -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, StandInAds.dp(view, slot.width), StandInAds.dp(view, slot.height));
            listener.onAdShow(view, StandInAds.LANDING_PAGE);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public View getExpressAdView() {
        return view;
    }

    /** Takes the view away; no more callbacks. */
    public void destroy() {
        listener = null;
        dislike = null;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
