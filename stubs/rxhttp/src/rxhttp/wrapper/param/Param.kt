// Stand-in for RxHttp's params (rxhttp.wrapper.param.Param, NoBodyParam, FormParam, Method), which no
// registry here serves: only the members this app calls.
package rxhttp.wrapper.param

import java.io.File
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.entity.KeyValuePair

enum class Method {
    GET, POST;

    val isGet get() = this == GET
    val isPost get() = this == POST
}

/**
 * A request being built. Values go on the wire as `value.toString()` ("null" for null), the same text
 * the app's signature is made of.
 */
@Suppress("UNCHECKED_CAST")
abstract class Param<P : Param<P>>(private val url: String, val method: Method) {
    private val headers = Headers.Builder()
    internal var isAssemblyEnabled = true

    abstract fun add(key: String, value: Any?): P

    fun addHeader(key: String, value: String): P = apply { headers.add(key, value) } as P

    protected abstract fun body(): RequestBody?

    protected open fun httpUrl(): HttpUrl = absoluteUrl().toHttpUrl()

    /** A path without scheme goes after `Url.baseUrl` as it is now (read by name: it's the app's setting). */
    private fun absoluteUrl(): String {
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) return url
        val base = Class.forName("com.allavel.ayqr.net.Url").getField("baseUrl").get(null) as String
        return base.trimEnd('/') + "/" + url.trimStart('/')
    }

    internal fun buildRequest(converter: IConverter): Request = Request.Builder()
        .url(httpUrl())
        .headers(headers.build())
        .method(method.name, body())
        .tag(IConverter::class.java, converter)
        .build()
}

class NoBodyParam(url: String, method: Method) : Param<NoBodyParam>(url, method) {
    private val pairs = ArrayList<KeyValuePair>()
    val queryParam: List<KeyValuePair> get() = pairs

    override fun add(key: String, value: Any?) = apply { pairs.add(KeyValuePair(key, value)) }

    override fun body(): RequestBody? = null

    override fun httpUrl(): HttpUrl = super.httpUrl().newBuilder()
        .apply { pairs.forEach { addQueryParameter(it.key, it.value.toString()) } }.build()
}

/** Form fields are sent url-encoded, or as multipart text parts once a file is added; files are not in [bodyParam]. */
class FormParam(url: String, method: Method) : Param<FormParam>(url, method) {
    private val pairs = ArrayList<KeyValuePair>()
    private val files = ArrayList<Pair<String, File>>()
    val bodyParam: List<KeyValuePair> get() = pairs

    override fun add(key: String, value: Any?) = apply { pairs.add(KeyValuePair(key, value)) }

    fun addFile(key: String, file: File) = apply { files.add(key to file) }

    override fun body(): RequestBody {
        if (files.isEmpty()) {
            return FormBody.Builder().apply { pairs.forEach { add(it.key, it.value.toString()) } }.build()
        }
        return MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            pairs.forEach { addFormDataPart(it.key, it.value.toString()) }
            files.forEach { (key, file) ->
                val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                addFormDataPart(key, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            }
        }.build()
    }
}
