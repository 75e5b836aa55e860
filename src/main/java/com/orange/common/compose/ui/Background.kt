package com.orange.common.compose.ui

import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.orange.common.compose.ktx.modifier.toDp

/**
 * Composable producing a box with the given [modifier] and a background [drawableResId].
 *
 * The [drawableResId] is rendered with the [ContentScale.FillBounds] to make the background match
 * the size of the box defining the [modifier].
 *
 * Various elements can be put on top of this box with the content slot.
 *
 * @param modifier The modifier to apply to the background.
 * @param drawableResId The drawable Resource id to render as background.
 * @param content The content composed on the background.
 */
@Composable
fun Background(
    modifier: Modifier = Modifier,
    @DrawableRes drawableResId: Int,
    content: @Composable BoxScope.() -> Unit
) {

    // Get drawable
    val context = LocalContext.current
    // Loaded again only when the resource id changes.
    val drawable = remember(drawableResId) {
        ContextCompat.getDrawable(context, drawableResId)
    }
    // Read padding for 9 patch backgrounds (drawable.getPadding() fills the given Rect)
    val paddingRect = Rect()
    // Other drawables leave the Rect at zero, so the content gets no extra padding.
    if (drawable is NinePatchDrawable) {
        drawable.getPadding(paddingRect)
    }

    // The image matches the parent size, so the box is sized by the modifier and content, and the
    // drawable is stretched to fill it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Make background on the size of the modifier with ContentScale.FillBounds
        AsyncImage(
            modifier = Modifier.matchParentSize(),
            model = drawable,
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        // Use a Box to compose content with available space after padding :
        val startPadding = paddingRect.left.toDp()
        val topPadding = paddingRect.top.toDp()
        val bottomPadding = paddingRect.bottom.toDp()
        // getPadding fills the Rect with per-side padding amounts, so right and bottom are insets,
        // not coordinates.
        val endPadding = paddingRect.right.toDp()
        Box(
            modifier = Modifier.padding(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = bottomPadding
            )
        ) {
            // Content is placed inside the nine-patch padding area, drawn above the image.
            content()
        }
    }
}
