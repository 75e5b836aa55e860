package com.allavel.ayqr.ad.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class UIUtils {
    /**
     * Takes a view out of its parent, so an ad view can be added to another container or closed.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }
}
