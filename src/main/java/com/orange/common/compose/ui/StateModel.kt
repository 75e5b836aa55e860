/*
 * Pairs the state StateLayout switches on with an optional tag passed to its slots.
 */
package com.orange.common.compose.ui

data class StateModel(
    val state: State,
    val tag: Any? = null
)
