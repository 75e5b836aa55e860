package com.allavel.ayqr.module.book

import androidx.lifecycle.ViewModelStoreOwner

class BookOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) {
    /**
     * Calls ownerProducer again on every invoke; nothing is cached here.
     */
    operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
