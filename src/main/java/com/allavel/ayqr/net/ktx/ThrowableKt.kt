/*
 * Derives a numeric code and a display message from any Throwable; the message comes from a
 * replaceable global formatter.
 */
package com.allavel.ayqr.net.ktx

import com.allavel.ayqr.net.entity.AppParseException
import java.util.concurrent.CancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException

var rxHttpThrowableFormatMsg: (Throwable) -> String = { "" }

/**
 * -2 marks cancellation; -1 covers unknown throwables and a non-numeric errorCode, e.g.
 * "E1".toIntOrNull() is null, giving -1.
 */
val Throwable.code: Int get() = when ( this ) {
    is HttpStatusCodeException -> this.statusCode
    is AppParseException -> errorCode.toIntOrNull() ?: -1
    is CancellationException -> -2
    else -> -1
}

val Throwable.msg: String get() = rxHttpThrowableFormatMsg(this)
