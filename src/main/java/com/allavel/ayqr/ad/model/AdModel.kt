/*
 * Describes one ad slot; plat can be reassigned after creation, other fields cannot.
 */
package com.allavel.ayqr.ad.model

data class AdModel(
    val gg_id: Int,
    val position: String,
    var plat: String,
    val code: String, //code 广告id
    val type: String,
)
