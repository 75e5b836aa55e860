package com.allavel.ayqr.module.book

class AddTypeLayout2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Always the same layout, whatever the model or position.
     */
    override fun invoke(any: Any, position: Int): Int {
        return layout
    }
}
