package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.module.web.WebActivity

/** 会员协议和自动续费服务规则提示弹窗 */
class SubscriptionTipsPopup(
    val cancelClick: (BasePopupView) -> Unit,
    val affirmClick: (BasePopupView) -> Unit,
    val autoSub: Boolean // 是否是自动包月，显示【自动续费服务规则】
) : ComposePopup() {

    @Composable
    override fun Content() = AppTheme {
        // The renewal-rules title appears in the consent text only when autoSub is true. Both
        // button callbacks receive this popup.
        SubscriptionTipsContent(
            content = "我已阅读并同意${if (autoSub) "《会员服务协议》《自动续费服务规则》" else "《会员服务协议》"}",
            conventionClick = { WebActivity.start(context, "https://app.example//vip.html") },
            renewClick = { WebActivity.start(context, "https://app.example//renew.html") },
            cancelClick = { cancelClick(this) },
            affirmClick = { affirmClick(this) },
        )
    }

}
