/*
 * Posts a form request to the index endpoint with network-only caching and turns the parsed
 * IndexData into the tab list the home fragment shows. On failure it shows the error state and a
 * toast, then returns null.
 */
package com.allavel.ayqr.module.home

import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.IndexData
import com.allavel.ayqr.model.ClassifyModel
import com.allavel.ayqr.net.ktx.msg
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class HomeViewModel : BaseViewModel() {

      @OptIn(ExperimentalStdlibApi::class)
      suspend fun loadData(): MutableList<ClassifyModel>? {
        val indexData = RxHttp.postForm("/v1.index")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(emptyMap<String, Any>())
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwait(BaseRxHttp.wrapResponseParser<IndexData>(typeOf<IndexData>().javaType))
            .tryAwait {
                showError()
                Toaster.show(it.msg)
            }
        // The list always starts with a fixed RecommendFragment tab, followed by one OtherFragment
        // per classify_column entry, so three columns give four tabs.
        return indexData?.let {
            mutableListOf<ClassifyModel>().apply {
                add(ClassifyModel("推荐", RecommendFragment()))
                addAll(it.classify_column.map { ClassifyModel(it.name, OtherFragment.create(it.id)) })
            }
        }
    }
}
