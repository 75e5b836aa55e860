/*
 * Turns an HTTP body into the wrapper entity holding code, msg, errCode and data, then unwraps
 * data as T; types[0] is the requested payload type, and all types are passed to the wrapper
 * conversion.
 */
package com.allavel.ayqr.net.parser

import com.allavel.ayqr.net.entity.AppParseException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResponseParser<T : Any> : TypeParser<T> {
    protected constructor() : super()

    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        val type: Type = types[0]

        val data: com.allavel.ayqr.net.entity.Response<T> =
            response.convertTo(com.allavel.ayqr.net.entity.Response::class, *types)
        // A String result falls back to the message when no data is returned
        @Suppress("UNCHECKED_CAST")
        val result = data.data ?: if (type == String::class.java) data.msg as T? else null
        // Success needs code 1 and a non-null result; for example, code 1 with null data and a
        // non-String type still throws, carrying errCode and msg.
        return if (data.code == 1 && result != null) {
            result
        } else throw AppParseException(data.errCode.toString(), data.msg, response, data.data)
    }
}
