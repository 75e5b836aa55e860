/*
 * Saves a book's reading progress on the device as an integer scaled by 10000, keyed by the book
 * id. For logged-in users it also sends progress and read records to the server, through
 * DebounceHandlers built with 1000 on the IO dispatcher. It formats that scaled progress as a
 * label and sets a trial expiry timestamp.
 */
package com.allavel.ayqr.module.book

import com.orange.common.ktx.DebounceHandler
import com.orange.common.util.MMKVUtils
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.net.ktx.callPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object BookManager {

    /**延迟保存进度*/
    private val saveProgressHandler by lazy { DebounceHandler(CoroutineScope(Dispatchers.IO), 1000) }

    /**延迟更新阅读记录*/
    private val updateReadRecordHandler by lazy { DebounceHandler(CoroutineScope(Dispatchers.IO), 1000) }

    /**保存进度*/
    fun saveProgress(bookId: Int, schedule: Float) {
        // toInt truncates, so a schedule of 0.45678 is stored as 4567.
        val tempSchedule = (schedule * 10000).toInt()
        MMKVUtils.put(bookId.toString(), tempSchedule)
        // The local save runs before this check, so guests still keep progress on the device.
        if (!UserHelper.isLogin) return
        saveProgressHandler.process {
            callPost<Any>("/v1.library/reading_progress", mapOf(
                "id" to bookId,
                "schedule" to tempSchedule,
            )) {}
        }
    }

    /**获取进度*/
    fun getProgress(bookId: Int): Int? {
        val progress = MMKVUtils.getInt(bookId.toString(), -1)
        // A stored -1 means nothing was ever saved, and it is returned as null.
        return if (progress == -1) null else progress
    }

    fun getProgressString(progress: Int): String {
        // Integer division on the 0 to 10000 scale: 4567 gives 45, shown as "已读 45%". 10000 gives
        // 100, shown as finished.
        val percent = progress / 100
        return if (percent == 0) "未开始"
        else if (percent < 100) "已读 $percent%"
        else "已读完"
    }

    /**更新阅读记录*/
    fun updateReadRecord(bookId: Int, topicId: Int) {
        if (!UserHelper.isLogin) return
        updateReadRecordHandler.process {
            callPost<Any>("/v1.story/read_record", mapOf(
                "story_id" to bookId,
                "topic_id" to topicId,
            )) {}
        }
    }

    /**3日体验*/
    fun threeDayTrialCountdown() {
        if (AppSetting.threeDaysTime <= 0) return
        // 未设置或已过期时重新计算到期时间
        val threeDaysTime = KV.threeDaysTime
        if (threeDaysTime <= 0 || threeDaysTime < System.currentTimeMillis()) {
            // AppSetting.threeDaysTime is treated as seconds and converted to milliseconds; an
            // expiry still in the future is left unchanged.
            val expireTime = System.currentTimeMillis() + AppSetting.threeDaysTime * 1000
            KV.threeDaysTime = expireTime
        }
    }
}
