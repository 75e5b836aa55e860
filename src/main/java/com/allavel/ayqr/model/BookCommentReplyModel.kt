/*
 * Holds one reply to a book comment; setting expandContent calls notifyChange so bound views
 * redraw the text expanded or collapsed.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable

/**
 * description : 书籍评论的评论Model
 */
data class BookCommentReplyModel(val id: Int = 0) : BaseObservable() {

    /**
     * 评论内容（展开/折叠）
     */
    var expandContent: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

}
