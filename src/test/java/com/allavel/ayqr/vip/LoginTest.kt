package com.allavel.ayqr.vip

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.login.LoginActivity
import com.allavel.ayqr.wxapi.WXEntryActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** WeChat login: the login screen, and WeChat's answer reaching WXEntryActivity. */
class LoginTest : AppTest() {

    @Before
    fun device() {
        freshActivityList()
        KV.oaid = UUID.randomUUID().toString()
    }

    fun run(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.Main).launch { block() }
        waitUntil { job.isCompleted }
    }

    /** WeChat's answer as the WeChat app sends it to the app's WXEntryActivity. */
    fun deliver(resp: BaseResp): WXEntryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    fun auth(code: String, err: Int = BaseResp.ErrCode.ERR_OK) = SendAuth.Resp().also { it.code = code; it.errCode = err }

    @Test
    fun loginScreenNeedsTheAgreementThenAsksWeChat() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.wxLogin).performClick()
        assertEquals("请同意用户协议&私隐政策", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.check).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510)) // closer taps count as one
        activity.findViewById<View>(R.id.wxLogin).performClick()
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatAuthLogsTheGuestIn() {
        run { UserHelper.guestLogin() }
        val guestToken = UserHelper.user.token
        var posted = false
        LiveEventBus.get<Any>("loginSucceed").observeForever { posted = true }
        val entry = deliver(auth("wx-code-1"))
        waitUntil { posted && UserHelper.user.token != guestToken }
        assertTrue(entry.isFinishing)
        val user = server.userByToken(UserHelper.user.token)!!
        assertEquals(0, user["is_guest"])
        assertEquals(UserHelper.user.id, user["id"])
        assertTrue(!UserHelper.isGuest)
    }

    @Test
    fun cancelledOrDeniedAuthKeepsTheGuest() {
        run { UserHelper.guestLogin() }
        val guestToken = UserHelper.user.token
        assertTrue(deliver(auth("", BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing)
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast())
        deliver(auth("", BaseResp.ErrCode.ERR_AUTH_DENIED))
        assertEquals("请求被拒绝", ShadowToast.getTextOfLatestToast())
        assertEquals(guestToken, UserHelper.user.token)
        assertEquals(1, server.userByToken(guestToken)!!["is_guest"])
    }

    @Test
    fun guestBoundToAnotherWeChatIsAskedBeforeSwitching() {
        run { UserHelper.guestLogin() }
        deliver(auth("wx-first"))
        waitUntil { !UserHelper.isGuest && UserHelper.isLogin }
        run { UserHelper.guestLogin() }
        val guestToken = UserHelper.user.token
        val entry = deliver(auth("wx-second"))
        waitUntil { clickables(entry.window.decorView).any { "再想想" in it.first } }
        assertEquals(guestToken, UserHelper.user.token)
        tapCompose(entry.window.decorView, "再想想")
        assertTrue(entry.isFinishing)
    }
}
