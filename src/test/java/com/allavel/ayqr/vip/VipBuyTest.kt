package com.allavel.ayqr.vip

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.vip.VipBuyActivity
import com.allavel.ayqr.popup.SharePopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** VIP purchase (never paid here) and sharing to WeChat. */
class VipBuyTest : AppTest() {

    @Before
    fun guest() {
        freshActivityList()
        KV.oaid = UUID.randomUUID().toString()
        val job = CoroutineScope(Dispatchers.Main).launch { UserHelper.guestLogin() }
        waitUntil { job.isCompleted }
    }

    private val token get() = UserHelper.user.token

    private fun open(): VipBuyActivity {
        val activity = Robolectric.buildActivity(VipBuyActivity::class.java).setup().get()
        waitUntil { activity.textView("季度会员") != null }
        return activity
    }

    /** Confirms the method popup, after picking its row [row] (Alipay, row 0, comes picked). */
    private fun payWith(activity: Activity, row: Int) {
        frames()
        if (row > 0) views(activity.window.decorView).filter { it.id == R.id.item }[row].performClick()
        views(activity.window.decorView).last { it.id == R.id.ok }.performClick()
    }

    @Test
    fun plansFromTheServerAgreementThenAlipayLeavesAnUnpaidOrder() {
        val activity = open()
        listOf("年度会员", "永久会员").forEach { assertNotNull(activity.textView(it)) }
        activity.findViewById<View>(R.id.openImmediately).performClick()
        tapCompose(activity.window.decorView, "继续购买")
        assertTrue(activity.findViewById<CheckBox>(R.id.checkBox).isChecked)
        payWith(activity, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val order = server.orders(token).single()
        assertEquals("alipay", order["pay_platform"])
        assertEquals("unpaid", order["status"])
        assertEquals(1, order["sub_type"])
        assertEquals(0, server.userByToken(token)!!["is_vip"])
        assertFalse(UserHelper.isVip)
    }

    @Test
    fun weChatPayWithoutWeChatSaysSo() {
        val activity = open()
        activity.findViewById<View>(R.id.buy2).performClick()
        activity.findViewById<View>(R.id.checkBox).performClick()
        activity.findViewById<View>(R.id.openImmediately).performClick()
        payWith(activity, 1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "您还未安装微信客户端！" }
        val order = server.orders(token).single()
        assertEquals("wechat", order["pay_platform"])
        assertEquals(2, order["sub_type"])
        assertFalse(UserHelper.isVip)
    }

    @Test
    fun shareButtonsReachWeChat() {
        val activity = open()
        listOf(R.id.wx, R.id.friendCircle).forEach { id ->
            SharePopup().show()
            views(activity.window.decorView).first { it.id == id }.performClick()
            assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
        }
    }
}
