/*
 * Shows a dialog that tries to keep a user from abandoning a membership payment. It wraps
 * SubscriptionCancelContent in the app theme and forwards both button taps, together with this
 * popup, to the caller's callbacks.
 */
package com.allavel.ayqr.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme

/** 订阅取消弹窗 */
@SuppressLint("ViewConstructor")
class SubscriptionCancelPopup(
    context: Context = ActivityUtils.getTopActivity(),
    val cancelClick: (BasePopupView) -> Unit,
    val affirmClick: (BasePopupView) -> Unit,
) : ComposePopup(context) {

    /**
     * Each wrapper passes this popup to the callback, so the caller can dismiss it. Without a
     * context argument, the top activity at construction time is used.
     */
    @Composable
    override fun Content() = AppTheme {
        SubscriptionCancelContent(
            cancelClick = { cancelClick(this) },
            affirmClick = { affirmClick(this) },
        )
    }

}

/** 支付取消挽留：cancel 放弃购买，affirm 继续支付 */
@Composable
fun SubscriptionCancelContent(cancelClick: () -> Unit = {}, affirmClick: () -> Unit = {}) =
    TipsContent("温馨提示", "会员还差一步就开通了，确定要放弃吗？", "残忍放弃", "继续支付", cancelClick, affirmClick)
