package com.allavel.ayqr.my

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.LoginData
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.net.ktx.callPost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** Users made the way the app makes them, and Compose texts read and tapped through semantics. */
abstract class ScreenTest : AppTest() {

    /** Waits for [done] while the app's clock runs on (its delays, frames and animations pass). */
    fun waitFor(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /** Taps [view] as a person does, a moment after the last tap (the app drops taps closer than half a second). */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        waitFor { true }
    }

    /** Runs [block] on the main thread, as the screens do, until it ends. */
    fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    private suspend fun newGuest(): String {
        KV.oaid = UUID.randomUUID().toString()
        check(UserHelper.guestLogin() && UserHelper.loadUserInfo())
        return UserHelper.user.token
    }

    /** A new guest (a device of its own) with its profile loaded; returns its token. */
    fun guest(): String = onMain { newGuest() }

    /** A WeChat user, logged in as WXEntryActivity does once WeChat hands back [code]. */
    fun wechat(code: String = UUID.randomUUID().toString()): String = onMain {
        newGuest()
        val data = callPost<LoginData>("/v1.login/wechat", mapOf("code" to code))!!
        UserHelper.saveLoginInfo(UserData(data.user_id, data.token))
        check(UserHelper.loadUserInfo())
        data.token
    }

    /** A request through the app's network layer, as the signed-in user. */
    fun post(path: String, vararg params: Pair<String, Any>) = onMain { checkNotNull(callPost<Any>(path, mapOf(*params))) }

    /** MainActivity, switched to the bottom tab titled [tab]. */
    fun main(tab: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        var v: View = textView(tab)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
    }

    private fun Activity.nodes(): List<SemanticsNode> = views(window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The texts Compose shows in this window. */
    fun Activity.composeTexts(): List<String> =
        nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element that shows [text]. */
    fun Activity.composeClick(text: String) {
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { true }
    }
}
