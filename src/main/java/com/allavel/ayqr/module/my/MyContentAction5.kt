package com.allavel.ayqr.module.my

// Default no-op click action
internal object MyContentAction5 : () -> Unit {
    /**
     * Singleton with no effect; every caller shares this one instance.
     */
    override fun invoke() {
    }
}
