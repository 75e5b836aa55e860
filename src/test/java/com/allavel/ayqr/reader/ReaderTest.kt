/*
 * Opens BookActivity through BookActivity.start under Robolectric, drives it through views,
 * ViewPager2 and Compose semantics, and checks both what the page shows and what the server
 * recorded for the token. login gives consent and a fresh device id, then logs in. open takes the
 * intent that start records, builds the activity from it and waits for a given text on the resumed
 * BookFragment. Every built controller is kept in opened so that close can tear it down after each
 * test, and idle and waitFor move the main looper's clock forward so that posted delays and
 * animations run.
 */
package com.allavel.ayqr.reader

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import com.allavel.ayqr.App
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
import com.allavel.ayqr.module.web.WebActivity
import com.allavel.ayqr.net.ktx.callPost
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.UUID
import stubserver.setVip

/** The reader, opened as the story lists open it, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTest : AppTest() {

    /**
     * Every controller built by open, so that close reaches each activity the test leaves alive.
     */
    private val opened = mutableListOf<ActivityController<BookActivity>>()

    /** UtilCode follows this test's app (its provider does so when a device starts the app). */
    @Before
    fun trackActivities() = Utils.init(RuntimeEnvironment.getApplication())

    /**
     * Screens end with the test, so no later test gets their events or popups; the frames they
     * asked for then run, so that Compose's (static) main dispatcher is not left waiting for one.
     */
    @After
    fun close() {
        // Activities that are already destroyed are skipped, so none goes through destroy twice.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle(1000)
    }

    /**
     * result is only set inside the launched coroutine. runCatching turns a thrown error into a
     * Result, so getOrThrow rethrows it on the test thread instead of leaving the wait to spin.
     */
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    /** Consent given, then a guest or (with [wechat]) a WeChat user logged in as WXEntryActivity does; the token. */
    private fun login(wechat: Boolean = false): String = onMain {
        // Consent is set before any login call is made.
        KV.isAccredit = true
        App.context.gotPrivacyAuth()
        // A new random oaid on every call makes each login come from a device of its own.
        KV.oaid = UUID.randomUUID().toString()
        // check fails the test, through onMain's rethrow, when either call returns false.
        check(UserHelper.guestLogin() && UserHelper.loadSetting())
        if (wechat) {
            // With wechat set, the guest session is replaced: the returned user id and token are
            // saved, and the profile is reloaded with them.
            val data = callPost<LoginData>("/v1.login/wechat", mapOf("code" to UUID.randomUUID().toString()))!!
            UserHelper.saveLoginInfo(UserData(data.user_id, data.token))
            check(UserHelper.loadUserInfo())
        }
        // The current token: the guest's, or the WeChat user's when wechat is set.
        UserHelper.user.token
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** [waitUntil], with the clock going on, for animations and posted delays. */
    private fun waitFor(done: () -> Boolean) = waitUntil { idle(20); done() }

    /** BookActivity as BookActivity.start opens it, once the page shows [text]. */
    private fun open(id: Int, text: String): BookActivity {
        // start only records the intent on the application's shadow. The test takes that intent
        // and builds the activity from it, so the activity gets the same extras that start sets.
        BookActivity.start(RuntimeEnvironment.getApplication(), id)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BookActivity::class.java, intent).also { opened += it }.setup().get()
        // Moves the clock on until the resumed page has a visible TextView whose text equals the
        // given text.
        waitFor { activity.shown(text) != null }
        // Gives work that was posted after the first display time to run before the test reads or
        // taps anything.
        idle(300)
        return activity
    }

    private val BookActivity.pager get() = findViewById<ViewPager2>(R.id.viewPager)

    /** The page on screen (the others are started at most). */
    private val BookActivity.page: BookFragment
        get() = supportFragmentManager.fragments.filterIsInstance<BookFragment>().first { it.isResumed }

    /** The shown text view of the page on screen. */
    private fun BookActivity.shown(text: String) = supportFragmentManager.fragments.filterIsInstance<BookFragment>()
        .firstOrNull { it.isResumed }?.view?.let { root ->
            views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
        }

    /**
     * Climbs from the view to itself or its nearest ancestor with a click listener, so a tap on a
     * label reaches its clickable row. first throws if no view in the chain has a listener.
     */
    private fun View.tap() {
        generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { true }
    }

    /**
     * Semantics nodes of every Compose root in the window's view tree. Merging is on, so a
     * button's text sits on its clickable node.
     */
    private fun Activity.nodes() = views(window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Taps the Compose element that shows [text], or (null) the first tappable one. */
    private fun Activity.composeClick(text: String? = null) {
        // A node matches only if it has an OnClick action. When text is null, any clickable node
        // matches, and node order decides which one is tapped.
        val match = { n: SemanticsNode ->
            n.config.contains(SemanticsActions.OnClick) &&
                (text == null || n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text })
        }
        // Waits for a match first, because a popup may still be composing.
        waitFor { nodes().any(match) }
        nodes().first(match).config[SemanticsActions.OnClick].action!!.invoke()
        // 600 ms lets the popup's animation and the work the tap starts run.
        idle(600)
    }

    private fun Activity.composeShows(text: String) =
        nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun readingKeepsProgressAndRecord() {
        val token = login()
        val first = open(10, "第一章 胶卷")
        assertNotNull(first.shown("“那扇窗以前是我们女儿的房间。”老太太说，“他走之前，把相机卖了。”那天傍晚，阿宁在窗台上摆了一盆新的绿萝，然后按下了第八次快门。"))
        val scroll = first.page.binding.scrollView
        // Scrolling to half of maxProgress stores about 5000, so progress is kept on a 0 to 10000
        // scale (half gives 5000, with 10 of tolerance).
        scroll.scrollTo(0, (first.page.maxProgress / 2).toInt())
        val saved = BookManager.getProgress(10)!!
        assertEquals(5000.0, saved.toDouble(), 10.0)
        // Progress and the read record reach the server asynchronously, so the test waits for
        // both.
        waitFor { server.progress(token)[10] == saved && server.readRecords(token).contains(10) }
        assertTrue(server.reports(token).any { it["position"] == "click" && it["story_id"] == 10 })
        // The scroll offset is kept before finishing, and reopening story 10 has to restore it
        // within 2 px.
        val y = scroll.scrollY
        first.finish()

        val again = open(10, "第一章 胶卷")
        assertEquals(y.toDouble(), again.page.binding.scrollView.scrollY.toDouble(), 2.0)
    }

    @Test
    fun likeFromBackPromptAndUnlikeWithConfirm() {
        val token = login(wechat = true)
        val activity = open(10, "第一章 胶卷")
        idle(31_000) // the settings' readPageAddLibrarySecond
        // Back, once that wait is over, opens a prompt instead of closing; confirming it puts the
        // story on the bookshelf, and the activity stays open.
        activity.onBackPressed()
        activity.composeClick("确定")
        val liked = { activity.page.binding.vm!!.model.value!!.likeState } // as the like icon shows it
        waitFor { liked() && server.bookshelf(token).contains(10) }
        assertFalse(activity.isFinishing)

        val like = activity.findViewById<View>(R.id.like)
        // Unliking asks first. Cancelling closes the dialog and keeps the like, confirming removes
        // the like on screen and on the server, and a third tap puts the story back on the
        // bookshelf.
        like.performClick()
        activity.composeClick("再想想")
        assertFalse(activity.composeShows("取消喜欢"))
        like.performClick()
        activity.composeClick("确认")
        waitFor { !liked() && !server.bookshelf(token).contains(10) }
        like.performClick()
        waitFor { server.bookshelf(token).contains(10) }
    }

    @Test
    fun catalogueOpensAnotherStoryOfTheTopic() {
        login()
        val activity = open(1, "第一章 巷口的灯")
        // The catalogue lists the topic's 4 chapters. Tapping the third row moves the pager to
        // index 2, and swiping stays turned off for this user, unlike in the VIP test.
        activity.findViewById<View>(R.id.catalogue).performClick()
        waitFor { activity.textView("共4章") != null }
        activity.textView("3.海边的图书馆")!!.tap()
        waitFor { activity.shown("第一章 一个人的图书馆") != null }
        assertEquals(2, activity.pager.currentItem)
        assertFalse(activity.pager.isUserInputEnabled)
    }

    @Test
    fun rewardAdUnlocksALockedStory() {
        val token = login()
        // The ad pool is requested before the story opens, ahead of the unlock tap.
        onMain { AdPoolUtils.requestAdPool() }
        val activity = open(3, "第一章 末班车")
        val last = "老人转过头，从口袋里掏出另一张车票，票面写着同样的日期。他说：“我坐了十五年的车，总算有人来接我下车了。”"
        // Locked: neither the last paragraph nor the end marker is on the page until the unlock.
        assertNull(activity.shown(last))
        assertNull(activity.shown("— 全文完 —"))

        activity.shown("看视频解锁全文")!!.tap()
        waitFor { activity.shown(last) != null }
        // The unlock of story 3 is recorded on the server under this token.
        assertTrue(server.unlocks(token).containsKey(3))
        assertNotNull(activity.shown("— 全文完 —"))
        assertNull(activity.shown("看视频解锁全文"))
    }

    /** A short screen, so that the cut text is longer than the page and can be scrolled to its end. */
    @Test
    @Config(qualifiers = "w320dp-h360dp")
    fun singleStoryPurchaseStaysUnpaidAndLocked() {
        val token = login()
        val activity = open(12, "第一章 节气")
        val last = "每年小满节气，她都会给奶奶端一碗新麦粥。奶奶总是说，今年的麦子比去年又饱满了一点点。小满笑着说，一点点就够了。"
        assertNull(activity.shown(last))
        // The end of the cut text is stored as the share of the whole story read.
        val scroll = activity.page.binding.scrollView
        // At the end of the cut text, stored progress = content.length × 10000 / wordsCount. For
        // example, 300 shown characters of a 1200-character story give 2500.
        scroll.scrollTo(0, activity.page.maxProgress.toInt())
        val model = activity.page.binding.vm!!.model.value!!
        assertEquals(model.content.length * 10000.0 / model.wordsCount, BookManager.getProgress(12)!!.toDouble(), 1.0)
        assertFalse(activity.composeShows("开通会员继续阅读"))
        // Scrolling all the way to the end (child height minus the view's height) is what brings
        // up the offer.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        waitFor { activity.composeShows("开通会员继续阅读") && activity.composeShows("支付宝") }

        activity.composeClick() // the close icon, the popup's first tappable element
        waitFor { activity.textView("只要2.99元") != null }
        activity.window.decorView.findViewById<View>(R.id.unlock).tap()
        // ok may not exist yet, hence the safe call inside the wait.
        waitFor { activity.window.decorView.findViewById<View>(R.id.ok)?.isShown == true }
        activity.window.decorView.findViewById<View>(R.id.ok).tap()
        waitFor { server.orders(token).isNotEmpty() }
        // Gives any second order time to appear before single() checks that exactly one order was
        // made.
        idle(1000)
        // The order has kind story but stays unpaid, and the last paragraph stays hidden.
        val order = server.orders(token).single()
        assertEquals("story", order["kind"])
        assertEquals("unpaid", order["status"])
        assertNull(activity.shown(last))
        // Past the cut line and the settings' readPageStopPointSecond on the page: an effective read.
        idle(10_000)
        waitFor { server.reports(token).any { it["position"] == "effect_read" && it["story_id"] == 12 } }
    }

    @Test
    @Config(qualifiers = "w320dp-h360dp")
    fun closingTheOfferOfASubscriptionStoryShowsTheTrialThenThePlans() {
        login()
        val activity = open(7, "第一章 会走慢的钟")
        val scroll = activity.page.binding.scrollView
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        waitFor { activity.composeShows("开通会员继续阅读") && activity.composeShows("支付宝") }
        activity.composeClick() // the close icon

        // Closing the offer of a subscription story brings up the trial first.
        waitFor { activity.textView("3天试用") != null }
        assertTrue(KV.threeDaysTime > System.currentTimeMillis()) // the trial's deadline
        // Closing the trial leads on to the plan list.
        activity.window.decorView.findViewById<View>(R.id.close).tap()
        waitFor { activity.shown("年度会员") != null && activity.shown("连续包月") != null }
        val agreement = activity.page.binding.agreement
        assertTrue(agreement.text.contains("《自动续费服务规则》")) // the heaviest plan, 连续包月, renews
        assertEquals("https://books.example//renew.html", activity.openLink(agreement, "《自动续费服务规则》"))
        // Picking the other plan drops the renewal rule from the agreement text and leaves one
        // link.
        activity.shown("年度会员")!!.tap()
        assertEquals("我已阅读并同意《会员服务协议》", agreement.text.toString())
        assertEquals("https://books.example//vip.html", activity.openLink(agreement, "《会员服务协议》"))
    }

    /** Taps the link [text] in [view]; the address of the WebActivity that it starts. */
    private fun Activity.openLink(view: TextView, text: String): String? {
        // indexOf finds the first occurrence of the text. Exactly one ClickableSpan has to cover
        // it, and the WebActivity it starts carries the address in its url extra.
        val spanned = view.text as Spanned
        val at = spanned.indexOf(text)
        spanned.getSpans(at, at + text.length, ClickableSpan::class.java).single().onClick(view)
        val started = shadowOf(this).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        return started.getStringExtra("url")
    }

    @Test
    fun vipReadsEverythingAndSwipesToTheNextStory() {
        val token = login()
        // VIP is set on the server before open, and UserHelper.isVip is checked afterwards, so the
        // reader has loaded the VIP state.
        server.setVip(token, true)
        val activity = open(9, "第一章 请柬")
        assertNotNull(activity.shown("第二年春天，村口长出了一片从没见过的树。树开花的时候，整座山都飘着茶香。村里的孩子们在树下学会了那首老歌。"))
        assertTrue(UserHelper.isVip && activity.pager.isUserInputEnabled)

        // A drag by 60% of the pager's height moves the pager on to item 2 and its first chapter.
        activity.pager.beginFakeDrag()
        activity.pager.fakeDragBy(-activity.pager.height * 0.6f)
        activity.pager.endFakeDrag()
        waitFor { activity.pager.currentItem == 2 && activity.shown("第一章 迟到的信号") != null }
    }
}
