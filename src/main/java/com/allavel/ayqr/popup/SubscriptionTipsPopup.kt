/*
 * Builds the consent dialog shown before a membership purchase. SubscriptionTipsPopup picks the
 * consent sentence by autoSub. It wires the agreement titles to open web pages in WebActivity and
 * forwards Cancel and Continue taps, with the popup itself, to its callbacks.
 * SubscriptionTipsContent draws a white rounded card holding the consent text with blue tappable
 * titles, followed by two equal-width buttons side by side.
 */
package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.module.web.WebActivity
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.ui.AnnotatedAction
import com.orange.common.compose.ui.AnnotatedText
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.WidthSpacer

/** 会员协议和自动续费服务规则提示弹窗 */
class SubscriptionTipsPopup(
    val cancelClick: (BasePopupView) -> Unit,
    val affirmClick: (BasePopupView) -> Unit,
    val autoSub: Boolean // 是否是自动包月，显示【自动续费服务规则】
) : ComposePopup() {

    /**
     * With autoSub true, the sentence names both the membership service agreement and the
     * auto-renewal rules; with false, it names only the membership agreement. The String passed to
     * each title handler is ignored, and each handler opens its own fixed page using the popup's
     * context.
     */
    @Composable
    override fun Content() = AppTheme {
        SubscriptionTipsContent(
            tips = "我已阅读并同意${if (autoSub) "《会员服务协议》《自动续费服务规则》" else "《会员服务协议》"}",
            vipAgreementClick = { WebActivity.start(context, "https://app.example//vip.html") },
            renewalAgreementClick = { WebActivity.start(context, "https://app.example//renew.html") },
            cancelClick = { cancelClick(this) },
            affirmClick = { affirmClick(this) },
        )
    }

}

/**
 * Renders the content with the auto-renewal wording and empty button handlers, so the layout can
 * be checked without a popup or real callbacks.
 */
@Composable
fun PrevSubscriptionTipsContent() {
    SubscriptionTipsContent(
        "我已阅读并同意《会员服务协议》《自动续费服务规则》",
        cancelClick = { },
        affirmClick = { }
    )
}

/**
 * Stateless layout whose defaults make every handler optional, so a caller may pass only tips.
 * Taps call the handlers directly, and nothing here dismisses the dialog.
 */
@Composable
fun SubscriptionTipsContent(
    tips: String,
    vipAgreementClick: (String) -> Unit = { },
    renewalAgreementClick: (String) -> Unit = { },
    cancelClick: () -> Unit = { },
    affirmClick: () -> Unit = { },
) {
    // The card spans the full width minus 32dp on each side, with 10dp corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        color = Color.White,
        shape = RoundedCornerShape(10.dp)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 22.dp, vertical = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both title actions are passed on every call, and the tips string decides which
            // titles actually appear in it. The titles here are the same literal strings, brackets
            // included, that the popup builds into its tips text.
            AnnotatedText(
                text = tips,
                style = TextStyle(fontSize = 14.sp, color = Color(0xFF1E1E1E)),
                annotatedActions = listOf(
                    AnnotatedAction(
                        "《会员服务协议》",
                        style = SpanStyle(color = Color(0xFF0066CA)),
                        onClick = vipAgreementClick
                    ),
                    AnnotatedAction(
                        "《自动续费服务规则》",
                        style = SpanStyle(color = Color(0xFF0066CA)),
                        onClick = renewalAgreementClick
                    )
                )
            )
            HeightSpacer(30.dp)
            // Two boxes, each weighted 1f, sit around a 15dp spacer, so each button gets half of
            // the remaining width. A 20dp corner radius on a 40dp height makes them pill-shaped.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The Cancel button is outlined only, with a light grey border and grey text, and
                // its tap goes through throttleClick.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .border(
                            1.dp,
                            color = Color(0xFFE9E9E9),
                            shape = RoundedCornerShape(20.dp),
                        )
                        .throttleClick { cancelClick.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = Color(0xFF999999), fontSize = 15.sp)
                }
                WidthSpacer(15.dp)
                // The Continue-purchase button is filled red with white text and, like Cancel,
                // routes its tap through throttleClick.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .background(
                            Color(0xFFFE3453),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .throttleClick { affirmClick.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("继续购买", color = Color.White, fontSize = 15.sp)
                }
            }
        }
    }
}
