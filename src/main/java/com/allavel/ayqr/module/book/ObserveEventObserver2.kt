package com.allavel.ayqr.module.book

import androidx.lifecycle.Observer

class ObserveEventObserver2(private val observer: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Forwards every value unchanged, including null.
        observer.invoke(value)
    }
}
