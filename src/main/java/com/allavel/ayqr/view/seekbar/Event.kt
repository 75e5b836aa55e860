/*
 * Sealed base for seek bar events; each subtype fixes a type code.
 */
package com.allavel.ayqr.view.seekbar

sealed class Event(val type: Int = 0)
