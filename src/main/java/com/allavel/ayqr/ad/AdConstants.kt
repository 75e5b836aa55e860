/*
 * String constants naming ad slot keys that callers can pass as adKey when looking up an entry in
 * the ad pool.
 */
package com.allavel.ayqr.ad

/**
 * 广告的 key
 */
object AdConstants {

    const val HOME_BANNER = "home_banner"

    const val LOOK_BANNER = "look_banner"

    const val ME_BANNER = "me_banner"

    const val PAGE_BANNER = "page_banner"

    const val PAGE_INSERT = "page_insert"

    const val RELEASE_VIDEO = "release_video_android"

    const val SHUJIA_BANNER = "shujia_banner"

}
