package com.allavel.ayqr.module.book

class BookFragmentLoadDataOnResume(
    private val fragment: BookFragment
) {
    /**
     * Repeats the same loadData call as the start task.
     */
    suspend fun run() {
        fragment.viewModel.loadData()
    }
}
