package com.allavel.ayqr.module.player

import android.os.Parcelable
import com.allavel.ayqr.model.BookDetailModel
import kotlinx.parcelize.Parcelize

/**
 * 本地播放数据
 */
@Parcelize
data class LocalPlayData(
    var list: MutableList<BookDetailModel> = arrayListOf(),
    var currentBookModel: BookDetailModel? = null,
    var audioInfo: AudioInfo? = null,
    var bookId: Int = 0,
    var topicId: Int = 0,
) : Parcelable
