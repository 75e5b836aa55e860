/*
 * Drives StartActivity's consent flow and MainActivity's bottom bar under Robolectric. The first
 * launch shows the consent dialog. Agreeing stores KV.isAccredit, logs in a guest and starts
 * MainActivity, and a later launch then skips the dialog. Declining twice finishes the activity
 * with consent still unset, and the tab test taps bottom-bar labels and reads the ViewPager2
 * index.
 */
package com.allavel.ayqr.start

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.module.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    /**
     * setup runs the activity up to resumed and visible, so the dialog is already showing when
     * this returns.
     */
    private fun launch() = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    /**
     * Climbs to the nearest ancestor with a click listener, so a tap on a tab's label reaches the
     * tab.
     */
    private fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

    @Test
    fun firstStartAgreeCreatesGuestAndOpensMain() {
        val activity = launch()
        assertNotNull(activity.textView("个人信息保护指引"))
        activity.window.decorView.findViewById<View>(R.id.ok).performClick()
        // The guest login runs asynchronously, so the test waits for the intent that starts
        // MainActivity.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(activity.isFinishing)
        assertTrue(KV.isAccredit)
        val token = UserHelper.user.token
        // The token the app saved belongs to a guest on the server.
        assertEquals(1, server.userByToken(token)!!["is_guest"])
    }

    @Test
    fun laterStartGoesStraightToMain() {
        val first = launch()
        // Agreeing on the first launch is what lets the second launch skip the dialog; KV keeps
        // the consent between the two launches.
        first.window.decorView.findViewById<View>(R.id.ok).performClick()
        waitUntil { shadowOf(first).nextStartedActivity != null }
        val activity = launch()
        assertNull(activity.textView("个人信息保护指引"))
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun declineTwiceClosesTheApp() {
        val activity = launch()
        // The first decline only brings up a second dialog; the second decline finishes the
        // activity.
        activity.window.decorView.findViewById<View>(R.id.exit).performClick()
        assertNotNull(activity.textView("温馨提示"))
        activity.textView("仍不同意，退出应用")!!.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(!KV.isAccredit)
    }

    @Test
    fun bottomBarTapsSwitchPages() {
        // MainActivity is built directly, without going through StartActivity's consent.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The tabs map to pager indexes 1, 2 and 0 in the order they are tapped here.
        activity.textView("书架")!!.clickable().performClick()
        assertEquals(1, pager.currentItem)
        activity.textView("我的")!!.clickable().performClick()
        assertEquals(2, pager.currentItem)
        activity.textView("首页")!!.clickable().performClick()
        assertEquals(0, pager.currentItem)
    }
}
