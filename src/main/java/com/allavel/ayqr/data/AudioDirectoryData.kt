/*
 * Wraps one list of AudioItemData entries named story_list.
 */
package com.allavel.ayqr.data

data class AudioDirectoryData(
        val story_list: List<AudioItemData>
)
