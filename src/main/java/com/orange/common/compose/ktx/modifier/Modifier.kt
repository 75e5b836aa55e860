/*
 * Compose helpers: throttleClick keeps the time of the last accepted tap in state remembered per
 * composed element and runs onClick only once interval ms have passed since that tap; toDp
 * converts a pixel Int using the current density.
 */
package com.orange.common.compose.ktx.modifier

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * 防抖点击：interval 毫秒内只响应第一次
 */
fun Modifier.throttleClick(interval: Long = 500, onClick: () -> Unit): Modifier = composed {
    val last = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (now - last.longValue >= interval) {
            last.longValue = now
            onClick()
        }
    }
}

/**
 * 像素转 Dp
 */
@Composable
fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }
