/*
 * Hosts a banner ad for adKey inside a Box by wrapping a FrameLayout in AndroidView. The
 * FrameLayout's factory asks AdLoadUtils to load the banner into that container. The factory is
 * remembered per adKey, and key(adKey) rebuilds the view, so changing the key starts a fresh load.
 */
package com.allavel.ayqr.ui

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.allavel.ayqr.ad.AdLoadUtils

@Composable
fun AdView(modifier: Modifier = Modifier, adKey: String) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        val isPreviewMode = LocalInspectionMode.current
        // Under inspection mode, such as a layout preview, the Box stays empty and no ad load is
        // started.
        if (!isPreviewMode) {
            val viewFactory = remember(adKey) {
                { context: Context ->
                    FrameLayout(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // The context is cast with as?, so a non-Activity context reaches
                        // loadBannerAd as null.
                        AdLoadUtils.loadBannerAd(context as? Activity, this, adKey)
                    }
                }
            }
            // AndroidView runs its factory once, so a new key needs a new view.
            key(adKey) {
                AndroidView(factory = viewFactory, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
