// Stand-in for RxHttp (rxhttp.wrapper.coroutines.Await), which no registry here serves: only what this app needs.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
