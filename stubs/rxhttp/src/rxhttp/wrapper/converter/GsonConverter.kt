// Stand-in for RxHttp (rxhttp.wrapper.converter.GsonConverter), which no registry here serves.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter

/** JSON through Gson; a String target gets the body text as it is. */
class GsonConverter private constructor(private val gson: Gson) : IConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <T> convert(body: ResponseBody, type: Type): T {
        val text = body.string()
        return if (type == String::class.java) text as T else gson.fromJson(text, type)
    }

    companion object {
        fun create() = GsonConverter(Gson())
    }
}
