/*
 * Each process call cancels the previous job and launches one that waits delayMillis before
 * running block, so in a burst only the last call runs; cancel stops the newest job.
 */
package com.orange.common.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 防抖：delayMillis 内再次 process 会取消上一次尚未执行的任务
 */
class DebounceHandler(private val scope: CoroutineScope, private val delayMillis: Long) {
    private var job: Job? = null

    fun process(block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            block()
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
