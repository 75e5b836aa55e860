/*
 * Coroutine helpers that send a GET or form POST through RxHttp and return the parsed body as T,
 * or null when the request fails. Each failure is offered first to the shared rxHttpGlobalCatch;
 * only when that returns false does the per-call onCatch run, which by default toasts the
 * throwable's msg.
 */
package com.allavel.ayqr.net.ktx

import com.hjq.toast.Toaster
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Return true to mark a throwable as handled and skip the per-call onCatch; the default handles
 * nothing.
 */
var rxHttpGlobalCatch: (Throwable) -> Boolean = { false }

/**
 * reified T lets toAwaitResponse pick the response type at the call site.
 */
suspend inline fun <reified T> callGet(
    path: String,
    params: Map<String, Any> = emptyMap(),
    cacheMode: CacheMode = CacheMode.ONLY_NETWORK,
    converter: IConverter = GsonConverter.create(),
    assemblyEnabled: Boolean = true,
    crossinline onCatch: (Throwable) -> Unit = { Toaster.show(it.msg) },
): T? = RxHttp.get(path)
    .setAssemblyEnabled(assemblyEnabled)
    .setConverter(converter)
    .addAll(params)
    .setCacheMode(cacheMode)
    .toAwaitResponse<T>()
    .tryAwait(onCatch = {
        if ( !rxHttpGlobalCatch(it) ) {
            onCatch(it)
        }
    })

/**
 * Same chain as callGet, but params are sent as a form body.
 */
suspend inline fun <reified T> callPost(
    path: String,
    params: Map<String, Any> = emptyMap(),
    cacheMode: CacheMode = CacheMode.ONLY_NETWORK,
    converter: IConverter = GsonConverter.create(),
    assemblyEnabled: Boolean = true,
    crossinline onCatch: (Throwable) -> Unit = { Toaster.show(it.msg) },
): T? = RxHttp.postForm(path)
    .setAssemblyEnabled(assemblyEnabled)
    .setConverter(converter)
    .addAll(params)
    .setCacheMode(cacheMode)
    .toAwaitResponse<T>()
    .tryAwait(onCatch = {
        if ( !rxHttpGlobalCatch(it) ) {
            onCatch(it)
        }
    })

/**
 * The tryAwait handler of callGet/callPost for a request built by hand: the global catch first,
 * then onCatch.
 */
fun callPostHandler(onCatch: (Throwable) -> Unit): (Throwable) -> Unit = {
    if (!rxHttpGlobalCatch(it)) {
        onCatch(it)
    }
}
