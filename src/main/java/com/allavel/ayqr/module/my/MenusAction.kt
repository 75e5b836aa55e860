package com.allavel.ayqr.module.my

// Default no-op click action
internal object MenusAction : () -> Unit {
    /**
     * Does nothing, so it can fill any () -> Unit slot unchanged.
     */
    override fun invoke() {
    }
}
