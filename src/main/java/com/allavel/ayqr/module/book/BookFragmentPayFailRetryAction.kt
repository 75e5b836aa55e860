package com.allavel.ayqr.module.book

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BookFragmentPayFailRetryAction(
    private val fragment: BookFragment
) : () -> Unit {
    override fun invoke() {
        // Runs in the fragment's lifecycle scope, so it is cancelled on destroy.
        fragment.lifecycleScope.launch {
            fragment.viewModel.loadData()
        }
    }
}
