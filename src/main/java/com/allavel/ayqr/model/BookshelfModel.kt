package com.allavel.ayqr.model

/**
 * 书架页面数据
 */
data class BookshelfModel(
    val historyData: List<ShelfHistoryModel>,
    val starsData: PageModel<ShelfStarsModel>
)
