// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Hands out ad loaders. */
public class TTAdManager {
    TTAdManager() {
    }

    /** A loader whose ad views are made with {@code context} (the activity that shows them). */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
