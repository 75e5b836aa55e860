package com.allavel.ayqr.module.book

class BookFragmentLoadDataOnStart(
    private val fragment: BookFragment
) {
    /**
     * Must be called from a coroutine; suspends until loadData returns.
     */
    suspend fun run() {
        fragment.viewModel.loadData()
    }
}
