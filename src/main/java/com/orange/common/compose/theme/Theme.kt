/*
 * Wraps content in MaterialTheme with a color scheme picked in order. The system's dynamic scheme
 * is used when dynamicColor is set on Android 12 (API 31) or newer; otherwise a dark or light
 * scheme is built around the fixed Primary color.
 */
package com.orange.common.compose.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

private val Primary = Color(0xFFFE3453)

/**
 * 应用主题；dynamicColor 在 Android 12 及以上取系统配色，isPreview 让内容按预览模式绘制
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    isPreview: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        darkTheme -> darkColorScheme(primary = Primary)
        else -> lightColorScheme(primary = Primary)
    }
    // isPreview is ORed with the inherited value, so it can switch inspection mode on for the
    // content but never switch it off inside an IDE preview.
    CompositionLocalProvider(LocalInspectionMode provides (isPreview || LocalInspectionMode.current)) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
