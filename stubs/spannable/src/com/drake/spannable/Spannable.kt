// Stand-in for Spannable (com.drake.spannable), which no registry here serves: only the members this app calls.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Sets [what] (a span or a list of spans) over the whole text. */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).apply { applySpans(what, 0, length, flags) }

/** Appends [text] carrying [what] (a span or a list of spans). */
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).apply {
        val start = length
        append(text)
        applySpans(what, start, length, flags)
    }

/**
 * For every match of [regex], [replacement] gives a span or list of spans to set on the match, a
 * text to put in its place (keeping its own spans), or null to leave it.
 */
fun CharSequence.replaceSpan(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    // From the end, so earlier match ranges stay valid when a replacement text changes the length.
    regex.findAll(this).toList().asReversed().forEach { match ->
        val range = match.range
        when (val result = replacement(match)) {
            null -> Unit
            is CharSequence -> builder.replace(range.first, range.last + 1, result)
            else -> builder.applySpans(result, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/** [replaceSpan] for the literal text [oldValue]. */
fun CharSequence.replaceSpan(oldValue: String, replacement: (MatchResult) -> Any?): CharSequence {
    if (oldValue.isEmpty()) return this
    return replaceSpan(Regex(oldValue, RegexOption.LITERAL), replacement)
}

private fun Spannable.applySpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Iterable<*> -> what.forEach { applySpans(it, start, end, flags) }
        is Array<*> -> what.forEach { applySpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}
