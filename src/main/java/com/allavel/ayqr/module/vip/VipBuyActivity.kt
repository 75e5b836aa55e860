/*
 * Lets the user pick one of three VIP plans, accept the service agreement, choose a payment
 * method, and pay with Alipay or WeChat. The plan list and the current selection live in the view
 * model. The buy button reads the checked plan, asks for consent if the agreement box is unticked,
 * then opens the payment popup. Alipay reports its result inline, so the success popup shows at
 * once. WeChat's result arrives later on the event bus, so its success popup is built ahead of
 * time and held in a field until observeLiveBus shows it. Dismissing either success popup finishes
 * the activity.
 */
package com.allavel.ayqr.module.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.bundle
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.newTask
import com.orange.common.ktx.onClick
import com.orange.common.ktx.withArguments
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.VipBuyActivityBinding
import com.allavel.ayqr.helper.AlipayHelper
import com.allavel.ayqr.helper.ReportHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.helper.WxHelper
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel
import com.allavel.ayqr.module.web.WebActivity
import com.allavel.ayqr.popup.PaymentMethodPopup
import com.allavel.ayqr.popup.SubscriptionTipsPopup
import com.allavel.ayqr.popup.VipBuySucceedPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VipBuyActivity : BaseActivity<VipBuyActivityBinding>() {

    override val viewModel: VipBuyViewModel by viewModels()

    override val layoutId get() = R.layout.vip_buy_activity

    override fun initView() {
        immersionBar {
            statusBarDarkFont(true)
            titleBar(binding.close)
        }
        binding.close.onClick {
            finish()
        }
        // Indices 0, 1 and 2 tie the three plan views to the view model's selection, which
        // getCheckedModel later resolves to a plan.
        binding.buy1.onClick { viewModel.checked(0) }
        binding.buy2.onClick { viewModel.checked(1) }
        binding.buy3.onClick { viewModel.checked(2) }

        // Without this movement method the HighlightSpan never receives taps, so the agreement
        // link would not open.
        binding.tips.movementMethod = ClickableMovementMethod.getInstance()
        binding.tips.text = "我已阅读并同意《会员服务协议》".replaceSpan("《会员服务协议》") {
            HighlightSpan(color = Color.BLACK) {
                WebActivity.start(this, "https://vendor.example//vip.html")
            }
        }

        binding.renewalRule.onClick {
            WebActivity.start(this, "https://vendor.example//renew.html")
        }
        binding.openImmediately.onClick {
            // Does nothing when getCheckedModel returns null.
            val buyModel = viewModel.getCheckedModel() ?: return@onClick

            if (binding.checkBox.isChecked) {
                showPaymentMethodPopup(buyModel)
            } else {
                // With the box unticked, the user must confirm in the tips popup. Confirming ticks
                // the box and continues to payment, while cancelling only closes the popup.
                SubscriptionTipsPopup(autoSub = buyModel.autoSub, cancelClick = {
                    it.dismiss()
                }, affirmClick = {
                    it.dismiss()
                    binding.checkBox.isChecked = true
                    showPaymentMethodPopup(buyModel)
                }).show()
            }

        }
    }

    fun showPaymentMethodPopup(buyModel: VipBuyModel) {
        // WeChat is offered only for one-time purchases: auto-renewal signs through Alipay.
        PaymentMethodPopup(showWechat = !buyModel.autoSub, onClick = { type: PaymentType, popup: BasePopupView ->
            pay(buyModel, type, popup)
        }).show()
    }

    private var wxBuySucceedPopup: VipBuySucceedPopup? = null

    private fun pay(vipModel: VipBuyModel, paymentType: PaymentType, popup: BasePopupView) {
        when (paymentType) {
            is PaymentType.Alipay -> {
                loadingLaunch {
                    // One-time plans ask subscrpt for an order string, and auto-renew plans ask
                    // subscrptSign for an agreement sign string. If the response or its field is
                    // null, the coroutine ends and the payment popup stays open.
                    val signStr = if (!vipModel.autoSub) {
                        viewModel.subscrpt(vipModel.type, "alipay", bookId)?.orderStr
                    } else {
                        viewModel.subscrptSign(vipModel.type, "alipay", bookId)?.agreementSignStr
                    } ?: return@loadingLaunch

                    it.dismiss()
                    // If payV2 returns false, a failure toast is shown and the payment popup stays
                    // open, so the user can try again.
                    val ok = AlipayHelper.payV2(this@VipBuyActivity, signStr)
                    if (!ok) {
                        Toaster.show("支付失败")
                        return@loadingLaunch
                    }

                    popup.dismiss()
                    // Reloads user info before the success popup appears. The popup's dismissal
                    // closes the activity.
                    UserHelper.loadUserInfo()
                    VipBuySucceedPopup(
                        type = vipModel.typeString,
                        title = vipModel.title,
                        amount = vipModel.amount,
                        showTips = vipModel.autoSub
                    ).doOnDismiss {
                        finish()
                    }.addShow()
                }
            }
            is PaymentType.Wechat -> {
                loadingLaunch {
                    // WeChat always goes through subscrpt, matching showWechat, which hides this
                    // option for auto-renew plans. A null response leaves the payment popup open.
                    viewModel.subscrpt(vipModel.type, "wechat", bookId)?.let { data ->
                        it.dismiss()
                        // This only hands the order to the WeChat client, so the outcome is not
                        // known here.
                        WxHelper.pay(data.prepay_id, data.pay_sign.nonce_str, data.pay_sign.timestamp, data.pay_sign.pay_sign)
                        popup.dismiss()
                        // Shown once the WeChat payment result arrives on the event bus
                        wxBuySucceedPopup = VipBuySucceedPopup(
                            type = vipModel.typeString,
                            title = vipModel.title,
                            amount = vipModel.amount,
                            showTips = false
                        )
                        wxBuySucceedPopup?.doOnDismiss {
                            // Clearing the field keeps a later wxPaySucceed event from showing
                            // this popup again.
                            wxBuySucceedPopup = null
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun observeLiveBus() {
        // The observer is tied to this activity's lifecycle. False values are ignored, and when no
        // WeChat order was placed the field is null, so only user info reloads.
        LiveEventBus.get("wxPaySucceed", Boolean::class.java).observe(this, Observer {
            if (it) {
                CoroutineScope(Dispatchers.Main).launch {
                    UserHelper.loadUserInfo()
                }
                wxBuySucceedPopup?.show()
            }
        })
    }

    /**
     * Defaults to 0 when the intent has no bookId. It is sent with every order request and with
     * the page report.
     */
    val bookId: Int by bundle(0)

    override fun initData() {
        // The refresh callback loads the plans, and showLoading puts the state layout into
        // loading, which runs that callback.
        binding.state.onRefresh {
            lifecycleScope.launch {
                viewModel.loadData()
            }
        }.showLoading()

        ReportHelper.report("sub_page", bookId)
    }

    companion object {
        fun start(context: Context, bookId: Int) {
            val intent = Intent(context, VipBuyActivity::class.java)
            intent.withArguments("bookId" to bookId)
            // Starting an activity from a non-activity context requires the new-task flag.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

}
