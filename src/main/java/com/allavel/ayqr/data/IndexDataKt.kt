@file:JvmName("IndexDataKt")

package com.allavel.ayqr.data

import com.blankj.utilcode.util.NumberUtils

/**
 * Counts of ten thousand or more are shown in 万 (ten-thousand) units with one fractional digit,
 * e.g. 25000 gives "2.5万".
 */
fun starsFormat(count: Int): String = when {
    // Below the threshold the raw number is returned, including zero and negatives.
    count < 10_000 -> count.toString()
    else -> "${NumberUtils.format(count / 10_000F, 1)}万"
}
