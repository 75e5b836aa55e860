/*
 * Fetches one page of a column's story list by posting the column id and page number as form
 * fields. The wrapped response is parsed into IndexColumnData and mapped into a PageModel of
 * BookModel. On any failure it calls showError, toasts the error message and returns null.
 */
package com.allavel.ayqr.module.home

import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.IndexColumnData
import com.allavel.ayqr.model.BookModel
import com.allavel.ayqr.model.PageModel
import com.allavel.ayqr.net.ktx.msg
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class OtherViewModel : BaseViewModel() {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun loadData(id: Int, index: Int): PageModel<BookModel>? {
        val data = RxHttp.postForm("/v1.index/column")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(mapOf("id" to id, "page" to index))
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwait(BaseRxHttp.wrapResponseParser<IndexColumnData>(typeOf<IndexColumnData>().javaType))
            .tryAwait {
                showError()
                Toaster.show(it.msg)
            }
        // The first PageModel argument is true while index is below total_page, so page 3 of 3
        // gives false.
        return data?.run { PageModel(index < total_page, story_list.map { it.toBookModel() }) }
    }
}
