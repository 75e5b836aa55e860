/*
 * Offers a paid trial after a failed payment. It shows dayBuyModel's price and trial length,
 * counts down to KV.threeDaysTime, and sends the trial button through an agreement check into
 * PayHelper.openVip. The paying flag links the countdown to the purchase: once pay starts, the
 * countdown's expiry no longer calls onClose. Results arrive through PayHelper's success callback,
 * or through the wxPaySucceed bus event, which shows the popup that pay prepared in
 * wxBuySucceedPopup. dayBuyModel must be set before initView runs, because the agreement text and
 * the trial button dereference it.
 */
package com.allavel.ayqr.popup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.orange.common.util.TimeUtils
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.databinding.PayFailPopup2Binding
import com.allavel.ayqr.helper.PayHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.auditNeedLogin
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.module.web.WebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayFailPopup2(
    val model: BookDetailModel,
    val position: String,
    val onClose: (BasePopupView) -> Unit
) : BasePopup<PayFailPopup2Binding>() {
    // 已发起支付时，倒计时结束不自动关闭弹窗
    var paying = false

    /**
     * The layout binds this drawable id. The checked setter keeps it in step, so toggling checked
     * swaps the checkbox image.
     */
    val checkImg = MutableLiveData(R.drawable.public_icon_check_default)
    /**
     * Whether the user accepted the agreement. openVip skips the subscription tips popup only when
     * this is true.
     */
    var checked = false
        set(value) {
            field = value
            checkImg.value = if (value)
                R.drawable.public_icon_check_selected
            else
                R.drawable.public_icon_check_default
        }

    /**
     * Child popups are kept so that onDismiss can close them together with this one.
     */
    private var paymentMethodPopup2: BasePopupView? = null

    private var subscriptionTipsPopup: BasePopupView? = null
    
    /**
     * Guards threeDayTrialCountdown against starting a second loop.
     */
    private var timeJob: Job? = null

    var dayBuyModel: VipBuyModel2? = null

    /**
     * Created by pay's second callback and shown only when wxPaySucceed arrives as true. Cleared
     * again when it is dismissed.
     */
    internal var wxBuySucceedPopup: VipBuySucceedPopup? = null

    init {
        build {
            isDestroyOnDismiss(true)
        }
    }

    override val layoutId: Int get() {
        return R.layout.pay_fail_popup_2
    }

    override fun initView() {
        binding.m = model
        binding.popup = this

        binding.amount.text = dayBuyModel?.getAmountString().toString()

        binding.desc.text = dayBuyModel?.typeDays().toString() + "天试用"

        binding.close.onClick {
            onClose(this)
        }

        binding.check.setOnClickListener {
            checked = !checked
        }

        binding.agreement.movementMethod = ClickableMovementMethod.getInstance()
        // Turns the two bracketed agreement titles in getTips2 into highlighted spans that open
        // WebActivity. The movement method set above is what makes these spans clickable.
        binding.agreement.text = dayBuyModel!!.getTips2().replaceSpan("《会员服务协议》") {
            HighlightSpan("#50687C") {
                WebActivity.start(context, "https://pages.example//vip.html")
            }
        }.replaceSpan("《自动续费服务规则》") {
            HighlightSpan("#50687C") {
                WebActivity.start(context, "https://pages.example//renew.html")
            }
        }

        binding.vipTryOut.onClick {
            context.auditNeedLogin {
                openVip(dayBuyModel!!)
            }
        }

        // Tied to this popup's lifecycle. A true value reloads user info and shows the popup pay
        // prepared; before pay has run, the safe call shows nothing.
        LiveEventBus.get("wxPaySucceed", Boolean::class.java).observe(this) { it ->
            if (it) {
                CoroutineScope(Dispatchers.Main).launch {
                    UserHelper.loadUserInfo()
                }
                wxBuySucceedPopup?.show()
            }
        }

        threeDayTrialCountdown()
    }

    /**
     * Ticks once a second until KV.threeDaysTime. At or past the target, it zeroes the stored time
     * so later reads see expiry, shows zeros, and calls onClose unless a payment is under way.
     */
    private fun threeDayTrialCountdown() {
        if (timeJob != null) {
            return
        }
        val targetTime = KV.threeDaysTime
        // Launched in the popup's lifecycleScope, so the loop stops when that lifecycle ends.
        timeJob = lifecycleScope.launch {
            while (true) {
                val duration = targetTime - System.currentTimeMillis()
                if (duration <= 0) {
                    KV.threeDaysTime = 0
                    setTime(0)
                    if (!paying) {
                        onClose(this@PayFailPopup2)
                    }
                    break
                }
                setTime(duration)
                delay(1000)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        subscriptionTipsPopup?.dismiss()
        paymentMethodPopup2?.dismiss()
    }

    /**
     * Takes milliseconds, and integer division drops the partial second. For example, 90,500 ms
     * becomes 90 seconds. Zero shows all zeros.
     */
    internal fun setTime(time: Long) {
        binding.time.text = if (time > 0) {
            TimeUtils.second2HMS(time / 1000, true)
        } else {
            "00:00:00"
        }
    }

    /**
     * When unchecked, the tips popup either just closes, or on confirm ticks the box and continues
     * to payment with the same model.
     */
    fun openVip(buyModel: VipBuyModel2) {
        if (checked) {
            showPaymentMethodPopup(buyModel)
        } else {
            subscriptionTipsPopup = SubscriptionTipsPopup({
                it.dismiss()
            }, {
                it.dismiss()
                checked = true
                showPaymentMethodPopup(buyModel)
            }, buyModel.autoSub).show()
        }
    }

    /**
     * Auto-subscription models skip the method picker and pay via Alipay. Others let
     * PaymentMethodPopup2 choose, and its dialog is passed on so it can be closed after success.
     */
    private fun showPaymentMethodPopup(checkedModel: VipBuyModel2) {
        if (checkedModel.autoSub) {
            pay(checkedModel, PaymentType.Alipay())
        } else {
            paymentMethodPopup2 = PaymentMethodPopup2({ type, dialog ->
                pay(checkedModel, type, dialog)
            }, true).show()
        }
    }

    private fun pay(vipModel: VipBuyModel2, paymentType: PaymentType, popup: BasePopupView? = null) {
        // Set before the request so the countdown cannot close the popup mid-payment. Nothing here
        // resets it.
        paying = true
        loadingLaunch {
            PayHelper.openVip(
                activity,
                model.id,
                position,
                vipModel,
                paymentType,
                it,
                {
                    // 支付成功后刷新用户信息并弹出成功弹窗
                    UserHelper.loadUserInfo()
                    // Dismissing the success popup also closes the method picker, if one was
                    // shown, and then this popup.
                    VipBuySucceedPopup(
                        vipModel.getTypeString(),
                        vipModel.title,
                        amount = vipModel.amount, showTips = vipModel.autoSub
                    ).doOnDismiss {
                        popup?.dismiss()
                        dismiss()
                    }.addShow()
                }) {
                // 微信购买成功弹窗
                wxBuySucceedPopup = VipBuySucceedPopup(
                    vipModel.getTypeString(),
                    vipModel.title,
                    amount = vipModel.amount, showTips = false
                )
                // Once dismissed, the reference is dropped, so a later bus event cannot show it
                // again.
                wxBuySucceedPopup?.doOnDismiss {
                    wxBuySucceedPopup = null
                    popup?.dismiss()
                    dismiss()
                }
            }
        }
    }
}
