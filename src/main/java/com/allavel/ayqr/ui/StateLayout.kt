/*
 * Shows full-screen placeholders for three screen states: loading, empty and failed load, each
 * with a preview. Each one fills its parent with a Box and centres its content through
 * Modifier.align, which overrides the Box's TopStart alignment. The empty and error layouts use
 * the same image size, spacing and grey caption colour, and differ in drawable, caption text and
 * font size. The error layout adds a tappable label that calls the caller's onRetry. None of them
 * holds state; callers decide which one to show.
 */
package com.allavel.ayqr.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.ui.HeightSpacer

import com.allavel.ayqr.R

@Preview
@Composable
fun PrevLoadingLayout() {
    LoadingLayout()
}

@Composable
internal fun LoadingLayout() {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner uses the same accent colour as the retry label's text in ErrorLayout.
        CircularProgressIndicator(
            Modifier.align(Alignment.Center),
            color = Color(0xFFFE3453)
        )
    }
}

@Preview
@Composable
fun PrevEmptyLayout() {
    EmptyLayout()
}

@Composable
internal fun EmptyLayout() {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description makes accessibility services skip the image, so the
            // caption below carries the meaning.
            Image(
                painterResource(R.drawable.public_icon_default_norecord),
                null,
                Modifier.size(57.dp, 67.dp)
            )
            HeightSpacer(12.dp)
            Text(
                "暂无内容",
                Modifier,
                Color(0XFF999999),
                fontSize = 13.sp
            )
        }
    }
}

@Preview
@Composable
fun PrevErrorLayout() {
    ErrorLayout()
}

@Composable
internal fun ErrorLayout(onRetry: () -> Unit = {}) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.public_icon_default_nonetwork),
                null,
                Modifier.size(57.dp, 67.dp)
            )
            HeightSpacer(12.dp)
            Text(
                "网络加载失败~",
                Modifier,
                Color(0XFF999999),
                fontSize = 15.sp
            )
            // Modifier order matters here. The top padding lies outside the click area, while the
            // border and the inner 33dp by 8dp padding lie inside it, so the whole bordered pill
            // is tappable. RoundedCornerShape(50) is a percentage, which gives fully rounded ends.
            Text(
                "刷新",
                Modifier
                    .padding(top = 10.dp)
                    .throttleClick(onClick = onRetry)
                    .border(0.5.dp, color = Color(0XFFFFDDE2), RoundedCornerShape(50))
                    .padding(horizontal = 33.dp, vertical = 8.dp),
                Color(0XFFFE3453),
                fontSize = 12.sp
            )
        }
    }
}
