/*
 * Gives a fixed horizontal or vertical gap of the given Dp by wrapping Spacer with a width or
 * height modifier, so callers don't build the modifier themselves.
 */
package com.orange.common.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun WidthSpacer(value: Dp) {
    Spacer(modifier = Modifier.width(value))
}

@Composable
fun HeightSpacer(value: Dp) {
    Spacer(modifier = Modifier.height(value))
}
