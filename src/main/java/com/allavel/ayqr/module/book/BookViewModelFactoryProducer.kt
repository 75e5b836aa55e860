package com.allavel.ayqr.module.book

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class BookViewModelFactoryProducer(private val thisViewModels: Fragment,
                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>) {
    /**
     * Prefers the owner's default factory. When the owner does not provide one, this fragment's
     * own default factory is used.
     */
    operator fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.run { defaultViewModelProviderFactory }
}
