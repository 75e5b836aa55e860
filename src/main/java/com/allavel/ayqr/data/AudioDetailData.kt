/*
 * Wraps one list of VoiceData entries in an immutable value.
 */
package com.allavel.ayqr.data

data class AudioDetailData(
        val voice_urls: List<VoiceData>
)
