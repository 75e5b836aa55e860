/*
 * Receives WeChat payment results and reports them to the rest of the app. As with the login
 * entry, onCreate and onNewIntent pass the intent to WxHelper.api.handleIntent, which calls
 * onResp. Only pay responses are handled: code 0 posts "wxPaySucceed", -1 shows an error toast,
 * and -2 shows a cancel toast and posts "payCancel". Any other pay code just closes the screen,
 * and non-pay responses leave it open.
 */
package com.allavel.ayqr.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.allavel.ayqr.helper.WxHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        WxHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the stored intent in step with the newest callback before it is handled.
        this.intent = intent

        WxHelper.api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.d("onResp: code:${resp.errCode},str:${resp.errStr}")
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // Success shows no toast here; reacting to it is left to "wxPaySucceed" listeners.
                0 -> LiveEventBus.get<Boolean>("wxPaySucceed").post(true)
                -1 -> Toaster.show("支付错误")
                -2 -> {
                    Toaster.show("支付取消")
                    LiveEventBus.get<Boolean>("payCancel").post(true)
                }
            }

            finish()
        }
    }

    override fun onReq(resp: BaseReq) {

    }
}
