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

class VipBuyPopup(context: Context, private val bookId: Int = 0, val position: String) : ComposeBottomPopup(context) {
    // Shown once the WeChat payment success event arrives
    private var wxBuySucceedPopup: VipBuySucceedPopup? = null
    private var state: StateModel by mutableStateOf(StateModel(State.LOADING))
    private val models = mutableStateListOf<VipBuyModel2>()
    private var wechatModels: List<VipBuyModel2> = emptyList()
    private var alipayModels: List<VipBuyModel2> = emptyList()
    private var checkedModel: VipBuyModel2? by mutableStateOf(null)
    private var privacyChecked: Boolean by mutableStateOf(false)
    private var payChecked: PaymentType by mutableStateOf(PaymentType.Alipay())

    init {
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
            enableDrag(false)
            // Destroyed on dismiss, which also ends the event observers tied to this popup.
            isDestroyOnDismiss(true)
        }
    }

    override fun initData() {
        ReportHelper.report("sub_page", bookId)
        loadIndex()
        LiveEventBus.get("wxPaySucceed", Boolean::class.javaObjectType).observe(this) {
            if (it) {
                // A separate scope, so the user info refresh keeps running after this popup is
                // dismissed.
                CoroutineScope(Dispatchers.Main).launch {
                    UserHelper.loadUserInfo()
                }
                // Null when no WeChat payment was started from this popup, so the event then only
                // refreshes user info.
                wxBuySucceedPopup?.show()
            }
        }
        LiveEventBus.get("payCancel", Boolean::class.javaObjectType).observe(this) {
            // Hidden rather than dismissed, so retrying can still pay with the current plan and
            // payment type.
            visibility = INVISIBLE
            SubscriptionCancelPopup(context, {
                it.dismiss()
                dismiss()
            }) {
                it.dismiss()
                // Retrying needs checkedModel to be non-null.
                pay(checkedModel!!, payChecked)
            }.show()
        }
    }

    private fun loadIndex() {
        lifecycleScope.launch {
            callPost<OrderData>("/v1.order/", mapOf("position" to "user_page")) {
                state = StateModel(State.ERROR)
                Toaster.show(it.msg)
            }?.apply {
                models.clear()
                alipayModels = alipayList
                wechatModels = wechatList
                // The Alipay list is shown first, matching the Alipay default of payChecked.
                models.addAll(alipayModels)
                // checkedModel stays null when no plan in the list is flagged checked.
                if (models.isNotEmpty()) checkedModel = models.firstOrNull { it.checked }
                state = StateModel(State.CONTENT)
            }
        }
    }

    private fun pay(vipModel: VipBuyModel2, paymentType: PaymentType, popup: BasePopupView? = null) {
        loadingLaunch { loadingPopup ->
            PayHelper.openVip(activity, bookId, position, vipModel, paymentType, loadingPopup, {
                UserHelper.loadUserInfo()
                VipBuySucceedPopup(
                    vipModel.typeString,
                    vipModel.title,
                    amount = vipModel.amount,
                    autoSubscribed = vipModel.autoSub
                ).doOnDismiss {
                    popup?.dismiss()
                    dismiss()
                }.addShow()
            }) {
                // WeChat payment completes outside the app, so the success popup is only prepared
                // here and shown later, when the "wxPaySucceed" event arrives.
                wxBuySucceedPopup = VipBuySucceedPopup(
                    vipModel.typeString,
                    vipModel.title,
                    amount = vipModel.amount,
                    autoSubscribed = false
                )
                wxBuySucceedPopup?.doOnDismiss {
                    // Cleared so a later "wxPaySucceed" event cannot show this success popup a
                    // second time.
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
            StateLayout(state = state, onRetry = {
                loadIndex()
            }) {
                VipBuyPopupContent(payChecked, {
                    payChecked = it
                    // Switching payment type rebuilds the list from the cached lists without a new
                    // request, and resets the selection to the plan flagged in that list.
                    models.clear()
                    if (payChecked is PaymentType.Alipay) {
                        models.addAll(alipayModels)
                    } else {
                        models.addAll(wechatModels)
                    }
                    checkedModel = models.firstOrNull { it.checked }
                }, models, checkedModel, {
                    if (!it.checked) {
                        // Clears the previous flag first, so at most one plan is checked.
                        models.firstOrNull { it.checked }?.checked = false
                        it.checked = true
                        checkedModel = it
                    }
                }, privacyChecked, {
                    privacyChecked = !privacyChecked
                }) {
                    context.auditNeedLogin {
                        if (privacyChecked) {
                            showPaymentMethodPopup()
                        } else {
                            // Without agreement, a tips popup is shown first; accepting it ticks
                            // the agreement and continues to payment.
                            val autoSubscribed = checkedModel!!.autoSub
                            SubscriptionTipsPopup({
                                it.dismiss()
                            }, {
                                it.dismiss()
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
