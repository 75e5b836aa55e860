/*
 * Tests of the ad features against the test server. They cover the ad pool being fetched and then
 * restored by init, and a reward video unlocking a reader chapter with one report. They also check
 * that guests get banners and VIPs do not, that the fifth rank row carries an ad, and that pool
 * keys choose what AdLoadUtils loads. Each test starts as a consenting guest with an empty pool
 * and waits for the ad SDK to report init success.
 */
package com.allavel.ayqr.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.allavel.ayqr.App
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.ad.AdPoolUtils
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.book.BookFragment
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.module.rank.RankActivity
import com.allavel.ayqr.module.search.SearchActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import stubserver.setVip

/** Ads: the pool from the server, a reward video in the reader, banners in lists and screens. */
class AdsTest : AppTest() {

    private lateinit var token: String

    /**
     * Launches block on the main dispatcher and pumps the main looper until the job completes,
     * since under Robolectric main-thread work runs only when the looper is idled.
     */
    private fun onMain(block: suspend () -> Unit) {
        val job = MainScope().launch { block() }
        waitUntil { job.isCompleted }
    }

    /**
     * Advances the main looper clock by ms and runs posts due in that span without sleeping.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A consenting guest (consent starts the ad SDK), with the pool the app had last time wiped. */
    @Before
    fun guest() {
        KV.isAccredit = true
        KV.oaid = UUID.randomUUID().toString()
        (RuntimeEnvironment.getApplication() as App).gotPrivacyAuth()
        // The pool is emptied so that each test fetches or loads it itself instead of inheriting
        // one.
        AdPoolUtils.AD_POOLS = mapOf()
        onMain { UserHelper.guestLogin() }
        token = UserHelper.user.token
        waitUntil { TTAdSdk.isInitSuccess() }
    }

    private fun pool() = onMain { AdPoolUtils.requestAdPool() }

    @Test
    fun poolComesFromTheServerAndIsKeptForTheNextStart() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening the main screen requests the pool, and the look_banner key is the sign that the
        // reply was stored.
        waitUntil { AdPoolUtils.AD_POOLS.containsKey("look_banner") }
        val reward = AdPoolUtils.AD_POOLS["release_video_android"]!!.single()
        assertEquals(listOf("960000101", "csj", "encourages"), listOf(reward.code, reward.plat, reward.type))
        AdPoolUtils.AD_POOLS = mapOf()
        // With the map cleared, init alone must restore the same reward entry, which shows the
        // pool was kept from the earlier fetch.
        AdPoolUtils.init()
        assertEquals(reward, AdPoolUtils.AD_POOLS["release_video_android"]!!.single())
    }

    @Test
    fun rewardVideoInTheReaderUnlocksAndIsRecordedOnce() {
        pool()
        BookActivity.start(RuntimeEnvironment.getApplication(), 3)
        // BookActivity.start only records an intent here; the activity is built from that intent
        // so it opens book 3.
        val activity = Robolectric.buildActivity(BookActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        waitUntil { activity.textView("第一章 末班车") != null }
        idle(300)
        // Several pages can exist, and the resumed one is the page on screen.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<BookFragment>().first { it.isResumed }
        page.requireView().findViewById<View>(R.id.adUnlock).performClick()
        // The unlock is done once the server lists book 3 for this token; single() then fails on
        // zero or on two gg_record reports.
        waitUntil { server.unlocks(token).containsKey(3) }
        val record = server.reports(token).filter { it["kind"] == "gg_record" }.single()
        // The record must carry the pool's reward code 960000101 and 1 in every other field.
        assertEquals(listOf("1", "960000101", "1", "1", "1"),
            listOf("ggId", "ggCode", "exposure", "finish", "ad_type").map { record[it].toString() })
    }

    @Test
    fun searchBannerForGuestsNoneForVip() {
        pool()
        val guestSearch = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle(200)
        // The banner arrives asynchronously, so the test waits for flAd to get a child.
        waitUntil { guestSearch.findViewById<FrameLayout>(R.id.flAd).childCount > 0 }

        server.setVip(token, true)
        // User info is reloaded so that the app sees the VIP flag set on the server.
        onMain { UserHelper.loadUserInfo() }
        assertTrue(UserHelper.isVip)
        val vipSearch = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle(200)
        assertEquals(0, vipSearch.findViewById<FrameLayout>(R.id.flAd).childCount)
    }

    @Test
    fun everyFifthRankRowCarriesAnAd() {
        pool()
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        idle(1000) // the list refreshes through the refresh layout's animation
        waitUntil { (rv.adapter?.itemCount ?: 0) >= 5 }
        // Position 4 is the fifth row. Scrolling and then idling makes the list bind its holder,
        // so the lookup below is not null.
        rv.scrollToPosition(4)
        idle(200)
        val ad = { i: Int -> rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<FrameLayout>(R.id.flAd) }
        waitUntil { ad(4).childCount > 0 }
        // The fourth row keeps its ad slot hidden.
        assertEquals(View.GONE, ad(3).visibility)
    }

    @Test
    fun theServerTypeStringPicksTheKind() {
        pool()
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = screen.get()
        // The container is attached to the content view so the feed loads into a container in the
        // window.
        val feed = FrameLayout(activity).also { activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }
        AdLoadUtils.loadAd(activity, feed, "shujia_banner")
        idle(200)
        waitUntil { feed.childCount > 0 }
        val none = FrameLayout(activity)
        AdLoadUtils.loadAd(activity, none, "me_banner")
        idle(200)
        assertEquals(0, none.childCount)
        // A feed or banner whose screen closes before it loads is released, not shown.
        val late = listOf("shujia_banner", "home_banner").map { key ->
            FrameLayout(activity).also {
                activity.findViewById<ViewGroup>(android.R.id.content).addView(it)
                AdLoadUtils.loadAd(activity, it, key)
            }
        }
        // Closing the screen before the two late loads finish must leave both containers empty.
        screen.pause().stop().destroy()
        idle(200)
        assertEquals(listOf(0, 0), late.map { it.childCount })
    }
}
