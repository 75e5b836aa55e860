/*
 * Report tag text with a Compose-observed checked flag, initially false.
 */
package com.allavel.ayqr.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class ReportTagModel(val text: String) {
    var checked by mutableStateOf(false)
}
