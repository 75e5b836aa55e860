package com.allavel.ayqr.vip

import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * UtilCode keeps the application and its activity list from the first test of the JVM: point it
 * at this test's application, so ActivityUtils.getTopActivity (where popups open) is this test's.
 */
fun freshActivityList() {
    ActivityUtils.getActivityList().forEach { it.finish() }
    Utils.init(RuntimeEnvironment.getApplication())
}

/** Lets a few frames pass, so Compose content composes and lays out. */
fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

private fun all(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

/** The clickable Compose nodes under [root], in drawing order, with their merged text. */
fun clickables(root: View): List<Pair<String, SemanticsNode>> {
    frames()
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    return all(root).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .map { n -> (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") to n }
}

/** Taps the Compose node whose text holds [text], as a touch would. */
fun tapCompose(root: View, text: String) {
    val node = clickables(root).first { text in it.first }.second
    node.config[SemanticsActions.OnClick].action!!.invoke()
    frames()
}
