/*
 * Receives WeChat SDK callbacks for login and sharing and turns them into toasts, a server login
 * or a confirmation popup. onCreate and onNewIntent both hand the incoming intent to
 * WxHelper.api.handleIntent, which calls back into onReq or onResp on this activity. A successful
 * auth response goes to sendCode, which trades the code for LoginData in a coroutine. Most paths
 * end in finish(); a successful response of an unlisted type does not.
 */
package com.allavel.ayqr.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.data.LoginData
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.helper.WxHelper
import com.allavel.ayqr.net.ktx.msg
import com.allavel.ayqr.popup.TipsPopup
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.tryAwait
import rxhttp.toAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * 微信登录回调
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No content view is set: the window still needs its owners for the Compose tips popup.
        initializeViewTreeOwners()

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        // The SDK reads the WeChat result from this intent and calls onResp or onReq on this
        // handler before returning.
        WxHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means a later getIntent returns the newest callback rather
        // than the one that first started the activity.
        setIntent(intent)
        WxHelper.api.handleIntent(intent, this)
    }

    override fun onReq(resp: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A successful response of any other type does not close the screen.
                when (resp.type) {
                    // 认证
                    ConstantsAPI.COMMAND_SENDAUTH -> sendCode((resp as SendAuth.Resp).code)
                    // 分享
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        Toaster.show("分享成功")
                        finish()
                    }
                }
            }

            // Cancel closes the screen for any response type; only the toast text depends on
            // whether it was a login.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toaster.show("登录取消")
                } else {
                    Toaster.show("操作取消")
                }
                finish()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toaster.show("请求被拒绝")
                finish()
            }

            else -> {
                // Any other error code closes the screen silently, without a toast.
                finish()
            }
        }
    }

    /**
     * typeOf(...).javaType, used to build the response parser below, needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun sendCode(code: String) {
        LogUtils.d("sendCode")
        loadingLaunch {
            // When no user is logged in, guestLogin runs first, before the login request is built.
            if (!UserHelper.isLogin) {
                UserHelper.guestLogin()
            }
            val url = "/v1.login/wechat"
            // 创建存储参数的 Map 集合
            val paramsMap = mutableMapOf<String, Any?>()
            paramsMap["code"] = code
            paramsMap["is_simulator"] = 0
            paramsMap["manufacturer"] = DeviceUtils.getManufacturer()
            paramsMap["model"] = DeviceUtils.getModel()
            paramsMap["adid_idfa"] = ""
            paramsMap["carrier"] = ""
            // The form is parsed through wrapResponseParser into LoginData. tryAwait runs the
            // block on failure and then yields null, so a failed request shows the message and
            // closes the screen.
            val data = RxHttp.postForm(url)
                .setAssemblyEnabled(true)
                .setConverter(GsonConverter.create())
                .addAll(paramsMap)
                .setCacheMode(CacheMode.ONLY_NETWORK)
                .toAwait(BaseRxHttp.wrapResponseParser<LoginData>(typeOf<LoginData>().javaType))
                .tryAwait {
                    Toaster.show(it.msg)
                    finish()
                }

            // A null result needs no handling here because the failure block has already finished
            // the activity.
            if (data != null) {
                // Only is_toggle == 1 asks the user to choose. Any other value logs in with the
                // returned user_id and token.
                if (data.is_toggle == 1) {
                    TipsPopup(
                        "温馨提示",
                        "您的账号已经绑定了其他游客账号，是否切换到已绑定的账号？",
                        "再想想",
                        "确定",
                        {
                            // The left button closes the screen without saving any login data from
                            // this response.
                            it.dismiss()
                            finish()
                        },
                        {
                            WxHelper.goWeChat()
                            finish()
                        }
                    ).show()
                } else {
                    // Credentials are stored, then user info is loaded, then "loginSucceed" is
                    // posted with an empty payload for listeners, and the screen closes.
                    UserHelper.saveLoginInfo(UserData(data.user_id, data.token))
                    UserHelper.loadUserInfo()
                    LiveEventBus.get<Any>("loginSucceed").post("")
                    finish()
                }
            }
        }
    }
}
