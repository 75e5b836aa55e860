/*
 * Named tone whose checked flag is Compose state, outside equals and copy.
 */
package com.allavel.ayqr.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class ToneModel(
    val name: String
) {
    var checked by mutableStateOf(false)
}
