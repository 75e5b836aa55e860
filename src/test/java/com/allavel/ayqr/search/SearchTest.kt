package com.allavel.ayqr.search

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.search.SearchActivity
import com.allavel.ayqr.module.search.SearchManage
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Search: hot words, suggestions, results, history, against the stand-in server. */
@Config(qualifiers = "w400dp-h2400dp")
class SearchTest : AppTest() {

    @Before
    fun login() {
        KV.searchHistory = ""
        MainScope().launch { UserHelper.guestLogin() }
        waitUntil { UserHelper.isLogin }
    }

    private fun settle(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun View.shown(id: Int) = views(this).filter { it.id == id && it.isShown }

    private fun View.texts(id: Int) = shown(id).flatMap { views(it) }.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

    private fun open(): Activity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        settle { activity.textView("灯笼") != null }
        return activity
    }

    private fun Activity.type(text: String) = findViewById<EditText>(R.id.edit).setText(text)

    private fun Activity.enter() = findViewById<EditText>(R.id.edit).run {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun Activity.root() = window.decorView

    @Test
    fun opensWithHotWordsAndStoriesAndSuggestsForATypedPrefix() {
        val activity = open()
        assertEquals(listOf("灯笼", "雪夜渡口", "站台", "星港", "桂花糖", "月亮"), activity.root().texts(R.id.hotRv))
        assertTrue(activity.root().texts(R.id.rv).containsAll(listOf("灯笼巷的猫", "桂花糖")))
        activity.root().shown(R.id.tag).first().performClick()
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("bookId", 0))

        activity.type("第")
        settle { activity.root().shown(R.id.searchKeyRv).isNotEmpty() }
        val suggestions = activity.root().texts(R.id.searchKeyRv)
        assertTrue(suggestions.containsAll(listOf("第七号站台", "钟表匠的学徒", "第十三下", "旧相机", "第八张")))
    }

    @Test
    fun searchShowsPagedResultsSavesTheWordOnceAndOpensTheReaderWithIt() {
        val activity = open()
        activity.type("的")
        settle { activity.root().shown(R.id.searchKeyRv).isNotEmpty() }
        activity.enter()
        settle { activity.root().texts(R.id.searchRv).contains("桂花糖") }
        assertEquals("的", KV.searchHistory)
        assertFalse(activity.root().texts(R.id.searchRv).contains("借伞"))
        activity.findViewById<PageRefreshLayout>(R.id.searchPage).autoLoadMore()
        settle { activity.root().texts(R.id.searchRv).contains("借伞") }

        activity.textView("借伞")!!.clickable().performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(BookActivity::class.java.name, it.component!!.className)
            assertEquals(6, it.getIntExtra("bookId", 0))
            assertEquals("的", it.getStringExtra("keyword"))
        }
    }

    @Test
    fun aWordWithNoMatchShowsTheEmptyPage() {
        val activity = open()
        activity.type("西瓜")
        activity.enter()
        settle { activity.textView("暂无内容") != null }
    }

    @Test
    fun historyIsKeptAcrossARestartAndClearedByTheClearButton() {
        open().run {
            type("月亮")
            settle { root().shown(R.id.searchKeyRv).isNotEmpty() }
            enter()
            settle { root().texts(R.id.searchRv).contains("月亮邮差") }
            finish()
        }
        val activity = open()
        assertEquals(listOf("月亮"), activity.root().texts(R.id.historyRv))
        views(activity.findViewById(R.id.rv)).first { it.id == R.id.clear }.performClick()
        assertTrue(activity.root().shown(R.id.historyRv).isEmpty())
        assertEquals("", KV.searchHistory)
    }

    @Test
    fun historyKeepsTheLatestTwentyWordsMostRecentFirstWithoutRepeats() {
        (1..22).forEach { SearchManage.saveSearchHistory("w$it") }
        SearchManage.saveSearchHistory("w5")
        val history = SearchManage.getSearchHistory()
        assertEquals(20, history.size)
        assertEquals(listOf("w5", "w22", "w21"), history.take(3))
        assertEquals(1, history.count { it == "w5" })
        assertFalse("w2" in history)
    }
}
