/*
 * Keeps recent search terms as one comma-joined string in KV.searchHistory, newest first and
 * without repeats, holding up to MAX_SIZE entries; getSearchHistory splits it back into a list.
 */
package com.allavel.ayqr.module.search

import com.allavel.ayqr.constant.KV

object SearchManage {

    private const val MAX_SIZE = 20

    /**
     * 保存搜索历史记录
     */
    fun saveSearchHistory(text: String) {
        var history = KV.searchHistory
        val list = history.split(",").toMutableList()
        // An empty store splits into a single empty string, so that case stores the text alone.
        if (history.isNotEmpty() && list.size>0) {
            val iterator = list.iterator()
            while (iterator.hasNext()){
                val item = iterator.next()
                if (item ==text || item.isEmpty()){
                    iterator.remove()
                }
            }
            // Example: with "a,b" stored, saving "b" removes the old "b" and puts it first, giving
            // "b,a".
            list.add(0,text)
            if (list.size> MAX_SIZE) {
                list.removeAt(list.lastIndex)
            }
            var showSb = StringBuilder()
            for (item in list) {
                showSb.append("${item},")
            }
            history = showSb.toString().dropLast(1)

            KV.searchHistory = history
        }else{
            KV.searchHistory = text
        }
    }

    /**
     * 获取搜索历史数据
     */
    fun getSearchHistory(): List<String> {
        return if (KV.searchHistory.isEmpty()) emptyList()
        else KV.searchHistory.split(",").toList()
    }

    /**
     * 清除搜索历史数据
     */
    fun clear() {
        KV.searchHistory = ""
    }
}
