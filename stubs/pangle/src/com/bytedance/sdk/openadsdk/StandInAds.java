// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** What the placeholder ads share: the main thread, their look and the full-screen play. */
final class StandInAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Interaction type reported with express ad events: the ad opens a landing page. */
    static final int LANDING_PAGE = 3;

    private StandInAds() {
    }

    /** A grey box saying 广告, {@code width} x {@code height} px; a side of 0 fills (width) or wraps (height). */
    static FrameLayout view(Context context, int width, int height) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(0xFFE0E0E0);
        box.setLayoutParams(new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("广告");
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        box.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    /** Px as dp, the unit express ads report their size in. */
    static float dp(View view, int px) {
        return px / view.getResources().getDisplayMetrics().density;
    }

    /** Runs {@code shown} the first time {@code view} is attached to a window. */
    static void whenAttached(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Puts a full-screen ad over {@code activity}; then, each on its own main-thread turn, it is
     * shown, played to the end and closed (the view taken away before {@code closed} runs).
     */
    static void fullScreen(Activity activity, Runnable shown, Runnable played, Runnable closed) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View screen = view(activity, 0, 0);
        screen.setClickable(true);
        decor.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.post(() -> {
            shown.run();
            MAIN.post(() -> {
                played.run();
                MAIN.post(() -> {
                    decor.removeView(screen);
                    closed.run();
                });
            });
        });
    }
}
