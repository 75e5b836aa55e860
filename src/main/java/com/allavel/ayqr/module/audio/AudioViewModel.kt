/*
 * Holds the book shown on the audio screen in model and refreshes it from the story detail
 * endpoint. loadData, addLibrary and deleteLibrary all read model.value!!.id, so model must be set
 * before any of them runs. Library changes copy the book with a new likeState and post it on the
 * "bookState" event bus.
 */
package com.allavel.ayqr.module.audio

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.OrderData
import com.allavel.ayqr.data.StoryDetailData
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.module.player.PlayerManager
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg

class AudioViewModel : BaseViewModel() {

    /**
     * Exposes PlayerManager's shared audio state instead of keeping a separate copy here.
     */
    val audioModel = PlayerManager.audioState
    val model = MutableLiveData<BookDetailModel>()

    // 请求播放数据
    suspend fun loadData() {
        // When the request fails, the lambda shows the error state and toasts the server message.
        val data = callPost<StoryDetailData>("/v1.story/detail", mapOf("id" to model.value!!.id, "topic_id" to 0)) {
            showError();Toaster.show(it.msg)
        }
        if (data != null) {
            model.value = data.toBookDetailModel()
        }
    }

    // 请求加入书架
    suspend fun addLibrary() {
        val result = callPost<Any>("/v1.story/add_library", mapOf("id" to model.value!!.id))
        if (result != null) {
            model.value = model.value?.copy(likeState = true)
            // Posting the updated copy lets other observers of "bookState" pick up the new
            // likeState.
            model.value?.let { LiveEventBus.get<BookDetailModel>("bookState").post(it) }
        }
    }

    // 请求书架移除
    suspend fun deleteLibrary() {
        // The removal endpoint takes this single id under the plural key "ids".
        val result = callPost<Any>("/v1.library/del", mapOf("ids" to model.value!!.id))
        if (result != null) {
            model.value = model.value?.copy(likeState = false)
            model.value?.let { LiveEventBus.get<BookDetailModel>("bookState").post(it) }
        }
    }

    // First pay option of the retention popup, or null when the request fails or the list is empty
    suspend fun loadPayFail2Data(): VipBuyModel2? {
        val map = mapOf("position" to "retain_pop")
        val data = callPost<OrderData>("/v1.order/", map) { showError();Toaster.show(it.msg) }
        if (data != null) {
            val list = data.alipay_setting_list.map { it.toVipBuyModel2() }
            if (list.isNotEmpty()) {
                return list[0]
            }
        }
        return null
    }
}
