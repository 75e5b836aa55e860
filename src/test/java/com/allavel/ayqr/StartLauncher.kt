/*
 * Runs the app's start flow under Robolectric. It opens the launcher activity, screenshots it,
 * taps the ok view, then opens the activity that was started and screenshots that too. open builds
 * and sets up whichever activity class an intent names. shot runs about two seconds of main-looper
 * work before it draws the decor view into a PNG.
 */
package com.allavel.ayqr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: boots the app from the manifest's launcher activity
 * against the stand-in server, agrees to the privacy popup and writes what the screen shows to
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartLauncher : AppTest() {

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    private fun shot(activity: Activity, name: String) {
        val end = System.currentTimeMillis() + 2000
        // waitUntil keeps idling the main looper, so work posted during these two seconds runs
        // before the draw.
        waitUntil { System.currentTimeMillis() > end }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/screens/$name.png")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val start = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shot(start, "1-privacy")
        start.window.decorView.findViewById<View>(R.id.ok).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so that intent is kept in next during
        // the check.
        waitUntil { shadowOf(start).nextStartedActivity?.also { next = it } != null }
        shot(open(next!!), "2-main")
    }
}
