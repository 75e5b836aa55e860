/*
 * Generic envelope: code, msg and errCode plus an optional typed data payload, all defaulted.
 */
package com.allavel.ayqr.net.entity

data class Response<T>(
    val code: Int = 0,
    val msg: String = "",
    val errCode: Int = 0,
    val data: T? = null
)
