/*
 * Tests the help screen's grouped questions and answers, plus the feedback screens. These cover
 * sending feedback with an image, refusing short feedback, the three-image limit and the feedback
 * record list. Images come from the gallery pick request the screen starts: the test registers a
 * freshly encoded 40x30 PNG for a content URI on the shadow content resolver, then answers the
 * request with that URI. Sent feedback is checked on the server under the guest's token, then read
 * back through FeedbackRecordActivity.
 */
package com.allavel.ayqr.my

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.help.FeedbackActivity
import com.allavel.ayqr.module.help.FeedbackRecordActivity
import com.allavel.ayqr.module.help.HelpActivity
import com.allavel.ayqr.module.web.WebActivity
import com.drake.brv.utils.bindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

class HelpTest : ScreenTest() {

    @Test
    fun helpListsGroupsAndAnswers() {
        guest()
        onMain { UserHelper.loadSetting() }
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        waitFor { help.textView("会员相关") != null }
        assertNotNull(help.textView("阅读与收听"))
        val question = help.textView("开通会员有什么好处？")!!
        val answer = "会员可以阅读全部故事、收听全部有声故事，并且不再看到广告。"
        // Answers start collapsed. textView finds nothing for the answer until its question row,
        // the parent of the question text, is tapped.
        assertEquals(null, help.textView(answer))
        tap(question.parent as View)
        waitFor { help.textView(answer) != null }
        // Tapping another group header switches the list to that group's questions.
        tap(help.textView("阅读与收听")!!)
        waitFor { help.textView("如何切换朗读的声音？") != null }
        tap(help.findViewById<View>(R.id.service))
        val web = shadowOf(help).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The service row opens WebActivity with AppSetting.serviceUrl as its url extra.
        assertEquals(AppSetting.serviceUrl, web.getStringExtra("url"))
        tap(help.findViewById<View>(R.id.feedback))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(help).nextStartedActivity.component!!.className)
    }

    /**
     * Each call builds a new FeedbackActivity and takes it through setup.
     */
    private fun feedback() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    /** Picks an image in the gallery the feedback screen opens. */
    private fun pick(screen: Activity, name: String) {
        tap(screen.findViewById<View>(R.id.add))
        // The same request is reused for the result, so the result is matched to the pick the
        // screen started.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // The name makes each picked image's URI distinct.
        val uri = Uri.parse("content://com.allavel.ayqr.test.gallery/$name")
        // These are real PNG bytes from a 40x30 ARGB bitmap, so anything that decodes the picked
        // image gets a valid image. The quality value of 100 has no effect on PNG.
        val png = ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The stream is registered before the result is delivered, because the screen may read the
        // URI as soon as the result arrives.
        shadowOf(screen.contentResolver).registerInputStream(uri, png.inputStream())
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { true }
    }

    @Test
    fun feedbackWithAnImageIsSentAndListed() {
        val token = guest()
        val screen = feedback()
        val text = "阅读页的字体太小了，希望可以调大一点"
        screen.findViewById<EditText>(R.id.content).setText(text)
        // The contact field is taken as the last EditText in the window; the content field is the
        // one found by id.
        views(screen.window.decorView).filterIsInstance<EditText>().last().setText("reader@example.com")
        waitFor { true }
        // The counter shows the typed length over the 500 limit.
        assertEquals("${text.length}/500", screen.findViewById<android.widget.TextView>(R.id.count).text.toString())
        pick(screen, "1")
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv).bindingAdapter.modelCount)
        tap(screen.findViewById<View>(R.id.submit))
        waitFor { screen.isFinishing }
        // single() requires exactly one feedback stored for this token. It must hold the text, the
        // contact and one uploaded image.
        val sent = server.feedbacks(token).single()
        assertEquals(text, sent["content"])
        assertEquals("reader@example.com", sent["contact"])
        assertEquals(1, (sent["images"] as List<*>).size)
        val again = feedback()
        tap(again.textView("反馈记录")!!)
        // The records screen is built from the intent that 反馈记录 started on a second feedback
        // screen.
        val records = Robolectric.buildActivity(FeedbackRecordActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        waitFor { records.textView(text) != null }
        // New feedback is listed with the 待回复 status.
        assertNotNull(records.textView("待回复"))
    }

    @Test
    fun shortFeedbackIsRefused() {
        val token = guest()
        val screen = feedback()
        // Submitting with no content shows a toast. The screen stays open and nothing reaches the
        // server.
        tap(screen.findViewById<View>(R.id.submit))
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertFalse(screen.isFinishing)
        assertTrue(server.feedbacks(token).isEmpty())
    }

    @Test
    fun atMostThreeImages() {
        guest()
        val screen = feedback()
        val add = screen.findViewById<View>(R.id.add)
        listOf("1", "2", "3").forEach { pick(screen, it) }
        // After three images the add button hides. Removing one with its close button shows it
        // again and leaves 2 models.
        assertFalse(add.isShown)
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        assertEquals(3, rv.bindingAdapter.modelCount)
        tap(views(rv).first { it.id == R.id.close })
        assertEquals(2, rv.bindingAdapter.modelCount)
        assertTrue(add.isShown)
    }
}
