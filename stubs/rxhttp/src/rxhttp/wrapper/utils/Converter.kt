// Stand-in for RxHttp (rxhttp.wrapper.utils.convertTo), which no registry here serves.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.callback.IConverter

/** The body as `rawType<types...>`, e.g. `convertTo(Response::class, Foo::class.java)` reads `Response<Foo>`. */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    if (types.isEmpty()) return convert(rawType.java)
    val args = types.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()
    return convert(TypeToken.getParameterized(rawType.java, *args).type)
}

/** The body as [type], read with the converter the request was made with. */
internal fun <R> Response.convert(type: Type): R {
    val converter = request.tag(IConverter::class.java) ?: RxHttpPlugins.converter
    return converter.convert(body ?: throw IOException("empty body"), type)
}
