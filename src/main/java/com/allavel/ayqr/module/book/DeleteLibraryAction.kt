package com.allavel.ayqr.module.book

import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope

class DeleteLibraryAction(private val fragment: BookFragment) : suspend (CoroutineScope, BasePopupView) -> Unit {
    /**
     * Scope and popup are unused, and the popup is left open here.
     */
    override suspend operator fun invoke(scope: CoroutineScope, popup: BasePopupView) {
        fragment.viewModel.deleteLibrary()
    }
}
