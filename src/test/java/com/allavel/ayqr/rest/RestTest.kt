/*
 * Checks three app-wide behaviours from JUnit: TH's HTML mapping and its link listeners, the
 * prompt shown when a saved session was ended by a later login on another device, and
 * TestActivity's base-URL switch. Compose screens are read through the nodes, clickables and
 * tapCompose helpers, which pair a text with a semantics node. Network steps run in onMain, which
 * blocks until its MainScope job has completed.
 */
package com.allavel.ayqr.rest

import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.LoginData
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.login.LoginActivity
import com.allavel.ayqr.module.vip.VipBuyActivity
import com.allavel.ayqr.net.Url
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.test.TestActivity
import com.allavel.ayqr.util.TH
import com.allavel.ayqr.vip.clickables
import com.allavel.ayqr.vip.nodes
import com.allavel.ayqr.vip.tapCompose
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The global answer to a session ended elsewhere, the test screen, and the mapped strings. */
class RestTest : AppTest() {

    @Test
    fun mappedHtmlKeepsItsPercentAndItsLinkCallsTheListener() {
        // The % in the mapped value has to survive decoding. htmlDecode drops the anchor tag but
        // keeps its text, and addClickListener puts a single ClickableSpan over that text whose
        // click hands the href to the lambda.
        TH.put("th_offer", "满100%减 <a href=\"https://books.example/offer\">详情</a>")
        val text = TH.htmlDecode("th_offer")
        assertEquals("满100%减 详情", text.toString())
        var opened = ""
        val linked = TH.addClickListener(text, Color.RED) { opened = it }
        val spans = linked.getSpans(0, linked.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        spans[0].onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals("https://books.example/offer", opened)
    }

    /**
     * Returns nothing; the caller only waits until the job has completed.
     */
    private fun onMain(block: suspend () -> Unit) {
        val job = MainScope().launch { block() }
        waitUntil { job.isCompleted }
    }

    /** On a phone with [device], a guest that then logs in with WeChat [code]. */
    private fun weChatOn(device: String, code: String) = onMain {
        // Setting oaid before each login makes the two logins come from separate devices.
        KV.oaid = device
        UserHelper.guestLogin()
        val data = callPost<LoginData>("/v1.login/wechat", mapOf("code" to code))!!
        UserHelper.saveLoginInfo(UserData(data.user_id, data.token))
    }

    @Test
    fun loggedInElsewhereAsksAndContinuesToLogin() {
        val code = UUID.randomUUID().toString()
        weChatOn("phone-a", code)
        val mine = UserHelper.user.copy()
        // The same code on phone-b logs the same account in again. mine still holds phone-a's
        // earlier session.
        weChatOn("phone-b", code)
        // Back on the first phone, whose session the second login ended.
        KV.oaid = "phone-a"
        // Restoring the saved user puts phone-a's ended token back in use for the screen built
        // next.
        UserHelper.saveLoginInfo(mine)
        val activity = Robolectric.buildActivity(VipBuyActivity::class.java).setup().get()
        // Waits until the prompt offering to continue to login shows up on that screen.
        waitUntil { clickables(activity.window.decorView).any { "继续登录" in it.first } }
        assertTrue(nodes(activity.window.decorView).any { it.first == "帐号已在别处登录" })
        tapCompose(activity.window.decorView, "继续登录")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Continuing clears the token and opens LoginActivity.
        assertEquals("", UserHelper.user.token)
    }

    @Test
    fun testScreenShowsAndSwitchesTheBaseUrl() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The screen's label is a fixed prefix followed by the current Url.baseUrl.
        assertTrue(nodes(root).any { it.first == "当前环境" + Url.baseUrl })
        // Six unlabelled buttons: debug, release, test, then play, pause, stop.
        val buttons = clickables(root)
        assertEquals(6, buttons.size)
        // Index 1 picks the second option. Switching stores the new base in KV and shows a toast
        // that asks for a restart.
        buttons[1].second.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { KV.baseUrl == "https://api.example" }
        assertEquals("数据已清理，请重启app", ShadowToast.getTextOfLatestToast())
    }
}
