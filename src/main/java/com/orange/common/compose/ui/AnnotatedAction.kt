package com.orange.common.compose.ui

import androidx.compose.ui.text.SpanStyle

/**
 * An action that can be performed when an annotated text is clicked.
 */
data class AnnotatedAction(
    /**
     * The regex to match the text to annotate.
     */
    val regex: String,
    /**
     * The style to apply to the matched text.
     */
    val style: SpanStyle,
    /**
     * The action to perform when the matched text is clicked.
     */
    val onClick: ((String) -> Unit)? = null,
)
