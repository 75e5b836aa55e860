package com.allavel.ayqr.module.book

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class BookViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                  private val ownerDelegate: Lazy<ViewModelStoreOwner>) {
    /**
     * An explicit extrasProducer wins. Otherwise the owner's default creation extras are used, or
     * CreationExtras.Empty if it has no default factory.
     */
    operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory) (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)
}
