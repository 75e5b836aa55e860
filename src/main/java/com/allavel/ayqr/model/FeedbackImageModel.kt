package com.allavel.ayqr.model

import android.net.Uri

/**
 * 反馈里选中的一张图片
 */
data class FeedbackImageModel(val uri: Uri)
