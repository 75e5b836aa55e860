package com.allavel.ayqr.module.my

// Default no-op click action
internal object MyContentAction8 : () -> Unit {
    /**
     * Singleton with no effect; every caller shares this one instance.
     */
    override fun invoke() {
    }
}
