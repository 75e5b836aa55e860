package com.allavel.ayqr.popup

import rxhttp.wrapper.param.toAwaitResponse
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
import com.orange.common.compose.ComposePopup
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
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp

/**
 * 描述 : 开通会员继续阅读弹窗
 */
class BookVipBuyPopup(
    context: Context,
    private val bookId: Int = 0,
    val position: String,
    val title: String = "开通会员继续阅读",
    val onCloseClick: (List<VipBuyModel2>) -> Unit
) : ComposePopup(context) {
    private var state: StateModel by mutableStateOf(StateModel(State.LOADING))
    private val models = mutableStateListOf<VipBuyModel2>()
    private var wechatModels = emptyList<VipBuyModel2>()
    private var alipayModels = emptyList<VipBuyModel2>()
    private var wxBuySucceedPopup: VipBuySucceedPopup? = null
    private var payChecked: PaymentType by mutableStateOf(PaymentType.Alipay())
    private var checkedModel: VipBuyModel2? by mutableStateOf(null)
    private var privacyChecked: Boolean by mutableStateOf(false)


    override fun initData() {
        ReportHelper.report("sub_page", bookId)
        loadIndex()
        //监听微信支付成功，刷新用户信息并显示开通成功弹窗
        LiveEventBus.get("wxPaySucceed", Boolean::class.java).observe(this) {
            if (it) {
                // This scope is not tied to the popup, so the user refresh still finishes if the
                // popup closes first.
                CoroutineScope(Dispatchers.Main).launch { UserHelper.loadUserInfo() }
                // Only the WeChat branch of pay sets this popup, so the event does nothing unless
                // a WeChat order was started here.
                wxBuySucceedPopup?.show()
            }
        }
    }

    private fun loadIndex() {
        lifecycleScope.launch {
            val data = RxHttp.postForm("/v1.order/")
                .setAssemblyEnabled(true)
                .setConverter(GsonConverter.create())
                .add("position", "pay_pop")
                .setCacheMode(CacheMode.ONLY_NETWORK)
                .toAwaitResponse<OrderData>()
                .tryAwait { t ->
                    state = StateModel(State.ERROR)
                    // tryAwait returns null here, so the content step below is skipped and the
                    // error layout stays.
                    Toaster.show(t.msg)
                }
            data?.apply {
                // Clearing first stops a retry from adding the same entries twice.
                models.clear()
                alipayModels = alipayList
                wechatModels = wechatList
                // Alipay entries are shown first to match the default payChecked value.
                models.addAll(alipayModels)
                // With an empty list, checkedModel keeps whatever value it had before.
                if (models.isNotEmpty()) {
                    checkedModel = models.find { it.checked }
                }
                state = StateModel(State.CONTENT)
            }
        }
    }

    @Composable
    override fun Content() {
        AppTheme(
            dynamicColor = true
        ) {
            //加载 & 异常状态
            StateLayout(
                state = state,
                retryAction = { loadIndex() }
            ) {
                BookVipBuyPopupContent(
                    title = title,
                    models = models,
                    onCloseClick = {
                        dismiss()
                        onCloseClick(models)
                    },
                    checkedModel = checkedModel,
                    onSetCheckedModel = { model ->
                        if (!model.checked) {
                            // Unchecking the previous entry first keeps at most one model flagged
                            // checked in the list.
                            models.find { it.checked }?.checked = false
                            model.checked = true
                            // The flag lives on the model itself, so each payment list keeps its
                            // own selection across switches.
                            checkedModel = model
                        }
                    },
                    onPrivacyCheckedClick = { privacyChecked = !privacyChecked },
                    privacyChecked = privacyChecked,
                    onPayClick = {
                        context.auditNeedLogin {
                            // Agreeing in the tips popup sets privacyChecked, so the next tap pays
                            // directly.
                            if (privacyChecked) {
                                showPaymentMethodPopup()
                            } else {
                                SubscriptionTipsPopup(
                                    continueClick = { it.dismiss() },
                                    openSubClick = {
                                        it.dismiss()
                                        privacyChecked = true
                                        showPaymentMethodPopup()
                                    },
                                    autoSub = checkNotNull(checkedModel).autoSub
                                ).show()
                            }
                        }
                    },
                    payChecked = payChecked,
                    onPaymentTypeChange = {
                        payChecked = it
                        models.clear()
                        models.addAll(if (payChecked is PaymentType.Alipay) alipayModels else wechatModels)
                        checkedModel = models.find { it.checked }
                    }
                )
            }
        }
    }

    //用当前选中的套餐和支付方式发起支付
    private fun showPaymentMethodPopup() {
        // Requires a selected package; with no model checked, checkNotNull throws
        // IllegalStateException.
        pay(checkNotNull(checkedModel), payChecked)
    }

    private fun pay(vipModel: VipBuyModel2, paymentType: PaymentType, popup: BasePopupView? = null) {
        loadingLaunch {
            // The first callback handles direct success; the second only prepares the WeChat
            // popup, which the wxPaySucceed event shows.
            PayHelper.openVip(activity, bookId, position, vipModel, paymentType, it, {
                //更新用户信息
                UserHelper.loadUserInfo()
                //开通成功弹窗
                VipBuySucceedPopup(vipModel.typeString, vipModel.title, amount = vipModel.amount, autoSub = vipModel.autoSub)
                    .doOnDismiss {
                        // popup defaults to null, so only this popup closes unless a caller passes
                        // one.
                        popup?.dismiss()
                        dismiss()
                    }
                    .addShow()
            }, {
                //微信支付开通成功弹窗，收到 wxPaySucceed 事件后显示
                wxBuySucceedPopup = VipBuySucceedPopup(vipModel.typeString, vipModel.title, amount = vipModel.amount, autoSub = false)
                // Clearing the reference on dismiss stops a later wxPaySucceed event from showing
                // the same popup again.
                wxBuySucceedPopup?.doOnDismiss {
                    wxBuySucceedPopup = null
                    popup?.dismiss()
                    dismiss()
                }
            })
        }
    }
}
