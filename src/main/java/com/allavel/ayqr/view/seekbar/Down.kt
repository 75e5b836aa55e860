/*
 * Singleton Event subtype whose type code is 0.
 */
package com.allavel.ayqr.view.seekbar

object Down : Event(0)
