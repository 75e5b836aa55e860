/*
 * Provides image composables that work in both previews and the running app. The general overload
 * checks LocalInspectionMode: in a preview it draws a random-colour box for a String model and a
 * painter resource for an Int id, and draws nothing for any other model type. Outside a preview,
 * it passes the model, placeholder, error painter and scale to Coil's AsyncImage. The url overload
 * forwards to the general overload with Crop as its default scale. The resId overload draws the
 * resource directly and never checks inspection mode.
 */
package com.orange.common.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import kotlin.random.Random

@Composable
fun Image(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
    error: Painter? = null
) {
    if (LocalInspectionMode.current) {
        // inspection 模式下：字符串地址用随机色块，资源 id 直接加载
        when (model) {
            is String -> Box(
                modifier = modifier
                    .background(randomColor())
            )
            is Int -> Image(
                painter = painterResource(id = model),
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale,
            )
            else -> {}
        }
    } else {
        // The placeholder and error painters take effect only on this branch, because the preview
        // branch ignores them.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
            contentScale = contentScale,
        )
    }
}

/**
 * 网络图片
 */
@Composable
fun Image(
    modifier: Modifier = Modifier,
    url: String?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter? = null,
    error: Painter? = null
) = Image(modifier = modifier, model = url, contentScale = contentScale, placeholder = placeholder, error = error)

/**
 * 本地图片资源
 */
@Composable
fun Image(resId: Int, modifier: Modifier = Modifier) =
    Image(painter = painterResource(id = resId), contentDescription = null, modifier = modifier)

/**
 * Each channel is drawn from 0 to 255 inclusive because the until bound is exclusive. Nothing
 * remembers the result, so the preview box gets a new colour each time it recomposes.
 */
fun randomColor(): Color {
    val max = 255
    return Color(
        red = Random.nextInt(until = max + 1),
        green = Random.nextInt(until = max + 1),
        blue = Random.nextInt(until = max + 1),
    )
}
