/*
 * Loads and deletes bookshelf entries through form POSTs, turning the library response into a
 * BookshelfModel of reading history plus a paged list of shelved books. Deleting a recommended
 * book appends its id to a comma-separated KV value, which loadData reads on page 1 to hide that
 * recommendation from then on.
 */
package com.allavel.ayqr.module.bookshelf

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.LibraryData
import com.allavel.ayqr.model.BookshelfModel
import com.allavel.ayqr.model.PageModel
import com.allavel.ayqr.model.ShelfStarsModel
import com.allavel.ayqr.net.ktx.msg
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class BookshelfViewModel : BaseViewModel() {

    val editState = MutableLiveData<Boolean>(false)

    /**
     * Returns null when the request fails, after showError and a toast with the error's message.
     * History and recommendations are built only for page 1, so later pages carry just
     * library_list.
     */
    suspend fun loadData(page: Int = 1) = RxHttp.postForm("/v1.library")
        .setAssemblyEnabled(true)
        .setConverter(GsonConverter.create())
        .addAll(mapOf("page" to page))
        .setCacheMode(CacheMode.ONLY_NETWORK)
        .toAwaitResponse<LibraryData>()
        .tryAwait {
            showError()
            Toaster.show(it.msg)
        }
        ?.run {
            // The hasMore flag is page < total_page: page 2 of 3 gives true, and page 3 of 3 gives
            // false.
            BookshelfModel(
                if (page == 1) read_record.map { it.toShelfHistoryModel() } else listOf(),
                PageModel(
                    page < total_page,
                    (if (page == 1) {
                        ArrayList<ShelfStarsModel>().apply {
                            if (!library_recommend_story_list.isNullOrEmpty()) {
                                // Recommended books the user already removed are filtered out
                                val bookRecommendDelIdList =
                                    KV.bookRecommendDelIdList.split(",")
                                addAll(
                                    library_recommend_story_list
                                        .filter {
                                            // Ids are compared as whole strings, so a stored 12
                                            // does not hide id 1.
                                            bookRecommendDelIdList
                                                .indexOf("${it.id}") < 0
                                        }
                                        .map { it.toShelfStarsModel().apply { recommend = true } }
                                )
                            }
                        }
                    } else ArrayList())
                        .apply { addAll(library_list.map { it.toShelfStarsModel() }) }
                )
            )
        }

    suspend fun delete(list: List<ShelfStarsModel>): Boolean? {
        // For ids 1 and 2, the loop builds "1,2,", and dropLast trims it to "1,2". The result is
        // true on success and null on failure. Recommended ids go into KV before the request, so
        // they stay hidden even if it fails.
        var ids = ""
        list.forEach {
            ids += "${it.id},"
            if (it.recommend) KV.bookRecommendDelIdList += ",${it.id}"
        }
        ids = ids.dropLast(1)
        return RxHttp.postForm("/v1.library/del")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(mapOf("ids" to ids))
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwaitResponse<Any>()
            .tryAwait()
            ?.run { true }
    }

}
