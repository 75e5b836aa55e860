package com.allavel.ayqr.model

/**
 * 书籍Record
 */
data class BookModel(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val tag: String = "",
    val stars: String = "",
    val thumb: String = "",
    val topicTag: String = "",
    val topicId: Int
)
