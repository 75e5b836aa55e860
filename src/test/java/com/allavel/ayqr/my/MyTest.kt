/*
 * Tests the 我的 tab, settings, logout, account cancellation and the about and update screens
 * against the test server. Each test signs in with guest() or wechat(), which return the session
 * token. The server helpers setVip and userByToken then change or read that user, so the UI can be
 * compared with server state. The Compose parts of these screens are read with composeTexts and
 * clicked with composeClick. Classic views are found by id and tapped.
 */
package com.allavel.ayqr.my

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.helper.UpdateHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.helper.update.UpdateInfo
import com.allavel.ayqr.module.bookshelf.BookHistoryActivity
import com.allavel.ayqr.module.help.HelpActivity
import com.allavel.ayqr.module.login.LoginActivity
import com.allavel.ayqr.module.my.AboutActivity
import com.allavel.ayqr.module.my.CancelAccountActivity
import com.allavel.ayqr.module.my.SettingActivity
import com.allavel.ayqr.module.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.setVip

class MyTest : ScreenTest() {

    /**
     * Removes and returns the next started intent, so each check must follow its own tap in order.
     */
    private fun next(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun myTabShowsTheServersUser() {
        val token = wechat()
        // The user is marked VIP on the server before the tab opens. The tab is then waited on
        // until a text starting with 会员特权 shows.
        server.setVip(token, true)
        val main = main("我的")
        val id = UserHelper.user.id
        waitFor { main.composeTexts().any { it.startsWith("会员特权") } }
        val texts = main.composeTexts()
        // Both the display name and the ID line are built from the id the server gave this user.
        assertTrue(texts.toString(), "微信用户$id" in texts && "ID $id" in texts)
        assertFalse("请登录" in texts)
    }

    @Test
    fun guestSeesTheLoginEntryAndMenus() {
        guest()
        // The id is read before the tab opens, because the guest name shown is 游客 followed by that
        // id.
        val id = UserHelper.user.id
        val main = main("我的")
        waitFor { "游客$id" in main.composeTexts() }
        assertTrue("开通奇热故事会员" in main.composeTexts())
        main.composeClick("请登录")
        assertEquals(LoginActivity::class.java.name, next(main).component!!.className)
        // Each menu row must start its own screen; the started intent is popped right after each
        // click.
        for ((menu, screen) in listOf("浏览历史" to BookHistoryActivity::class, "帮助与反馈" to HelpActivity::class,
            "设置" to SettingActivity::class)) {
            main.composeClick(menu)
            assertEquals(screen.java.name, next(main).component!!.className)
        }
        main.composeClick("邀请好友")
        // Tapping 邀请好友 opens the panel that holds R.id.wx.
        waitFor { main.findViewById<View>(R.id.wx)?.isShown == true }
    }

    @Test
    fun settingsOpenWebPagesAndHideAccountRowsFromGuests() {
        guest()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { true }
        // A guest session hides the exit-login and cancel-account rows.
        assertFalse(setting.findViewById<View>(R.id.exitLogin).isShown)
        assertFalse(setting.findViewById<View>(R.id.cancelAccount).isShown)
        tap(setting.findViewById<View>(R.id.privacyPolicy))
        val intent = next(setting)
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // The WebActivity is built from the captured intent. The WebView's last loaded URL shows
        // which address the privacy row passed on.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val page = views(web.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://app.example//policy.html", shadowOf(page).lastLoadedUrl)
        tap(setting.findViewById<View>(R.id.clearCache))
        waitFor { ShadowToast.getTextOfLatestToast() == "缓存已清理" }
    }

    @Test
    fun logoutGivesANewGuest() {
        val old = wechat()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { true }
        tap(setting.findViewById<View>(R.id.exitLogin))
        setting.composeClick("确认")
        waitFor { setting.isFinishing }
        val now = UserHelper.user.token
        // After logout the app holds a new token, and the server records it as a guest with
        // is_guest 1.
        assertNotEquals(old, now)
        assertEquals(1, server.userByToken(now)!!["is_guest"])
    }

    @Test
    fun cancelAccountEndsTheAccount() {
        val old = wechat()
        val id = UserHelper.user.id
        val screen = Robolectric.buildActivity(CancelAccountActivity::class.java).setup().get()
        // The warning is waited on because it includes the current user's id.
        waitFor { "将 [ID:$id] 所绑定的帐号注销" in screen.composeTexts() }
        // Cancelling takes two confirmations: first the risk notice, then the dialog's confirm.
        screen.composeClick("了解风险，继续注销")
        screen.composeClick("确认")
        waitFor { screen.isFinishing }
        // The old token no longer resolves to any user. The app now holds a fresh guest token.
        assertNull(server.userByToken(old))
        assertEquals(1, server.userByToken(UserHelper.user.token)!!["is_guest"])
        assertTrue(UserHelper.isGuest)
    }

    @Test
    fun aboutShowsTheServersUpgradeAndDownloadsIt() {
        guest()
        onMain { UserHelper.loadSetting() }
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The installed version 1.2.0 shows before any check. Settings were loaded just before, on
        // the main thread.
        assertNotNull(about.textView("1.2.0"))
        assertNotNull(about.textView(AppSetting.copyrightStr))
        tap(about.findViewById<View>(R.id.checkUpdate))
        // Checking for updates brings in version 1.3.0 and its notes from the server.
        waitFor { about.textView("1.3.0") != null }
        assertNotNull(about.textView("1. 新增有声故事倍速播放\n2. 优化阅读页排版"))
        tap(about.findViewById<View>(R.id.updateNow))
        var install: Intent? = null
        // The install intent starts only after the download, so it is captured inside the wait. It
        // must be an ACTION_VIEW on a content URI from the update provider.
        waitFor { shadowOf(about).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("com.allavel.ayqr.update.provider", install!!.data!!.authority)
    }

    @Test
    fun updateCheckRules() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // A default UpdateInfo passed with true yields the 已是最新版本 toast.
        UpdateHelper.check(about, UpdateInfo(), true)
        waitFor { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        // With constraint set, the update dialog shows version 2.0.0 and hides its cancel button.
        // The download URL is never fetched because nothing is tapped.
        UpdateHelper.check(about, UpdateInfo(update = true, constraint = true, url = "http://127.0.0.1:9/a.apk", name = "2.0.0"))
        waitFor { about.textView("2.0.0") != null }
        assertFalse(about.findViewById<View>(R.id.cancel).isShown)
    }
}
