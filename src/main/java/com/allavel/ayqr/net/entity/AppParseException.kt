/*
 * A ParseException that additionally carries an arbitrary data payload.
 */
package com.allavel.ayqr.net.entity

import rxhttp.wrapper.exception.ParseException

class AppParseException(
    code: String,
    message: String?,
    response: okhttp3.Response?,
    val data: Any?
) : ParseException(code, message, response)
