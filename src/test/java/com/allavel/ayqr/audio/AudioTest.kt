/*
 * Tests of audio playback against the test server, with PacedAudioTrack as a shadow. They cover
 * the chapter list and controls, the bookshelf toggle, auto-advance and paging, and speed and
 * voice kept in storage. They also cover a sleep timer, notification buttons, restoring saved
 * playback and the VIP preview limit. Before each test the player is stopped, the timer cancelled,
 * speed reset to 1 and the voice emptied; the player is then rebuilt as on a fresh process and a
 * guest logs in. After each test, the screens it opened are destroyed.
 */
package com.allavel.ayqr.audio

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.allavel.ayqr.AppTest
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.module.audio.AudioActivity
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.module.player.PlaybackService
import com.allavel.ayqr.module.player.PlayerManager
import com.contrarywind.view.WheelView
import com.orange.common.util.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubserver.setVip

@Config(shadows = [PacedAudioTrack::class], qualifiers = "w360dp-h800dp")
class AudioTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The state is nullable, so the checks below use safe calls and treat a missing position as 0.
     */
    private val state get() = PlayerManager.audioState.value

    /** A new start of the app's process: the player built again from what is saved, nothing loaded. */
    private fun restart() {
        runCatching { PlayerManager.player.release() } // the previous test's player may belong to an app that is gone
        // Clears the private static flag mIsInit by reflection before init runs again; a null
        // receiver for setBoolean works only because the field is static.
        PlayerManager::class.java.getDeclaredField("mIsInit").apply { isAccessible = true }.setBoolean(null, false)
        PlayerManager.init(app)
        // These are reset after init so that no list, book, VIP stop or end-of-paging state
        // carries over from the previous test.
        PlayerManager.mList = mutableListOf()
        PlayerManager.currentBookModel = null
        PlayerManager.needVip = false
        PlayerManager.hasMore = true
    }

    @Before
    fun guestWithAnIdlePlayer() {
        PlayerManager.stop()
        // Any running countdown is cancelled before the timer model is cleared, so it cannot fire
        // into the next test.
        PlayerManager.timeModel.value?.interval?.cancel()
        PlayerManager.timeModel.value = null
        KV.playerSpeed = 1f
        MMKVUtils.put(KV.TONE_KEY, "")
        restart()
        var done = false
        // done takes guestLogin's result, so a failed login makes waitUntil time out.
        CoroutineScope(Dispatchers.Main).launch { done = UserHelper.guestLogin() }
        waitUntil { done }
    }

    /**
     * Filled by open and by tests that build screens, then torn down newest first after each test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closed, so that the next test's popups find its own screen on top. */
    @After
    fun closeScreens() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Lets about [ms] pass, the test clock kept in step with the real one the audio plays by. */
    private fun pass(ms: Long) = repeat((ms / 10).toInt()) {
        // Steps of 10 ms keep the two clocks close: pass(1500) is 150 steps. The division drops
        // any remainder, so pass(105) covers only 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /**
     * Works like waitUntil, but each round moves both clocks by 50 ms so playback advances while
     * waiting; it fails after timeoutMs of real time.
     */
    private fun passUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            pass(50)
        }
    }

    /**
     * Positions are in seconds, as the restore test compares them with the player's milliseconds
     * divided by 1000.
     */
    private fun playingAt(seconds: Long) = passUntil { PlayerManager.isPlaying() && (state?.currentPosition ?: 0) >= seconds }

    /** Opens the player as the reader's listen button does: story [id] of topic [topicId]. */
    private fun open(id: Int = 1, topicId: Int = 2): AudioActivity {
        var model: BookDetailModel? = null
        // The loaded list must contain the story id, or first throws and model stays null.
        CoroutineScope(Dispatchers.Main).launch { model = PlayerManager.loadAudioList(id, topicId)!!.first { it.id == id } }
        waitUntil { model != null }
        AudioActivity.start(app, model!!, topicId)
        // The activity is built from the intent that start recorded, so it receives the model and
        // topic.
        return Robolectric.buildActivity(AudioActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }.get()
    }

    private fun View.tapRow(text: String) {
        pass(100)
        val texts = views(this).filterIsInstance<TextView>().filter { it.isShown }
        var v: View = checkNotNull(texts.firstOrNull { it.text.toString() == text }) { "$text not in ${texts.map { it.text }}" }
        // Climbs from the matching text up to its row, the view with id root or item, and clicks
        // that row.
        while (v.id != R.id.root && v.id != R.id.item) v = v.parent as View
        v.performClick()
        pass(100)
    }

    /** Taps the Compose node whose text is [text] (popups drawn with Compose). */
    private fun View.tapCompose(text: String) {
        pass(300)
        // Collects every node of each Compose root's semantics tree, then invokes the first
        // clickable node whose joined text equals text; if none matches, first throws.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        views(this).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pass(100)
    }

    @Test
    fun playsTheChaptersOfTheServer() {
        val activity = open()
        val screen = activity.window.decorView
        waitUntil { PlayerManager.mList.size == 3 }
        // Topic 2 on the server holds stories 1, 8 and 11 in that order, and both next and
        // auto-advance follow it.
        assertEquals(listOf(1, 8, 11), PlayerManager.mList.map { it.id })
        playingAt(1)
        val at = state!!.currentPosition
        pass(1500)
        // The position must grow over 1.5 s of stepped time.
        assertTrue(state!!.currentPosition > at)
        assertNotNull(activity.textView("灯笼巷的猫"))

        activity.binding.next.performClick()
        // Next moves from story 1 to story 8, the second item.
        passUntil { PlayerManager.isPlaying() && state?.bookId == 8 }
        assertNotNull(activity.textView("海边的图书馆"))

        activity.binding.catalog.performClick()
        pass(100)
        assertNotNull(activity.textView("2、海边的图书馆"))
        // Picking the first catalog row plays story 1 and closes the catalog, so its titles are
        // gone.
        screen.tapRow("1、灯笼巷的猫")
        passUntil { PlayerManager.isPlaying() && state?.bookId == 1 }
        assertNull(activity.textView("2、海边的图书馆"))

        activity.binding.pause.performClick()
        pass(100)
        assertFalse(PlayerManager.isPlaying())
        activity.binding.play.performClick()
        passUntil { PlayerManager.isPlaying() }
    }

    @Test
    fun bookshelfButtonAddsAndRemovesTheStory() {
        val activity = open()
        waitUntil { PlayerManager.mList.size == 3 }
        val token = UserHelper.user.token
        activity.binding.addBookshelf.performClick()
        // Both the server's shelf and the button label must change, and the model's likeState
        // follows.
        passUntil { server.bookshelf(token).contains(1) && activity.binding.addBookshelf.text == "已加入" }
        assertTrue(PlayerManager.currentBookModel!!.likeState)
        pass(600) // taps on one button within 500 ms count as one
        activity.binding.addBookshelf.performClick()
        // Removing the story asks for confirmation in a Compose dialog before the server drops it.
        activity.window.decorView.tapCompose("确认")
        passUntil { !server.bookshelf(token).contains(1) && activity.binding.addBookshelf.text == "加入书架" }
    }

    @Test
    fun aStoryThatEndsGoesOnToTheNext() {
        open(8, 2)
        // Starting at story 8 of [1, 8, 11], the end of story 8 starts story 11 within 20 s.
        passUntil(20_000) { state?.bookId == 11 && PlayerManager.isPlaying() }
        passUntil { !PlayerManager.hasMore } // the topic has no more stories: paging stops
    }

    @Test
    fun speedIsAppliedAndKeptAfterARestart() {
        val activity = open()
        playingAt(1)
        activity.binding.speed.performClick()
        activity.window.decorView.tapRow("1.25倍速")
        // The speed reaches the player, the stored setting and the button label, and the rebuilt
        // player reads it back after a restart.
        assertEquals(1.25f, PlayerManager.player.playbackParameters.speed)
        assertEquals(1.25f, KV.playerSpeed)
        assertEquals("语速 1.25x", activity.binding.speed.text.toString())
        restart()
        assertEquals(1.25f, PlayerManager.player.playbackParameters.speed)
    }

    @Test
    fun voiceChoiceIsKeptAndPlayed() {
        val activity = open()
        playingAt(1)
        // With the tone emptied before the test, the button shows female.
        assertEquals("female", activity.binding.tone.text.toString())
        activity.binding.tone.performClick()
        activity.window.decorView.tapCompose("male")
        assertEquals("male", MMKVUtils.getString(KV.TONE_KEY, ""))
        // The choice is stored at once; playback then restarts with the male voice, whose media
        // path ends in /male.wav.
        passUntil { PlayerManager.isPlaying() && state?.voiceType == "male" }
        assertTrue(PlayerManager.player.currentMediaItem!!.localConfiguration!!.uri.path!!.endsWith("/male.wav"))
        assertEquals("male", activity.binding.tone.text.toString())
    }

    @Test
    fun customTimerPausesPlaybackAtZero() {
        val activity = open()
        playingAt(1)
        activity.binding.time.performClick()
        activity.window.decorView.tapRow("自定义")
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Minute wheel index 1 sets a one-minute timer, shown as 01:00.
        picker.findViewById<WheelView>(com.bigkoo.pickerview.R.id.min).currentItem = 1
        picker.findViewById<View>(R.id.finish).performClick()
        pass(100)
        assertEquals("01:00", activity.binding.time.text.toString())
        activity.binding.pause.performClick()
        // Moving only the looper clock by 58 s while paused leaves 00:02, so the countdown runs
        // while playback is paused too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertEquals("00:02", activity.binding.time.text.toString())
        activity.binding.play.performClick()
        passUntil { PlayerManager.isPlaying() }
        // About 2 s later the timer clears itself; playback is then paused and the label returns
        // to 定时.
        passUntil(3_000) { PlayerManager.timeModel.value == null }
        pass(100)
        assertFalse(PlayerManager.isPlaying())
        assertEquals("定时", activity.binding.time.text.toString())
    }

    @Test
    fun notificationIsPostedAndItsButtonsWork() {
        open()
        playingAt(1)
        // Playback starts PlaybackService, and its recorded start intent is checked first.
        assertEquals(PlaybackService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        fun notification(): View {
            // Each call starts a new service instance, reads its last foreground notification on
            // the audio_play channel, inflates the custom view into a throwaway parent and
            // destroys the service. The result is a fresh view of the current state.
            val service = Robolectric.buildService(PlaybackService::class.java).create().startCommand(0, 1)
            val n = shadowOf(service.get()).lastForegroundNotification!!
            assertEquals("audio_play", n.channelId)
            return n.contentView.apply(app, FrameLayout(app)).also { service.destroy() }
        }
        var view = notification()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("audio_play"))
        assertEquals("灯笼巷的猫", view.findViewById<TextView>(R.id.player_song_name).text.toString())
        view.findViewById<View>(R.id.player_pause).performClick()
        passUntil { !PlayerManager.isPlaying() }
        // A new view is read after the pause, because each inflated view stays as it was when
        // made.
        view = notification()
        view.findViewById<View>(R.id.player_next).performClick()
        passUntil { PlayerManager.isPlaying() && state?.bookId == 8 }
        notification().findViewById<View>(R.id.player_close).performClick()
        // Close clears the current book and the saved playback.
        passUntil { PlayerManager.currentBookModel == null }
        assertNull(KV.localPlayData)
    }

    @Test
    fun savedPlaybackIsRestoredPausedOnTheNextStart() {
        val activity = open()
        playingAt(2)
        activity.binding.pause.performClick()
        pass(100)
        // Pausing has saved the book and a position of at least 2 s.
        val saved = KV.localPlayData!!
        assertEquals(1, saved.currentBookModel!!.id)
        val at = saved.audioInfo!!.currentPosition
        assertTrue(at >= 2)
        activity.finish()

        restart()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        // Opening the main screen restores playback: the same book and list, paused at the saved
        // second, with the mini progress circle shown.
        passUntil { state?.state == PlayerManager.State.READY }
        assertEquals(1, PlayerManager.currentBookModel!!.id)
        assertEquals(listOf(1, 8, 11), PlayerManager.mList.map { it.id })
        assertEquals(at, PlayerManager.player.currentPosition / 1000)
        assertFalse(PlayerManager.isPlaying())
        assertTrue(main.findViewById<View>(R.id.circleProgressBar).isShown)
    }

    @Test
    fun previewStopsAtItsEndAndVipGetsTheWholeStory() {
        val activity = open(11, 2)
        // Story 11 stops at 2 s of preview, with needVip set and the VIP purchase popup shown.
        passUntil { PlayerManager.needVip }
        assertFalse(PlayerManager.isPlaying())
        assertEquals(2, state!!.currentPosition)
        assertTrue(activity.vipBuyPopup!!.isShow)

        server.setVip(UserHelper.user.token, true)
        // Once the server marks the token VIP and user info reloads, playback resumes and the
        // current links contain s=5.
        CoroutineScope(Dispatchers.Main).launch { UserHelper.loadUserInfo() }
        waitUntil { UserHelper.isVip }
        passUntil { PlayerManager.isPlaying() }
        assertTrue(PlayerManager.currentBookModel!!.voice_urls!![0].sign_url.contains("s=5"))
        playingAt(4)
        // The links were loaded for the VIP, so pausing and playing again keeps the same item.
        val item = PlayerManager.player.currentMediaItem
        activity.binding.pause.performClick()
        activity.binding.play.performClick()
        passUntil { PlayerManager.isPlaying() }
        // Extra time lets any reload replace the item before assertSame compares the two objects.
        pass(300)
        assertSame(item, PlayerManager.player.currentMediaItem)
    }

    @Test
    fun anExpiredLinkIsRenewedBeforePlaying() {
        val activity = open()
        playingAt(1)
        activity.binding.pause.performClick()
        val model = PlayerManager.currentBookModel!!
        // While playback is paused, every signed link's Expires value is set to 1, so each link
        // reads as expired.
        model.voice_urls = model.voice_urls!!.map { it.copy(sign_url = it.sign_url.replace(Regex("Expires=\\d+"), "Expires=1")) }
        activity.binding.play.performClick()
        passUntil { PlayerManager.isPlaying() }
        // Play must fetch new links first and resume at or past 1 s rather than from the start.
        assertFalse(model.voice_urls!![0].sign_url.contains("Expires=1&"))
        assertTrue(state!!.currentPosition >= 1)
    }
}
