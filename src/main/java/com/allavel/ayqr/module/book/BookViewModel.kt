/*
 * Fetches a story's detail by id, topic id and search keyword, and converts the response into a
 * BookDetailModel. On failure it shows the error state and a toast, then returns null.
 */
package com.allavel.ayqr.module.book

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.StoryDetailData
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg

class BookViewModel: BaseViewModel() {

    val model = MutableLiveData<BookDetailModel>()

    suspend fun loadData(id: Int, topicId: Int, keyword: String?): BookDetailModel? {
        // A null keyword is sent as an empty string.
        return callPost<StoryDetailData>("/v1.story/detail", mapOf(
            "id" to id,
            "topic_id" to topicId,
            "search_words" to keyword.orEmpty(),
        )) {
            showError()
            Toaster.show(it.msg)
        }?.toBookDetailModel()
    }
}
