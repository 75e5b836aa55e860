package com.allavel.ayqr.model

/**
 * description : 书籍详情尾部推荐内容（分类推荐和猜你喜欢）
 */
data class BookFooterModel(val recommend: BookModel?, val next: BookHeaderModel?)
