/*
 * Gets the seek bar's percent value and the Event that produced it.
 */
package com.allavel.ayqr.view.seekbar

interface SeekBarViewOnChangeListener {
    fun touch(percent: Float, eventType: Event)
}
