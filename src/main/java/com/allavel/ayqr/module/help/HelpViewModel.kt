/*
 * Fetches help groups from the server and turns each group and its items into HelpItemModel
 * objects, setting the view state to error, empty or content as it goes.
 */
package com.allavel.ayqr.module.help

import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.HelpGroupData
import com.allavel.ayqr.model.HelpItemModel
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg

class HelpViewModel : BaseViewModel() {

    // Returns null when the request fails or the help list is empty
    suspend fun loadData() : List<HelpItemModel>? {
        return callPost<HelpGroupData>(
            path = "/v1.help/group_index",
            params = emptyMap(),
            onCatch = {
                showError()
                Toaster.show(it.msg)
            }
        )?.run {
            if (list.isNullOrEmpty()) {
                showEmpty()
                null
            } else
                list!!.map { data ->
                    HelpItemModel(data.name, data.items.map { HelpItemModel.ContentModel(it.title, it.content) })
                }.apply { showContent() }
        }
    }

}
