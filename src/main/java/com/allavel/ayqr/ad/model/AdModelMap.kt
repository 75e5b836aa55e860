/*
 * Wraps a read-only Map from string keys to lists of AdModel.
 */
package com.allavel.ayqr.ad.model

data class AdModelMap(
    val modelMap: Map<String, List<AdModel>>
)
