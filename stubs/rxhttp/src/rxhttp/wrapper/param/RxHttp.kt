// Stand-in for RxHttp and the classes its annotation processor generates into rxhttp.wrapper.param
// (RxHttp, RxHttpNoBodyParam, RxHttpFormParam, BaseRxHttp, toAwaitResponse), which no registry here
// serves: only the members this app calls.
package rxhttp.wrapper.param

import com.allavel.ayqr.net.parser.ResponseParser
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

abstract class BaseRxHttp : CallFactory {
    companion object {
        /** The app's envelope parser: `{code, msg, errCode, data}` gives data of [type], or AppParseException. */
        fun <T : Any> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<T>().javaType) as Parser<T>)

/** Builds one request on a [Param]; the param hook of [RxHttpPlugins] runs when the call is made. */
@Suppress("UNCHECKED_CAST")
open class RxHttp<P : Param<P>, R : RxHttp<P, R>>(val param: P) : BaseRxHttp() {
    private var converter: IConverter? = null

    fun setAssemblyEnabled(enabled: Boolean): R = apply { param.isAssemblyEnabled = enabled } as R

    fun setConverter(converter: IConverter): R = apply { this.converter = converter } as R

    /** Only [CacheMode.ONLY_NETWORK] exists, so every request goes to the network anyway. */
    fun setCacheMode(cacheMode: CacheMode): R = this as R

    fun add(key: String, value: Any?): R = apply { param.add(key, value) } as R

    fun addAll(map: Map<String, *>): R = apply { map.forEach { (k, v) -> param.add(k, v) } } as R

    override fun newCall(): Call {
        if (param.isAssemblyEnabled) RxHttpPlugins.assemble(param)
        return RxHttpPlugins.client.newCall(param.buildRequest(converter ?: RxHttpPlugins.converter))
    }

    companion object {
        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url, Method.GET))
        fun postForm(url: String) = RxHttpFormParam(FormParam(url, Method.POST))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {
    fun addFiles(key: String, files: List<File?>) = apply { files.filterNotNull().forEach { param.addFile(key, it) } }
}
