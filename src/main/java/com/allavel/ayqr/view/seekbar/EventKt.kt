/*
 * Runs the given block and ignores the receiver; Java callers use EventKt.
 */
@file:JvmName("EventKt")

package com.allavel.ayqr.view.seekbar

inline fun Any.and(block: () -> Unit = {}) { block() }
