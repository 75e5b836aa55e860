// Stand-in for RxHttp (rxhttp.wrapper.CallFactory), which no registry here serves: only what this app needs.
package rxhttp.wrapper

import okhttp3.Call

fun interface CallFactory {
    fun newCall(): Call
}
