/*
 * Sends one-off event reports for a story to the statistics endpoint and lets callers avoid
 * sending the same event twice. Events in reportEvents are tracked as flags in an integer state
 * that the caller keeps. report skips any event whose flag is already set in oldState and posts
 * the rest on an IO coroutine. On success it hands back the state with that event's flag added,
 * and the caller should store it and pass it as oldState next time.
 */
package com.allavel.ayqr.helper

import com.blankj.utilcode.util.LogUtils
import com.orange.common.util.BitStateUtils
import com.allavel.ayqr.net.ktx.callPostHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 数据上报
 */
object ReportHelper {
    /**
     * 阅读页
     */
    const val READ_PAGE = "read_page"

    /**
     * 章节页
     */
    const val SUB_PAGE = "sub_page"

    /**
     * 点击
     */
    const val CLICK = "click"

    /**
     * 我的弹窗
     */
    const val MY_SUB_POP = "my_sub_pop"

    /**
     * 开始阅读
     */
    const val START_READ = "start_read"

    /**
     * 完整阅读
     */
    const val FINISHED_READ = "finished_read"

    /**
     * 读后效果
     */
    const val EFFECT_READ = "effect_read"

    /**
     *音频门面
     */
    const val AUDIO_PAGE_PLAY = "audio_page_play"

    /**
     *音频订阅门面
     */
    const val AUDIO_PAGE_SUB_POP = "audio_page_sub_pop"

    /**
     * 阅读页订阅弹窗
     */
    const val READ_PAGE_SUB_POP = "read_page_sub_pop"

    /**
     * Order matters: an event's index here is its flag position in the state, e.g. CLICK is 2, so
     * reordering changes how stored states are read. Events not listed, such as MY_SUB_POP or
     * AUDIO_PAGE_PLAY, get index -1 and skip the already-reported check.
     */
    private val reportEvents = listOf(
        READ_PAGE,
        SUB_PAGE,
        CLICK,
        START_READ,
        FINISHED_READ,
        EFFECT_READ,
    )

    /**
     * 随立随报
     * @param position
     * @param storyId
     * @param oldState 已上报的state，如未上报传 0
     * @param succeedCallBack 上报成功后返回新的state
     */
    fun report(position: String, storyId: Int, oldState: Int = 0, succeedCallBack: (Int) -> Unit = {}) {
        // Guests and non-positive story ids produce no request and no callback.
        if (!UserHelper.isLogin) return
        if (storyId <= 0) return
        val reportCode = reportEvents.indexOf(position)
        if (reportCode != -1 && BitStateUtils.getState(oldState, reportCode)) return
        // A new scope per call, not tied to any lifecycle, so the request outlives the caller and
        // succeedCallBack runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            RxHttp.postForm("/v1.statistics/stop_point")
                .setAssemblyEnabled(true)
                .setConverter(GsonConverter.create())
                .addAll(
                    mapOf(
                        "position" to position,
                        "story_id" to storyId,
                    )
                )
                .setCacheMode(CacheMode.ONLY_NETWORK)
                .toAwaitResponse<Any>()
                .tryAwait(callPostHandler {

                })?.let {
                    // Reached only when tryAwait returns non-null. A failed request leaves the
                    // caller's state unchanged, so the event is sent again next time.
                    succeedCallBack(BitStateUtils.addState(oldState, reportCode))
                    LogUtils.d("report: 上报成功 $position")
                }
        }
    }
}
