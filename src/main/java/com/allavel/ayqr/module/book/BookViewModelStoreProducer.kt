package com.allavel.ayqr.module.book

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class BookViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) {
    /**
     * Reading ownerDelegate.value initializes the lazy owner on first use.
     */
    operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
