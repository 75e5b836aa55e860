/*
 * Shows a bottom sheet that loads membership plans, lets the user pick a payment type, a plan and
 * the agreement checkbox, and then starts payment through PayHelper. initData reports the page,
 * loads the plans and subscribes to the wxPaySucceed and payCancel bus events. Content draws
 * VipBuyPopupContent inside a StateLayout, and its callbacks change the popup's Compose state:
 * payChecked, models, checkedModel and privacyChecked. Which plan is selected is stored as the
 * mutable checked flag on each plan object, so every plan list keeps its own selection. pay
 * creates wxBuySucceedPopup, and the wxPaySucceed observer later shows it.
 */
package com.allavel.ayqr.popup

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposeBottomPopup
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.State
import com.orange.common.compose.ui.StateLayout
import com.orange.common.compose.ui.StateModel
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.data.OrderData
import com.allavel.ayqr.helper.PayHelper
import com.allavel.ayqr.helper.ReportHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.auditNeedLogin
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.ui.AnnotatedAction
import com.orange.common.compose.ui.AnnotatedText
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.Image
import com.orange.common.compose.ui.WidthSpacer
import com.allavel.ayqr.R
import com.allavel.ayqr.module.web.WebActivity

class VipBuyPopup(context: Context, private val bookId: Int = 0, val position: String) : ComposeBottomPopup(context) {
    // Shown once the WeChat payment success event arrives
    private var wxBuySucceedPopup: VipBuySucceedPopup? = null
    /**
     * Starts as LOADING and is set to ERROR or CONTENT only by loadIndex, which the StateLayout
     * retry also calls.
     */
    private var state: StateModel by mutableStateOf(StateModel(State.LOADING))
    /**
     * A snapshot list, so replacing its contents recomposes the plan row; it always holds a copy
     * of either alipayModels or wechatModels.
     */
    private val models = mutableStateListOf<VipBuyModel2>()
    private var wechatModels: List<VipBuyModel2> = emptyList()
    private var alipayModels: List<VipBuyModel2> = emptyList()
    private var checkedModel: VipBuyModel2? by mutableStateOf(null)
    private var privacyChecked: Boolean by mutableStateOf(false)
    /**
     * Defaults to Alipay to match loadIndex, which fills models from alipayModels first.
     */
    private var payChecked: PaymentType by mutableStateOf(PaymentType.Alipay())

    /**
     * The sheet closes on back press or an outside touch, and it cannot be dragged.
     */
    init {
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
            enableDrag(false)
            isDestroyOnDismiss(true)
        }
    }

    override fun initData() {
        ReportHelper.report("sub_page", bookId)
        loadIndex()
        // The first callback passed to PayHelper.openVip shows its own success popup, while the
        // second only stores wxBuySucceedPopup, so that popup appears here only after a true event
        // and only if pay has set it.
        LiveEventBus.get("wxPaySucceed", Boolean::class.javaObjectType).observe(this) {
            if (it) {
                // Runs on a standalone main-thread scope rather than lifecycleScope, so dismissing
                // the popup does not cancel this user-info refresh.
                CoroutineScope(Dispatchers.Main).launch {
                    UserHelper.loadUserInfo()
                }
                wxBuySucceedPopup?.show()
            }
        }
        // Reacts to every payCancel event whatever its value: it hides this sheet and offers a
        // popup whose first action closes both popups and whose second retries pay with the
        // current plan and payment type.
        LiveEventBus.get("payCancel", Boolean::class.javaObjectType).observe(this) {
            visibility = INVISIBLE
            SubscriptionCancelPopup(context, {
                it.dismiss()
                dismiss()
            }) {
                it.dismiss()
                pay(checkedModel!!, payChecked)
            }.show()
        }
    }

    private fun loadIndex() {
        lifecycleScope.launch {
            // The error block marks the layout as ERROR and toasts the message; the apply block
            // runs only when a result is returned.
            callPost<OrderData>("/v1.order/", mapOf("position" to "user_page")) {
                state = StateModel(State.ERROR)
                Toaster.show(it.msg)
            }?.apply {
                models.clear()
                alipayModels = alipayList
                wechatModels = wechatList
                models.addAll(alipayModels)
                // checkedModel is taken from the first plan whose checked flag the server already
                // set; if the list is empty, the previous value (null at first) is kept.
                if (models.isNotEmpty()) checkedModel = models.firstOrNull { it.checked }
                state = StateModel(State.CONTENT)
            }
        }
    }

    /**
     * Both callers in this class leave popup as null, so the popup?.dismiss() calls below do
     * nothing for them.
     */
    private fun pay(vipModel: VipBuyModel2, paymentType: PaymentType, popup: BasePopupView? = null) {
        loadingLaunch { loadingPopup ->
            PayHelper.openVip(activity, bookId, position, vipModel, paymentType, loadingPopup, {
                UserHelper.loadUserInfo()
                VipBuySucceedPopup(
                    vipModel.getTypeString(),
                    vipModel.title,
                    amount = vipModel.amount,
                    showTips = vipModel.autoSub
                ).doOnDismiss {
                    popup?.dismiss()
                    dismiss()
                }.addShow()
            }) {
                // Built but not shown here; it waits for the wxPaySucceed observer in initData.
                wxBuySucceedPopup = VipBuySucceedPopup(
                    vipModel.getTypeString(),
                    vipModel.title,
                    amount = vipModel.amount,
                    showTips = false
                )
                wxBuySucceedPopup?.doOnDismiss {
                    // Clearing the field means a later wxPaySucceed event shows nothing until pay
                    // builds a new popup.
                    wxBuySucceedPopup = null
                    popup?.dismiss()
                    dismiss()
                }
            }
        }
    }

    @Composable
    override fun Content() {
        AppTheme(darkTheme = true) {
            StateLayout(stateModel = state, onRetry = {
                loadIndex()
            }) {
                // Switching the type rebuilds models from the other list and reselects that list's
                // checked plan, so checkedModel can become null if no plan there is flagged, which
                // then disables the open button at the guard below.
                VipBuyPopupContent(payChecked, {
                    payChecked = it
                    models.clear()
                    if (payChecked is PaymentType.Alipay) {
                        models.addAll(alipayModels)
                    } else {
                        models.addAll(wechatModels)
                    }
                    checkedModel = models.firstOrNull { it.checked }
                }, models, checkedModel, {
                    // Tapping the selected plan does nothing; otherwise the old flag is cleared
                    // first, so each list keeps at most one checked plan.
                    if (!it.checked) {
                        models.firstOrNull { it.checked }?.checked = false
                        it.checked = true
                        checkedModel = it
                    }
                }, privacyChecked, {
                    privacyChecked = !privacyChecked
                }) {
                    // Without a selected plan the tap is ignored; with one, the rest runs inside
                    // context.auditNeedLogin.
                    if (checkedModel != null) context.auditNeedLogin {
                        if (privacyChecked) {
                            showPaymentMethodPopup()
                        } else {
                            // Read before the tips popup opens, so the popup describes the plan
                            // that was selected when the button was tapped.
                            val autoSubscribed = checkedModel!!.autoSub
                            SubscriptionTipsPopup({
                                it.dismiss()
                            }, {
                                it.dismiss()
                                // Accepting in the tips popup also ticks the agreement, so the
                                // next tap on the open button goes straight to payment.
                                privacyChecked = true
                                showPaymentMethodPopup()
                            }, autoSubscribed).show()
                        }
                    }
                }
            }
        }
    }

    private fun showPaymentMethodPopup() = pay(checkedModel!!, payChecked)
}

/** 底部会员购买内容：支付方式、套餐、开通按钮与协议勾选 */
@Composable
fun VipBuyPopupContent(
    payType: PaymentType,
    payTypeChecked: (PaymentType) -> Unit = {},
    list: List<VipBuyModel2>,
    checkedModel: VipBuyModel2?,
    onItemClick: (VipBuyModel2) -> Unit = {},
    privacyChecked: Boolean,
    onPrivacyCheckClick: () -> Unit = {},
    onOpenClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(15.dp)
    ) {
        Text("开通会员", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black,
            modifier = Modifier.align(Alignment.CenterHorizontally))
        HeightSpacer(15.dp)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The selection is compared by subtype with `is`, so the new instances created here
            // still match payType.
            PayTypeItem(Modifier.weight(1f), PaymentType.Alipay(), payType is PaymentType.Alipay, payTypeChecked)
            PayTypeItem(Modifier.weight(1f), PaymentType.Wechat(), payType is PaymentType.Wechat, payTypeChecked)
        }
        Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(9.dp)) {
            // Each plan gets weight 1f, so plans share the row equally: for example, three plans
            // each get a third of the width left after two 9dp gaps.
            list.forEach { model ->
                VipItem(Modifier.weight(1f), model.checked, { onItemClick(model) }, model.mark, model.title,
                    model.getAmountString(), model.desc, model.showNewYearTip, model.showStrikethrough)
            }
        }
        // The button forwards to onOpenClick through throttleClick, and all of the guards live in
        // VipBuyPopup.Content.
        Box(
            Modifier.padding(vertical = 15.dp).fillMaxWidth().height(48.dp)
                .background(Color(0xFFFE3453), RoundedCornerShape(24.dp)).throttleClick(onClick = onOpenClick),
            contentAlignment = Alignment.Center
        ) {
            Text("立即开通", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        Row(Modifier.clickable { onPrivacyCheckClick() }) {
            Image(resId = if (privacyChecked) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default,
                modifier = Modifier.padding(top = 1.5.dp).size(14.dp))
            WidthSpacer(5.dp)
            // The tips text comes from the selected plan and is blank when checkedModel is null;
            // each action opens its agreement page in WebActivity.
            AnnotatedText(
                text = checkedModel?.getTips() ?: "",
                style = TextStyle(color = Color(0xFF999999), fontSize = 12.sp),
                annotatedActions = listOf(
                    AnnotatedAction("《会员服务协议》", SpanStyle(color = Color(0xFF1A83EC))) {
                        WebActivity.start(context, "https://app.example//vip.html")
                    },
                    AnnotatedAction("《自动续费服务规则》", SpanStyle(color = Color(0xFF1A83EC))) {
                        WebActivity.start(context, "https://app.example//renew.html")
                    }
                )
            )
        }
    }
}

/** 支付方式按钮，选中时描红边 */
@Composable
fun PayTypeItem(modifier: Modifier, type: PaymentType, checked: Boolean, onChecked: (PaymentType) -> Unit = {}) {
    Row(
        modifier.border(1.dp, if (checked) Color(0xFFFE3453) else Color(0xFFE6E6E6), RoundedCornerShape(10.dp))
            .clickable { if (!checked) onChecked(type) }.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        Image(resId = type.icon, modifier = Modifier.padding(end = 5.dp).size(20.dp))
        Text(type.title, fontSize = 15.sp, color = Color(0xFF333333))
    }
}
