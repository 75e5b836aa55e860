package com.allavel.ayqr.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.bookshelf.BookHistoryActivity
import com.allavel.ayqr.module.home.HomeFragment
import com.allavel.ayqr.module.home.OtherFragment
import com.allavel.ayqr.module.home.RecommendFragment
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.module.rank.RankActivity
import com.allavel.ayqr.module.search.SearchActivity
import com.allavel.ayqr.module.special.SpecialActivity
import com.allavel.ayqr.net.Url
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Home tab (Recommend and the other columns), rank and topic pages against the stand-in server. */
@Config(qualifiers = "w400dp-h2400dp")
class HomeTest : AppTest() {

    @Before
    fun login() {
        MainScope().launch { UserHelper.guestLogin() }
        waitUntil { UserHelper.isLogin }
    }

    /** Runs the main looper with its clock moving (animations, debounces) until [done] holds. */
    private fun settle(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun View.texts() = views(this).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

    private fun View.tap(text: String) = views(this).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }.clickable().performClick()

    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    private inline fun <reified F : Fragment> FragmentActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager.fragments.filterIsInstance<F>().first()

    private fun home(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.textView("猜你喜欢") != null }
        return activity
    }

    @Test
    fun homeShowsColumnsAndOpensSearchAndHistory() {
        val activity = home()
        listOf("推荐", "精选", "古言", "悬疑", "新书预告").forEach { assertTrue(it, activity.textView(it) != null) }
        activity.findViewById<View>(R.id.search).performClick()
        assertEquals(SearchActivity::class.java.name, activity.started().component!!.className)
        activity.findViewById<View>(R.id.history).performClick()
        assertEquals(BookHistoryActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun otherColumnPagesAndAnEmptyColumnShowsEmpty() {
        val activity = home()
        activity.textView("精选")!!.performClick()
        settle { activity.page<OtherFragment>().view?.texts()?.contains("钟表匠的学徒") == true }
        val root = activity.page<OtherFragment>().requireView()
        assertTrue("灯笼巷的猫" in root.texts())
        assertTrue("第七号站台" !in root.texts())
        root.findViewById<PageRefreshLayout>(R.id.page).autoLoadMore()
        settle { "第七号站台" in root.texts() }
        root.tap("第七号站台")
        assertEquals(3, activity.started().getIntExtra("bookId", 0))

        activity.textView("新书预告")!!.performClick()
        settle { activity.textView("暂无内容") != null }
    }

    @Test
    fun rankPagesWithPlacesAndOpensTheReader() {
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val root = activity.window.decorView
        settle { "海边的图书馆" in root.texts() }
        listOf("1", "2", "3", "4", "5", "星港来信", "第七号站台").forEach { assertTrue(it, it in root.texts()) }
        assertTrue("钟表匠的学徒" !in root.texts())
        activity.findViewById<PageRefreshLayout>(R.id.page).autoLoadMore()
        settle { "钟表匠的学徒" in root.texts() }
        assertTrue("10" in root.texts())
        root.tap("星港来信")
        assertEquals(4, activity.started().getIntExtra("bookId", 0))
    }

    @Test
    fun aFailedHomeLoadShowsTheErrorPageAndRetryLoadsTheColumns() {
        Url.baseUrl = "http://127.0.0.1:1"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.textView("网络加载失败~") != null }
        Url.baseUrl = server.baseUrl()
        activity.findViewById<View>(R.id.retry).performClick()
        settle { activity.textView("新书预告") != null && activity.textView("猜你喜欢") != null }
    }
}
