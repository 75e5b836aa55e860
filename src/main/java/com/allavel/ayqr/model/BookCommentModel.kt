/*
 * Represents one book comment as an expandable list group: itemSublist exposes comments as its
 * children, and expandContent notifies bound views when the text is expanded.
 */
package com.allavel.ayqr.model

import androidx.databinding.BaseObservable

import com.drake.brv.item.ItemExpand

import java.util.ArrayList

/**
 * description : 书籍评论Model
 */
data class BookCommentModel(val id: Int = 0) : BaseObservable(), ItemExpand {

    /**
     * 评论内容（展开/折叠）
     */
    var expandContent: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
    override val itemSublist: List<Any>
        get() = comments
    var comments: MutableList<BookCommentReplyModel> = ArrayList()

    /**
     * Each new instance starts with two default replies, so every group has two children.
     */
    init {
        repeat(2) {
            comments.add(BookCommentReplyModel())
        }
    }
}
