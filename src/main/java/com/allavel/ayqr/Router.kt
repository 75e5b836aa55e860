/*
 * Exposes a dispatch entry point that takes an integer type.
 */
package com.allavel.ayqr

import com.blankj.utilcode.util.ActivityUtils

object Router {
    fun dispatch(type: Int) {
       ActivityUtils.getTopActivity()
    }
}
