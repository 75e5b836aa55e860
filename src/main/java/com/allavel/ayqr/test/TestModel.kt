/*
 * Test data item that implements ItemKey using its integer id.
 */
package com.allavel.ayqr.test

import com.orange.common.compose.ui.refreshlayout.ItemKey

data class TestModel(val id: Int) : ItemKey {
    /**
     * Returns the id itself, so items with equal ids share a key.
     */
    override val key: Any
        get() = id
}
