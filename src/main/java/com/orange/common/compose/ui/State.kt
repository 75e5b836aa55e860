/*
 * Names four display states: loading, empty, error and content.
 */
package com.orange.common.compose.ui

enum class State {
    LOADING, EMPTY, ERROR, CONTENT
}
