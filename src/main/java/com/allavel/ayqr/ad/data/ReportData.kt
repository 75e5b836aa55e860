/*
 * Wraps one ggLogId string in a data class with value equality.
 */
package com.allavel.ayqr.ad.data

data class ReportData(
    val ggLogId: String
)
