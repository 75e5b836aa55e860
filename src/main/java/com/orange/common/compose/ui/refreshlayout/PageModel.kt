/*
 * Holds one paged list as Compose snapshot state, together with refresh and load-more flags.
 * addData replaces the items when index is 1 and appends them otherwise.
 */
package com.orange.common.compose.ui.refreshlayout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList

/**
 * 分页数据保存
 */
data class PageModel<T : ItemKey>(var list: List<T>) {
    /**
     * Built once from the constructor list, so reassigning list later does not change models.
     */
    val models = list.toMutableStateList()
    var index = 1 //下一页码
    var refreshing by mutableStateOf(false) //刷新状态
    var loadMoreing by mutableStateOf(false) //加载更多状态
    var hasMore = true

    fun addData(data: List<T>, hasMore: Boolean) {
        // Page 1 means a refresh, so old items are dropped and both loading flags cleared.
        if (index == 1) {
            models.clear()
            refreshing = false
            loadMoreing = false
        } else {
            loadMoreing = false
        }
        this.hasMore = hasMore
        models.addAll(data)
    }
}
