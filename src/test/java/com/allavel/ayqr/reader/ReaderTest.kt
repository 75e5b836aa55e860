package com.allavel.ayqr.reader

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdPoolUtils
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.LoginData
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.book.BookFragment
import com.allavel.ayqr.module.book.BookManager
import com.allavel.ayqr.net.ktx.callPost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.UUID

/** The reader, opened as the lists open it, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTest : AppTest() {

    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    /** A guest, or (with [wechat]) a WeChat user logged in as WXEntryActivity does; returns the token. */
    private fun login(wechat: Boolean = false): String = onMain {
        KV.isAccredit = true
        KV.oaid = UUID.randomUUID().toString()
        check(UserHelper.guestLogin() && UserHelper.loadSetting())
        if (wechat) {
            val data = callPost<LoginData>("/v1.login/wechat", mapOf("code" to UUID.randomUUID().toString()))!!
            UserHelper.saveLoginInfo(UserData(data.user_id, data.token))
            check(UserHelper.loadUserInfo())
        }
        UserHelper.user.token
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** BookActivity as BookActivity.start opens it, once [text] shows. */
    private fun open(id: Int, text: String): BookActivity {
        BookActivity.start(RuntimeEnvironment.getApplication(), id)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BookActivity::class.java, intent).setup().get()
        waitUntil { activity.textView(text) != null }
        idle(300)
        return activity
    }

    private val BookActivity.pager get() = findViewById<ViewPager2>(R.id.viewPager)

    /** The page on screen. */
    private val BookActivity.page: BookFragment
        get() = supportFragmentManager.fragments.filterIsInstance<BookFragment>().first { it.isResumed }

    private fun Activity.click(text: String) = textView(text)!!.let { v ->
        generateSequence(v as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil { true }
    }

    private fun Activity.nodes() = views(window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Taps the Compose element that shows [text], or the first tappable one. */
    private fun Activity.composeClick(text: String? = null) {
        nodes().first { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                (text == null || n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(600)
    }

    private fun Activity.composeShows(text: String) =
        nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun vipReadsEverythingAndSwipesToTheNextStory() {
        val token = login()
        server.setVip(token, true)
        val activity = open(9, "第一章 请柬")
        assertNotNull(activity.textView("第二年春天，村口长出了一片从没见过的树。树开花的时候，整座山都飘着茶香。村里的孩子们在树下学会了那首老歌。"))
        assertTrue(UserHelper.isVip && activity.pager.isUserInputEnabled)

        activity.pager.beginFakeDrag()
        activity.pager.fakeDragBy(-activity.pager.height * 0.6f)
        activity.pager.endFakeDrag()
        idle(1000)
        waitUntil { activity.pager.currentItem == 2 && activity.textView("第一章 迟到的信号") != null }
    }
}
