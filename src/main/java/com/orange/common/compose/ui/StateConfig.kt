/*
 * Holds global, mutable layout slots for the loading, empty and error states. Each slot draws
 * nothing until it is reassigned, and the error slot also receives a callback.
 */
package com.orange.common.compose.ui

import androidx.compose.runtime.Composable

object StateConfig {
    var loadingLayout: @Composable (Any?) -> Unit = { _ -> }
    var emptyLayout: @Composable (Any?) -> Unit = { _ -> }
    var errorLayout: @Composable (Any?, () -> Unit) -> Unit = { _, _ -> }
}
