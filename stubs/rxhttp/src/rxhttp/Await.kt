// Stand-in for RxHttp's coroutine extensions (rxhttp.toAwait, rxhttp.tryAwait), which no registry here
// serves: only the members this app calls.
package rxhttp

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser

/** Sends the request when awaited; a status of 400 or more throws [HttpStatusCodeException]. */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        val call = newCall()
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: java.io.IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) = cont.resumeWith(runCatching {
                    response.use {
                        RxHttpPlugins.log {
                            "${it.request.method} ${it.request.url} -> ${it.code}\n" + it.peekBody(1 shl 20).string()
                        }
                        if (it.code >= 400) throw HttpStatusCodeException(it)
                        parser.onParse(it)
                    }
                })
            })
        }
    }
}

/** The awaited value, or null after [onCatch] got the failure (cancellation included). */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (t: Throwable) {
    onCatch?.invoke(t)
    null
}
