package com.allavel.ayqr.module.book

class LoadDataAction(private val fragment: BookFragment) : suspend () -> Unit {
    /**
     * Suspends in the caller's coroutine and does not launch its own.
     */
    override suspend operator fun invoke() {
        fragment.viewModel.loadData()
    }
}
