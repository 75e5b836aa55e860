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
    fun readingKeepsProgressAndRecord() {
        val token = login()
        val first = open(10, "第一章 胶卷")
        assertNotNull(first.textView("“那扇窗以前是我们女儿的房间。”老太太说，“他走之前，把相机卖了。”那天傍晚，阿宁在窗台上摆了一盆新的绿萝，然后按下了第八次快门。"))
        val scroll = first.page.binding.scrollView
        scroll.scrollTo(0, scroll.getChildAt(0).height / 2)
        val saved = BookManager.getProgress(10)!!
        assertTrue(saved in 1..9999)
        waitUntil { server.progress(token)[10] == saved && server.readRecords(token).contains(10) }
        val y = scroll.scrollY
        first.finish()

        val again = open(10, "第一章 胶卷")
        assertEquals(y.toDouble(), again.page.binding.scrollView.scrollY.toDouble(), 2.0)
    }

    @Test
    fun likeFromBackPromptAndUnlikeWithConfirm() {
        val token = login(wechat = true)
        val activity = open(10, "第一章 胶卷")
        idle(31_000) // readPageAddLibrarySecond
        activity.onBackPressed()
        assertTrue(activity.composeShows("加入到喜欢"))
        activity.composeClick("确定")
        waitUntil { server.bookshelf(token).contains(10) }
        assertFalse(activity.isFinishing)

        val like = activity.findViewById<View>(R.id.like)
        like.performClick()
        activity.composeClick("再想想")
        assertFalse(activity.composeShows("取消喜欢"))
        like.performClick()
        activity.composeClick("确认")
        waitUntil { !server.bookshelf(token).contains(10) }
        like.performClick()
        waitUntil { server.bookshelf(token).contains(10) }
    }

    @Test
    fun catalogueOpensAnotherStoryOfTheTopic() {
        login()
        val activity = open(1, "第一章 巷口的灯")
        activity.findViewById<View>(R.id.catalogue).performClick()
        assertNotNull(activity.textView("共4章"))
        activity.click("3.海边的图书馆")
        waitUntil { activity.textView("第一章 一个人的图书馆") != null }
        assertEquals(2, activity.pager.currentItem)
        assertFalse(activity.pager.isUserInputEnabled)
    }

    @Test
    fun rewardAdUnlocksALockedStory() {
        val token = login()
        onMain { AdPoolUtils.requestAdPool() }
        val activity = open(3, "第一章 末班车")
        val last = "老人转过头，从口袋里掏出另一张车票，票面写着同样的日期。他说：“我坐了十五年的车，总算有人来接我下车了。”"
        assertNull(activity.textView(last))
        assertNull(activity.textView("— 全文完 —"))
        assertNotNull(activity.textView("看视频解锁全文"))

        activity.click("看视频解锁全文")
        waitUntil { activity.textView(last) != null }
        assertTrue(server.unlocks(token).containsKey(3))
        assertNotNull(activity.textView("— 全文完 —"))
        assertNull(activity.textView("看视频解锁全文"))
    }

    @Test
    fun singleStoryPurchaseStaysUnpaidAndLocked() {
        val token = login()
        val activity = open(12, "第一章 节气")
        val last = "每年小满节气，她都会给奶奶端一碗新麦粥。奶奶总是说，今年的麦子比去年又饱满了一点点。小满笑着说，一点点就够了。"
        assertNull(activity.textView(last))
        val scroll = activity.page.binding.scrollView
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        waitUntil { activity.composeShows("开通会员继续阅读") }

        activity.composeClick() // the close icon
        waitUntil { activity.textView("只要2.99元") != null }
        activity.findViewById<View>(R.id.unlock).performClick()
        waitUntil { activity.window.decorView.findViewById<View>(R.id.ok)?.isShown == true }
        activity.window.decorView.findViewById<View>(R.id.ok).performClick()
        waitUntil { server.orders(token).isNotEmpty() }
        idle(1000)
        val order = server.orders(token).single()
        assertEquals("story", order["kind"])
        assertEquals("unpaid", order["status"])
        assertNull(activity.textView(last))
    }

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
