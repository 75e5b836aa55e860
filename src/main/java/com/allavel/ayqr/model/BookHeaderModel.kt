package com.allavel.ayqr.model

/**
 * Book 页面头部数据
 */
data class BookHeaderModel(
    val id: Int,
    val title: String,
    val content: String,
    val name: String,
    val avatar: String,
    val wordsCount: String,
    val allvisit: String,
    val publishTime: String
)
