/*
 * Search header state: tag list, hot tags and an empty-view flag.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable

data class SearchHeaderModel(
    var list: List<SearchTagModel>,
    val hotList: List<SearchTagModel>,
    var showEmpty: Boolean = false
) : BaseObservable()
