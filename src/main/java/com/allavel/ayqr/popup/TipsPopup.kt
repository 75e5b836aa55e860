/*
 * Renders a confirmation dialog with a title, a description and two side-by-side buttons, cancel
 * on the left and affirm on the right. TipsPopup wraps the stateless TipsContent composable in a
 * ComposePopup and the app theme. It adapts each caller callback, which takes a BasePopupView,
 * into a no-argument lambda by passing the popup itself. Callers can then dismiss or inspect the
 * popup from inside their handler. The preview functions feed sample texts to the same composable.
 */
package com.allavel.ayqr.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.WidthSpacer

/**
 * The texts are fixed at construction, and neither callback is wrapped with a dismiss, so closing
 * the popup after a click is left to the callbacks.
 */
class TipsPopup(
    private val title: String,
    private val desc: String,
    private val cancelText: String,
    private val affirmText: String,
    private val cancelClick: (BasePopupView) -> Unit,
    private val affirmClick: (BasePopupView) -> Unit,
) : ComposePopup() {

    @Composable
    override fun Content() {
        AppTheme {
            TipsContent(
                title,
                desc,
                cancelText,
                affirmText,
                { cancelClick(this) },
                { affirmClick(this) },
            )
        }
    }

}

@Composable
fun PrevTipsContent1() {
    AppTheme {
        // This one wraps the content in AppTheme, unlike the two annotated previews below.
        TipsContent(
            title = "退出登录",
            desc = "确认要退出当前登录帐号",
            cancelText = "再想想",
            affirmText = "确认"
        )
    }
}

@Preview
@Composable
fun PrevTipsContent2() {
    TipsContent(
        title = "退出登录",
        desc = "确认要退出当前登录帐号",
        cancelText = "再想想",
        affirmText = "确认"
    )
}

@Preview
@Composable
fun PrevTipsContent3() {
    // Uses a long description to show the centred text wrapping across several lines.
    TipsContent(
        title = "注销账号",
        desc = "已认真阅读并知悉注销帐号风险，确认将[130****0000] 所绑定的帐号注销",
        cancelText = "再想想",
        affirmText = "确认"
    )
}

/**
 * Stateless layout: every text comes in as a parameter, and both click handlers default to no-ops,
 * so it can be previewed without a popup.
 */
@Composable
fun TipsContent(
    title: String,
    desc: String,
    cancelText: String,
    affirmText: String,
    cancelClick: () -> Unit = { },
    affirmClick: () -> Unit = { }
) {
    // The 32dp horizontal padding keeps the white card inset from the screen edges while it fills
    // the width.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(start = 22.dp, end = 22.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeightSpacer(30.dp)
            Text(
                text = title,
                color = Color(0xFF1E1E1E),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            HeightSpacer(30.dp)
            Text(
                text = desc,
                color = Color(0xFF1E1E1E),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            HeightSpacer(30.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight(1f), so they split the row's width equally after the
                // 15dp spacer.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .border(1.dp, Color(0xFFE9E9E9), RoundedCornerShape(20.dp))
                        .throttleClick(onClick = cancelClick),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = cancelText, color = Color(0xFF999999), fontSize = 15.sp)
                }
                WidthSpacer(15.dp)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .background(Color(0xFFFE3453), RoundedCornerShape(20.dp))
                        .throttleClick(onClick = affirmClick),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = affirmText, color = Color.White, fontSize = 15.sp)
                }
            }
        }
    }
}
