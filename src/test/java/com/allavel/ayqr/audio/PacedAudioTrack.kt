package com.allavel.ayqr.audio

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts every written frame as played at once, so a story would end as
 * soon as it is loaded. This one plays at the sample rate, in real time.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedMs = 0L
    private var since = -1L

    private fun now() = System.nanoTime() / 1_000_000

    private fun elapsedMs() = playedMs + if (since < 0) 0 else now() - since

    @Implementation
    override fun play() {
        super.play()
        if (since < 0) since = now()
    }

    @Implementation
    protected fun pause() {
        playedMs = elapsedMs()
        since = -1
        Shadow.directlyOn<Any, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
        if (since >= 0) since = now()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), elapsedMs() * track.sampleRate / 1000).toInt()
}
