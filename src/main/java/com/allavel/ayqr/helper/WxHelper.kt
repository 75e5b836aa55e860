/*
 * Wraps the WeChat Open SDK for login, payment, opening the WeChat app, and sharing text or web
 * links to a chat or to Moments. All calls go through one lazily created IWXAPI, registered with
 * the app id on first use. Each action first checks that WeChat is installed and shows a toast
 * instead of sending when it is not. Requests are only sent from here, and no result is read back
 * in this object.
 */
package com.allavel.ayqr.helper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.Toaster
import com.allavel.ayqr.App
import com.allavel.ayqr.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxHelper {
    /**
     * Built on first access with the application context, so it can be used from any screen, and
     * registerApp runs before the first sendReq.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(App.context, "YOUR_WX_APP_ID").also {
            it.registerApp("YOUR_WX_APP_ID")
        }
    }

    fun login() {
        if (!api.isWXAppInstalled) {
            Toaster.show("您还未安装微信客户端！")
            return
        }
        // Requests authorization with the user-info scope. The state string comes back in the auth
        // response, where it can be compared.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
    }

    fun goWeChat() {
        if (!api.isWXAppInstalled) {
            Toaster.show("您还未安装微信客户端！")
            return
        }
        try {
            val uri = Uri.parse("weixin://")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            ActivityUtils.getTopActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun pay(prepayId: String, nonceStr: String, timeStamp: String, paySign: String) {
        if (!api.isWXAppInstalled) {
            Toaster.show("您还未安装微信客户端！")
            return
        }
        val mchId = "YOUR_WX_PARTNER_ID"
        // Only packageValue and the merchant id are fixed here. prepayId, nonceStr, timeStamp and
        // paySign are passed through unchanged, so they must already match one another as issued
        // for this order.
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = mchId
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = paySign
        api.sendReq(req)
    }

    fun shareTextToWx(text: String) {
        shareText(text, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareTextToFriendCircle(text: String) {
        shareText(text, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * scene picks the target: WXSceneSession sends to a chat, WXSceneTimeline posts to Moments.
     */
    private fun shareText(text: String, scene: Int) {
        if (!api.isWXAppInstalled) {
            Toaster.show("您还未安装微信客户端！")
            return
        }
        val textObject = WXTextObject().also {
            it.text = text
        }
        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        msg.description = text
        val req = SendMessageToWX.Req().also {
            it.transaction = buildTransaction("text")
            it.message = msg
            it.scene = scene
        }
        api.sendReq(req)
    }

    fun shareHtmlToWx(url: String, title: String, desc: String) {
        shareHtml(url, title, desc, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareHtmlToFriendCircle(url: String, title: String, desc: String) {
        shareHtml(url, title, desc, SendMessageToWX.Req.WXSceneTimeline)
    }

    private fun shareHtml(url: String, title: String, desc: String, scene: Int) {
        if (!api.isWXAppInstalled) {
            Toaster.show("您还未安装微信客户端！")
            return
        }
        val webPage = WXWebpageObject().also {
            it.webpageUrl = url
        }
        val msg = WXMediaMessage(webPage).also {
            it.title = title
            it.description = desc
        }
        // The launcher icon is scaled to 150x150 as the link thumbnail, and the full-size decode
        // is recycled right away to free its memory.
        val bitmap = BitmapFactory.decodeResource(App.context.resources, R.mipmap.ic_launcher)
        val resizeBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        bitmap.recycle()
        msg.thumbData = Utils.bmpToByteArray(resizeBmp, true)
        val req = SendMessageToWX.Req().also {
            it.transaction = buildTransaction("webpage")
            it.message = msg
            it.scene = scene
        }
        api.sendReq(req)
    }

    /**
     * Tags each request with its type plus the current millisecond count, e.g. "webpage" followed
     * by the millis, so a response can be told apart by type.
     */
    private fun buildTransaction(type: String) = type + System.currentTimeMillis()
}
