/*
 * Holds just an image and URL to share, unlike SettingData.ShareData.
 */
package com.allavel.ayqr.data

data class ShareData(
    val image: String,
    val url: String
)
