/*
 * Loads one page of the home recommend feed and flattens it into a mixed list for a PageModel.
 * Page 1 starts with a header model carrying the topic and popular lists, and every page appends
 * story books. Errors go through showError and a toast, then null is returned.
 */
package com.allavel.ayqr.module.home

import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.IndexData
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

class RecommendViewModel : BaseViewModel() {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun loadData(index: Int): PageModel<Any>? {
        val data = RxHttp.postForm("/v1.index")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(mapOf("page" to index))
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwait(BaseRxHttp.wrapResponseParser<IndexData>(typeOf<IndexData>().javaType))
            .tryAwait {
                showError()
                Toaster.show(it.msg)
            }
        return data?.run {
            val list = mutableListOf<Any>()
            // Only the first page carries the header, so later pages just append books to the
            // list.
            if (index == 1) {
                list.add(recommend_today_data.toRecommendHeaderModel().apply {
                    specialList = topic_list.map { it.toSpecialModel() }
                    // px is a 1-based position, so the first popular entry gets 1.
                    rankList = popular_list.mapIndexed { i, bean ->
                        bean.toRankModel().apply { px = i + 1 }
                    }
                })
            }
            list.addAll(more_story_data.more_story_list.map { it.toBookModel() })
            PageModel(index < more_story_data.total_page, list)
        }
    }
}
