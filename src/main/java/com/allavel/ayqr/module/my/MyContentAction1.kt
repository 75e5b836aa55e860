package com.allavel.ayqr.module.my

// Default no-op click action
internal object MyContentAction1 : () -> Unit {
    /**
     * Empty body: invoking it never changes state or navigates anywhere.
     */
    override fun invoke() {
    }
}
