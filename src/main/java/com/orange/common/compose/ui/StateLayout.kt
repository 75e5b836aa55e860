/*
 * Picks one of four composable slots from the StateModel's state and draws it inside a Box aligned
 * to the top start. The loading, empty and error slots receive the model's tag, the error slot
 * also gets onRetry, and their defaults come from StateConfig.
 */
package com.orange.common.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun StateLayout(
    modifier: Modifier = Modifier,
    stateModel: StateModel,
    onRetry: () -> Unit = {},
    loading: @Composable (tag: Any?) -> Unit = StateConfig.loadingLayout,
    empty: @Composable (tag: Any?) -> Unit = StateConfig.emptyLayout,
    error: @Composable (tag: Any?, onRetry: () -> Unit) -> Unit = StateConfig.errorLayout,
    content: @Composable () -> Unit = {}
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Any other state value leaves the Box empty.
        when (stateModel.state) {
            State.LOADING -> loading(stateModel.tag)
            State.EMPTY -> empty(stateModel.tag)
            State.ERROR -> error(stateModel.tag, onRetry)
            State.CONTENT -> content()
            else -> {

            }
        }
    }
}
