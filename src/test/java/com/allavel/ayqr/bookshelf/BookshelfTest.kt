/*
 * Tests the bookshelf tab, its reading-history strip and the history screen by tapping through the
 * real UI against the test server. Each test first seeds that server with post() calls: shelved
 * stories, reading progress or read records. It then opens the main screen on the 书架 tab and waits
 * for the adapters to fill. Only then does it check model ids, shown texts or the intent of the
 * next started activity. The seeding comes before main() so the data already exists when the
 * screen is opened.
 */
package com.allavel.ayqr.bookshelf

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allavel.ayqr.R
import com.allavel.ayqr.model.BookHistoryModel
import com.allavel.ayqr.model.ShelfStarsModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.bookshelf.BookHistoryActivity
import com.allavel.ayqr.module.bookshelf.BookshelfFragment
import com.allavel.ayqr.module.search.SearchActivity
import com.allavel.ayqr.my.ScreenTest
import com.allavel.ayqr.net.Url
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fixed 360x800 dp screen keeps the layout, and so which rows get bound and can be found among
 * the views, the same on every run.
 */
@Config(qualifiers = "w360dp-h800dp")
class BookshelfTest : ScreenTest() {

    /**
     * Returns the shelf ids in adapter order. The cast expects every model in starsRv to be a
     * ShelfStarsModel, so a model of any other type throws ClassCastException. If the models list
     * is unset, the result is an empty list.
     */
    private fun RecyclerView.ids() = bindingAdapter.models.orEmpty().map { (it as ShelfStarsModel).id }

    /** The list row (R.id.item) showing [title]. */
    private fun View.row(title: String): View {
        // Takes the first TextView under this view whose text equals the title, then climbs
        // parents until it reaches the R.id.item row. It throws if no text matches, or if it
        // climbs past the root without finding that id.
        var v: View = views(this).filterIsInstance<TextView>().first { it.text.toString() == title }
        while (v.id != R.id.item) v = v.parent as View
        return v
    }

    @Test
    fun shelfShowsSavedStoriesWithProgressAndPages() {
        guest()
        // Stories are shelved in ascending id order, and 1 and 8 are never added. With newest
        // first, the first page holds 9, 7, 6, 5 and 4 after the two recommendations, which makes
        // 7 models. Stories 3 and 2 only come with the next page.
        listOf(2, 3, 4, 5, 6, 7, 9).forEach { post("/v1.story/add_library", "id" to it) }
        // A schedule of 4500 is what the screen shows as 已读 45%. Shelved stories without progress
        // show 未开始.
        post("/v1.library/reading_progress", "id" to 9, "schedule" to 4500)
        val main = main("书架")
        val rv = main.findViewById<RecyclerView>(R.id.starsRv)
        waitFor { rv.bindingAdapter.modelCount > 0 }
        // the server's recommendations first, then the first page of the shelf, newest first
        assertEquals(listOf(1, 8, 9, 7, 6, 5, 4), rv.ids())
        assertNotNull(main.textView("山神的请柬"))
        assertNotNull(main.textView("已读 45%"))
        assertNotNull(main.textView("未开始"))
        // Loading the second page brings the count to 9: the 2 recommendations, 5 first-page
        // entries and the remaining 3 and 2.
        main.findViewById<PageRefreshLayout>(R.id.starsPage).autoLoadMore()
        waitFor { rv.bindingAdapter.modelCount == 9 }
        assertEquals(listOf(3, 2), rv.ids().takeLast(2))
        tap(rv.row("山神的请柬"))
        val book = shadowOf(main).nextStartedActivity
        assertEquals(BookActivity::class.java.name, book.component!!.className)
        assertEquals(9, book.getIntExtra("bookId", 0))
        // single() asserts that exactly one BookshelfFragment is attached. The search button is
        // looked up inside its view.
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment>().single().requireView()
        tap(shelf.findViewById(R.id.search))
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun editModeSelectsAndDeletesStories() {
        val token = guest()
        listOf(2, 3, 4).forEach { post("/v1.story/add_library", "id" to it) }
        val main = main("书架")
        val rv = main.findViewById<RecyclerView>(R.id.starsRv)
        // The three shelved stories plus the two recommendations make five models.
        waitFor { rv.bindingAdapter.modelCount == 5 }
        val edit = main.findViewById<TextView>(R.id.edit)
        val delete = main.findViewById<TextView>(R.id.delete)
        // The first tap enters edit mode and turns the edit button into the 全选 toggle. The second
        // tap selects all five models, including the recommendations. The third tap clears the
        // selection, so the delete label goes from 删除(5) to 删除(0).
        tap(edit)
        assertEquals("全选", edit.text.toString())
        tap(edit)
        assertEquals("删除(5)", delete.text.toString())
        tap(edit)
        assertEquals("删除(0)", delete.text.toString())
        // cancel leaves edit mode
        tap(main.findViewById<View>(R.id.editCancel))
        waitFor { edit.text.toString() == "管理" }
        tap(edit)
        // These two titles must be stories 3 and 4. After the delete, the server keeps only [2]
        // for this token, and the list shows recommendations 1 and 8 followed by 2.
        tap(rv.row("星港来信"))
        tap(rv.row("第七号站台"))
        assertEquals("删除(2)", delete.text.toString())
        tap(delete)
        // Deleting only happens after the confirm button in the Compose dialog is pressed.
        main.composeClick("确认删除")
        waitFor { server.bookshelf(token) == listOf(2) }
        waitFor { rv.ids() == listOf(1, 8, 2) }
        assertEquals("管理", edit.text.toString())
    }

    @Test
    fun emptyHistoryGoHomeReturnsToFirstTab() {
        guest()
        val main = main("书架")
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // The main screen opens the 书架 tab at pager index 1. The goHome button on the empty
        // history must move the pager to index 0.
        assertEquals(1, pager.currentItem)
        var goHome: View? = null
        // goHome lives inside historyState and may not exist or show until the empty history state
        // appears. So it is captured inside the wait instead of being looked up beforehand.
        waitFor { main.findViewById<View>(R.id.historyState).findViewById<View>(R.id.goHome)?.also { goHome = it }?.isShown == true }
        tap(goHome!!)
        waitFor { pager.currentItem == 0 }
    }

    @Test
    fun footerAsksGuestToLogIn() {
        guest()
        val main = main("书架")
        val rv = main.findViewById<RecyclerView>(R.id.starsRv)
        waitFor { rv.bindingAdapter.modelCount > 0 }
        tap(views(rv).first { it.id == R.id.starsFooter })
        waitFor { main.findViewById<View>(R.id.wxLogin)?.isShown == true }
        // The login view opens without the pager leaving the shelf tab.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun historyScreenListsWhatWasReadAndOpensIt() {
        guest()
        post("/v1.story/read_record", "story_id" to 5)
        // The history lists the latest record first, so the expected order is 10 and then 5.
        post("/v1.story/read_record", "story_id" to 10)
        val main = main("书架")
        val historyRv = main.findViewById<RecyclerView>(R.id.historyRv)
        waitFor { historyRv.bindingAdapter.modelCount == 2 }
        tap(main.findViewById<View>(R.id.allHistory))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BookHistoryActivity::class.java.name, intent.component!!.className)
        // The intent captured from the tap is passed to buildActivity, so the history screen
        // starts with whatever extras the shelf sent.
        val history = Robolectric.buildActivity(BookHistoryActivity::class.java, intent).setup().get()
        val rv = history.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.bindingAdapter.modelCount == 2 }
        assertEquals(listOf(10, 5), rv.bindingAdapter.models!!.map { (it as BookHistoryModel).id })
        tap(rv.row("旧相机"))
        val book = shadowOf(history).nextStartedActivity
        assertEquals(BookActivity::class.java.name, book.component!!.className)
        assertEquals(10, book.getIntExtra("bookId", 0))
    }

    @Test
    fun historyFirstLoadFailureShowsErrorThenRetryLoads() {
        guest()
        post("/v1.story/read_record", "story_id" to 5)
        val base = Url.baseUrl
        // The base URL is pointed at an address the test expects to refuse connections, so the
        // first history load fails. The old value is kept so it can be put back.
        Url.baseUrl = "http://127.0.0.1:9"
        val history = Robolectric.buildActivity(BookHistoryActivity::class.java).setup().get()
        var retry: View? = null
        waitFor { history.findViewById<View>(R.id.retry)?.also { retry = it }?.isShown == true }
        // The base URL is restored before tapping retry, so the retry reaches the server.
        Url.baseUrl = base
        tap(retry!!)
        val rv = history.findViewById<RecyclerView>(R.id.rv)
        // Also requiring rv.isShown proves the list has replaced the error state.
        waitFor { rv.bindingAdapter.modelCount == 1 && rv.isShown }
    }
}
