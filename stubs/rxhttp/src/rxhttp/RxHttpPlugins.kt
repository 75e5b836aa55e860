// Stand-in for RxHttp (rxhttp.RxHttpPlugins), which no registry here serves: only the members this app calls.
package rxhttp

import android.util.Log
import java.io.File
import okhttp3.OkHttpClient
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param

/** Process-wide settings every request reads: the client, converter, cache mode and the param hook. */
object RxHttpPlugins {
    internal var client: OkHttpClient = OkHttpClient()
        private set
    internal var converter: IConverter = GsonConverter.create()
        private set
    private var debug = false
    private var segmentPrint = false
    private var onParamAssembly: ((Param<*>) -> Unit)? = null

    fun init(client: OkHttpClient): RxHttpPlugins = apply { this.client = client }

    /** [indentSpaces] is accepted for the caller's sake; logs are printed as received. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int): RxHttpPlugins = apply {
        this.debug = debug
        this.segmentPrint = segmentPrint
    }

    fun setConverter(converter: IConverter): RxHttpPlugins = apply { this.converter = converter }

    /** Only [CacheMode.ONLY_NETWORK] exists here: nothing is cached, so there is nothing to set up. */
    fun setCache(cacheDir: File, maxSize: Long, cacheMode: CacheMode, cacheValidTime: Long): RxHttpPlugins = this

    /** Cache keys only matter to a cache, and there is none (see [setCache]). */
    fun setExcludeCacheKeys(vararg keys: String): RxHttpPlugins = this

    /** Runs on every request whose assembly is enabled, before it is built and sent. */
    fun setOnParamAssembly(onParamAssembly: (Param<*>) -> Unit): RxHttpPlugins =
        apply { this.onParamAssembly = onParamAssembly }

    internal fun assemble(param: Param<*>) = onParamAssembly?.invoke(param)

    internal fun log(text: () -> String) {
        if (!debug) return
        if (segmentPrint) text().chunked(3000).forEach { Log.d("RxHttp", it) } else Log.d("RxHttp", text())
    }
}
