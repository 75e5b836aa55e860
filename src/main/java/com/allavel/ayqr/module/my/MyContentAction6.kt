package com.allavel.ayqr.module.my

// Default no-op click action
internal object MyContentAction6 : () -> Unit {
    /**
     * Does nothing, so it can fill any () -> Unit slot unchanged.
     */
    override fun invoke() {
    }
}
