// Stand-in for RxHttp (rxhttp.wrapper.cache.CacheMode), which no registry here serves: only the value this app uses.
package rxhttp.wrapper.cache

enum class CacheMode {
    /** Always ask the network; nothing is read from or written to a cache. */
    ONLY_NETWORK
}
