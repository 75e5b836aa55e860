/*
 * Singleton Event subtype whose type code is 2.
 */
package com.allavel.ayqr.view.seekbar

object Up : Event(2)
