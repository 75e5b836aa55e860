/*
 * Holds parsed ad configuration entries, and toAdModelList turns one entry into a list of AdModel.
 */
package com.allavel.ayqr.ad.data

import com.allavel.ayqr.ad.model.AdModel

data class ConfigData(
    val lists: List<Lists>
) {
    data class Lists(
        val gg_id: Int,
        val gg_map: List<GgMap>,
        val gg_type: String,
        val position: String
    ) {
        fun toAdModelList(): List<AdModel> {
            // Builds one AdModel per gg_map element, copying gg_id, position and gg_type into
            // each; an empty gg_map gives an empty list.
            return gg_map.map { map ->
                AdModel(
                    gg_id, position, map.gg_plat, map.gg_code, gg_type
                )
            }

        }


        data class GgMap(
            val gg_code: String, val gg_plat: String
        )
    }
}
