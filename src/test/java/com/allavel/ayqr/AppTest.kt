package com.allavel.ayqr

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.net.Url
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the job tests: the app (App from the manifest) talks to the stand-in server on
 * 127.0.0.1, as the start command points it there through the KV.baseUrl setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }

    @Before
    fun pointAtServer() {
        // Android creates the manifest's content providers (UtilCode's, androidx.startup's) when
        // the app starts; Robolectric doesn't, so the host does it here
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            ContentProviderController.of(Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).create(it)
        }
        KV.baseUrl = server.baseUrl()
        Url.baseUrl = KV.baseUrl
    }

    /** Runs the main looper until [done] holds; replies arrive on OkHttp's threads. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every view under [root], depth first. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown view whose text is [text], in the activity's window (popups included). */
    fun Activity.textView(text: String): TextView? =
        views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
}
