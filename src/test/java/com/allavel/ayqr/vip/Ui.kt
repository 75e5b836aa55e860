package com.allavel.ayqr.vip

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets a few frames pass, so Compose content composes and lays out. */
fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

private fun all(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

/** The Compose nodes under [root], in drawing order, with their merged text. */
fun nodes(root: View): List<Pair<String, SemanticsNode>> {
    frames()
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    return all(root).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
        .map { n -> (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") to n }
}

/** The clickable ones of [nodes]. */
fun clickables(root: View) = nodes(root).filter { it.second.config.getOrNull(SemanticsActions.OnClick) != null }

/** Taps the Compose node whose text holds [text], as a touch would. */
fun tapCompose(root: View, text: String) {
    val node = clickables(root).first { text in it.first }.second
    node.config[SemanticsActions.OnClick].action!!.invoke()
    frames()
}
