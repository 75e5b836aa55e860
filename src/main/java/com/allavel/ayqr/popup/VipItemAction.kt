package com.allavel.ayqr.popup

// No-op default action
private object VipItemAction : () -> Unit {
    /**
     * Does nothing when called; file-private, so other files cannot reach it.
     */
    override fun invoke() {}
}
