/*
 * Starts VIP purchases and story unlocks by posting an order request to the server, then handing
 * the returned SubscriptionData to the Alipay or WeChat helper. openVip and unlockStory each get
 * an order through subscrpt, subscrptSign or unlock, and pass any non-null result to pay. pay
 * dismisses the optional loading popup before it launches the chosen payment. A null order
 * response ends the flow with no payment and no callback.
 */
package com.allavel.ayqr.helper

import android.app.Activity
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.allavel.ayqr.data.SubscriptionData
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.net.ktx.callPost

object PayHelper {

    suspend fun openVip(
        activity: Activity,
        bookId: Int = 0,
        position: String,
        vipModel: VipBuyModel2,
        paymentType: PaymentType,
        loadingPopup: BasePopupView? = null,
        onAlipaySucceed: suspend () -> Unit,
        onWxSucceed: suspend () -> Unit,
    ) {
        // autoSub picks the endpoint: false posts to /v1.order/subscription, true to
        // /v1.order/subscription_sign, and both send the same fields.
        val data = if (!vipModel.autoSub) {
            subscrpt(vipModel.type, paymentType.value, bookId, position)
        } else {
            subscrptSign(vipModel.type, paymentType.value, bookId, position)
        }
        // A null response skips payment, so neither callback runs and the loading popup is not
        // dismissed.
        data?.let {
            pay(activity, it, paymentType, loadingPopup, onAlipaySucceed, onWxSucceed)
        }
    }

    suspend fun unlockStory(
        activity: Activity,
        bookId: Int = 0,
        position: String,
        paymentType: PaymentType,
        loadingPopup: BasePopupView? = null,
        onAlipaySucceed: suspend () -> Unit,
        onWxSucceed: suspend () -> Unit,
    ) {
        val data = unlock(bookId, paymentType.value, position)
        data?.let {
            pay(activity, it,paymentType, loadingPopup, onAlipaySucceed, onWxSucceed)
        }
    }

    suspend fun pay(
        activity: Activity,
        payData: SubscriptionData,
        paymentType: PaymentType,
        loadingPopup: BasePopupView? = null,
        onAlipaySucceed: suspend () -> Unit,
        onWxSucceed: suspend () -> Unit,
    ) {
        // Any PaymentType other than Alipay or Wechat matches neither branch and does nothing.
        if (paymentType is PaymentType.Alipay) {
            loadingPopup?.dismiss()
            // payV2 returns whether Alipay reported success; only true runs onAlipaySucceed, and
            // false shows a failure toast.
            val success = AlipayHelper.payV2(activity, payData.getOrderInfo())
            if (success) {
                onAlipaySucceed()
            } else {
                Toaster.show("支付失败")
            }
        } else if (paymentType is PaymentType.Wechat) {
            loadingPopup?.dismiss()
            // WeChat needs the prepay id plus the nonce, timestamp and signature from pay_sign.
            WxHelper.pay(
                payData.prepay_id,
                payData.pay_sign.nonce_str,
                payData.pay_sign.timestamp,
                payData.pay_sign.pay_sign
            )

            onWxSucceed()
        }
    }

    suspend fun subscrpt(
        type: Int,
        platform: String,
        storyId: Int = 0,
        position: String,
    ): SubscriptionData? {
        // callPost posts these fields and decodes the response into SubscriptionData, or null;
        // storyId defaults to 0.
        return callPost<SubscriptionData>(
            "/v1.order/subscription",
            mapOf(
                "sub_type" to type,
                "pay_platform" to platform,
                "storyId" to storyId,
                "position" to position
            )
        )
    }

    // 自动续订
    suspend fun subscrptSign(
        type: Int,
        platform: String,
        storyId: Int = 0,
        position: String,
    ): SubscriptionData? {
        return callPost<SubscriptionData>(
            "/v1.order/subscription_sign",
            mapOf(
                "sub_type" to type,
                "pay_platform" to platform,
                "storyId" to storyId,
                "position" to position
            )
        )
    }

    suspend fun unlock(
        storyId: Int = 0,
        platform: String,
        position: String,
    ): SubscriptionData? {
        // Unlike the subscription calls, this body sends the story id under story_id and has no
        // sub_type.
        return callPost<SubscriptionData>(
            "/v1.order/unlock_story",
            mapOf(
                "pay_platform" to platform,
                "story_id" to storyId,
                "position" to position
            )
        )
    }

}
