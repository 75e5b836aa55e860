/*
 * Observable help section with nested observable entries; setting checked notifies bound views,
 * and background picks the checked or normal drawable from it.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable
import com.allavel.ayqr.R

class HelpItemModel(val text: String = "", val contents: List<ContentModel>) : BaseObservable() {

    var checked: Boolean = false
        set(value) {
            field = value
            // notifyChange refreshes every binding, so background is read again.
            notifyChange()
        }

    val background: Int
        get() = if (checked) R.drawable.help_head_item_checked_bg else R.drawable.help_head_item_normal_bg

    class ContentModel(val title: String = "", val content: String = "") : BaseObservable() {

        var checked: Boolean = false
            set(value) {
                field = value
                notifyChange()
            }

    }

}
