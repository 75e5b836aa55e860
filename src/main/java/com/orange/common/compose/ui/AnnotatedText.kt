package com.orange.common.compose.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import java.util.regex.Pattern

/**
 * A text that can have multiple actions associated with it.
 *
 * It is composed of a main text and a list of annotated actions.
 * Each annotated action is a regex that will be used to match a part of the main text.
 * The matched text will receive the SpanStyle specified in the annotated action.
 *
 * If one or more annotated actions have an onClick function, the text will be a ClickableText.
 * Otherwise, it will be a Text.
 *
 * @param modifier The modifier to apply to the text.
 * @param text The main text.
 * @param style The style to apply to the main text.
 * @param annotatedActions The list of annotated actions.
 */
@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TextStyle.Default,
    annotatedActions: List<AnnotatedAction> = emptyList()
) {

    // Set when any action has an onClick, even if its regex matches nothing.
    var isClickable = false

    val annotatedStringBuilder =
        AnnotatedString.Builder().apply {
            append(text)
            annotatedActions.forEach {
                if (it.onClick != null) isClickable = true
                val pattern = Pattern.compile(it.regex)
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    addStyle(
                        it.style,
                        matcher.start(),
                        matcher.end()
                    )
                    // Tag and item are both the matched text, so a click lookup needs that text as
                    // its tag; the click handler reruns the regex to recover it.
                    addStringAnnotation(
                        tag = matcher.group(),
                        annotation = matcher.group(),
                        start = matcher.start(),
                        end = matcher.end()
                    )
                }
            }
        }
    val annotatedString = annotatedStringBuilder.toAnnotatedString()
    if (isClickable) {
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = style,
            onClick = { offset ->
                annotatedActions.forEach { action ->
                    val onClick = action.onClick
                    val pattern = Pattern.compile(action.regex)
                    // Matching the built string finds the same ranges as matching text, since it
                    // holds exactly that text.
                    val matcher = pattern.matcher(annotatedString)
                    // Each match is tagged with its own text, so look through all of them
                    while (matcher.find()) {
                        // With start and end both at the tap offset, only annotations covering
                        // that character are returned.
                        val stringAnnotation = annotatedString.getStringAnnotations(
                            tag = matcher.group(),
                            start = offset, end = offset
                        ).firstOrNull()
                        if (stringAnnotation != null && onClick != null) {
                            onClick(stringAnnotation.item)
                            // Break ends this action's search after its first hit, but later
                            // actions are still tried, so overlapping matches can fire several
                            // callbacks.
                            break
                        }
                    }
                }
            }
        )
    } else {
        Text(
            text = annotatedString,
            modifier = modifier,
            style = style
        )
    }
}
