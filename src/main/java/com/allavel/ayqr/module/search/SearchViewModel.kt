/*
 * Drives the search screen, whose state switches between home (0), the suggestion list (1) and the
 * result list (2). loadData fills the home page with history and hot tags plus story items.
 * searchKey debounces typing, fetches suggestions and highlights the typed text. search posts the
 * cached keyword, which only saveSearchHistory sets, so that call must come before a search.
 * Matching result ids are stored in MMKV under "search_history_key" plus the keyword.
 */
package com.allavel.ayqr.module.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.DebounceHandler
import com.orange.common.util.MMKVUtils
import com.allavel.ayqr.data.SearchData
import com.allavel.ayqr.data.SearchIndexData
import com.allavel.ayqr.data.SearchKeyData
import com.allavel.ayqr.data.SearchKeyListData
import com.allavel.ayqr.model.PageModel
import com.allavel.ayqr.model.SearchHeaderModel
import com.allavel.ayqr.model.SearchResultModel
import com.allavel.ayqr.model.SearchTagModel
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg

class SearchViewModel : BaseViewModel() {

    /**
     * Shared by searchKey and clearSearchResult, so clearing can cancel pending suggestion work.
     */
    private val searchHandler by lazy { DebounceHandler(viewModelScope, 200) }

    //post参数缓存
    var keyword: String = ""

    //联想搜索
    val searchData = MutableLiveData<List<SearchKeyData>>(emptyList())

    //0->首页，1->联想列表，2->结果列表
    val state = MutableLiveData<Int>(0)

    /**
     * 加载搜索首页数据
     */
    suspend fun loadData(index: Int): PageModel<Any>? =
        callPost<SearchIndexData>("/v1.search/index", mapOf("page" to index)) {
            // On failure the error view is shown and the server message toasted, and loadData
            // returns null.
            showError()
            Toaster.show(it.msg)
        }?.let {
            mutableListOf<Any>().apply {
                // Only the first page carries the header with history and hot tags; later pages
                // only add story items.
                if (index == 1) {
                    val historyList = SearchManage.getSearchHistory()
                        .map {
                            SearchTagModel(0, it, false)
                        }
                    val hotList = it.hot_search_data
                        .map {
                            // A hot_tag of 1 marks the tag as hot.
                            SearchTagModel(it.biz_id, it.word, it.hot_tag == 1)
                        }
                    add(SearchHeaderModel(historyList, hotList))
                }
                // Whether more pages exist is index < total_page; page 2 of 3 gives true, page 3
                // of 3 gives false.
                addAll(it.more_story_data.more_story_list
                    .map {
                        it.toSpecialItemModel()
                    })
            }.let { list -> PageModel(index < it.more_story_data.total_page, list) }
        }

    /**
     * 联想搜索
     */
    fun searchKey(keyword: String) {
        searchHandler.process {
            callPost<SearchKeyListData>("/v1.search/prev_result", mapOf("key" to keyword))
                ?.let {
                    // The keyword passed in, not the cached field, is highlighted and used in the
                    // MMKV key.
                    val text = keyword
                    it.search_result.forEach {
                        it.nameSpannable = it.name.replaceSpan(text) {
                            ColorSpan("#FE3453")
                        }
                        // When showReadNow() holds, the item's id is saved under
                        // "search_history_key" plus the typed text.
                        if (it.showReadNow()) MMKVUtils.put(
                            "search_history_key${text}",
                            it.id
                        )
                    }

                    // An empty suggestion result leaves both state and searchData unchanged.
                    if (it.search_result.isNotEmpty()) {
                        showKeyList()
                        searchData.value = it.search_result
                    }
                }
        }
    }

    /**
     * 搜索
     */
    suspend fun search(page: Int = 1): PageModel<SearchResultModel>? =
        callPost<SearchData>("/v1.search/get_result", mapOf("key" to keyword, "page" to page)) {
            // A failed search falls back to the suggestion list state.
            showKeyList()
        }?.let {
            it.search_result.forEach {
                // Only a result whose name equals the keyword exactly has its id stored.
                if (it.name == keyword) MMKVUtils.put(
                    "search_history_key${keyword}",
                    it.id
                )
            }

            // Each result name gets its keyword matches colored #FE3453.
            PageModel(page < it.total_page, it.search_result.map {
                it.toSearchResultModel(it.name.replaceSpan(keyword) {
                    ColorSpan("#FE3453")
                })
            })
        }

    /**
     * show search home
     */
    fun showIndex() {
        state.value = 0
    }

    /**
     * show search
     */
    fun showKeyList() {
        state.value = 1
    }

    /**
     * show result list
     */
    fun showResult() {
        state.value = 2
    }

    /**
     * 保存搜索历史记录
     * 并返回所有搜索历史数据用于界面刷新
     */
    fun saveSearchHistory(text: String): List<SearchTagModel> {
        // Caches the text so later search() calls post it.
        keyword = text
        SearchManage.saveSearchHistory(text)
        return SearchManage.getSearchHistory()
            .map {
                SearchTagModel(0, it, false)
            }
    }

    /**
     * clear search result list
     */
    fun clearSearchResult() {
        searchData.value = emptyList()
        // Cancels the debounced suggestion work before returning to the home state.
        searchHandler.cancel()
        showIndex()
    }
}
