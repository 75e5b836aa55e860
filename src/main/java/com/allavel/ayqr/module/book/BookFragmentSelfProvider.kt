package com.allavel.ayqr.module.book

import androidx.fragment.app.Fragment

class BookFragmentSelfProvider(private val thisViewModels: Fragment) {
    /**
     * Returns the same fragment it was built with on every call.
     */
    operator fun invoke(): Fragment = thisViewModels
}
