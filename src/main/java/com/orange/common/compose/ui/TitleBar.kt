/*
 * Draws a top bar at least 56dp tall across the full width, with a start-aligned icon, a title
 * centred in the whole bar, and optional caller content layered in the same box. One optional
 * color tints the icon and colours the title. When it is null, the icon keeps its drawable colours
 * and the title uses Color.Unspecified.
 */
package com.orange.common.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.orange.common.R
import com.orange.common.compose.ktx.modifier.throttleClick

/**
 * Preview without a color, so the icon and title keep their default colours.
 */
@Preview
@Composable
fun PrevTitleBar() {
    TitleBar(leftIconClick = {
    }, title = "关于我们")
}

@Preview
@Composable
fun PrevTitleBarWhite() {
    TitleBar(color = Color.White, leftIconClick = {
    }, title = "关于我们")
}

@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    color: Color? = null,
    @DrawableRes leftIcon: Int = R.drawable.titlebar_return_ic,
    leftIconClick: () -> Unit,
    title: String,
    titleSize: TextUnit = 17.sp,
    titleFontWeight: FontWeight = FontWeight.Bold, content: @Composable BoxScope.() -> Unit = {}) {
    Box(modifier = modifier
        .fillMaxWidth()
        .sizeIn(minHeight = 56.dp)) {
        // The image's 20dp padding on each side plus its 11dp width makes a 51dp-wide, 56dp-tall
        // touch target, larger than the icon itself.
        Box(
            modifier = Modifier
                .height(56.dp)
                .align(Alignment.CenterStart)
                .throttleClick(onClick = leftIconClick)
        ) {
            Image(
                painter = painterResource(leftIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .width(11.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillWidth,
                colorFilter = color?.let { ColorFilter.tint(color = it) }
            )
        }
        // The title is centred on the full bar, not on the space beside the icon, so a long title
        // can overlap the icon.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = color ?: Color.Unspecified,
            fontSize = titleSize,
            fontWeight = titleFontWeight
        )
        // Content is drawn last, so it sits above the icon and title and can align itself through
        // BoxScope, for example at CenterEnd.
        content()
    }
}
