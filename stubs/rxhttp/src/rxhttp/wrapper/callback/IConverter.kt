// Stand-in for RxHttp (rxhttp.wrapper.callback.IConverter), which no registry here serves.
package rxhttp.wrapper.callback

import java.lang.reflect.Type
import okhttp3.ResponseBody

/** Turns a response body into a value of the given type. */
interface IConverter {
    fun <T> convert(body: ResponseBody, type: Type): T
}
