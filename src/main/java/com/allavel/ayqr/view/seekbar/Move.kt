/*
 * Singleton Event subtype whose type code is 1.
 */
package com.allavel.ayqr.view.seekbar

object Move : Event(1)
