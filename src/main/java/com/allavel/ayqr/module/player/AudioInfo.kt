/*
 * Carries one track's playback details and player state as a Parcelable value, with title and
 * speed display helpers.
 */
package com.allavel.ayqr.module.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioInfo(
    val bookId: Int = 0,
    val url: String = "",
    val title: String = "",
    val author: String = "",
    val artworkUrl: String = "",
    val duration: Long = 0,
    val currentPosition: Long = 0,
    val speed: Float = 1.0f,
    val showPlay: Boolean,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val voiceType: String,
    val state: PlayerManager.State = PlayerManager.State.Idle
): Parcelable {

    fun formatTitle(): String {
        // A 20-character title becomes its first 15 characters plus an ellipsis.
        return if (title.length > 15)
            title.substring(0, 15) + "..."
        else
            title
    }

    fun speedStr(): String {
        // %s uses the Float's toString, so speed 1.5f ends in 1.5x.
        return String.format("语速 %sx", speed)
    }
}
