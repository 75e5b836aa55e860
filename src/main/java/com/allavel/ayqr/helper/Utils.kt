package com.allavel.ayqr.helper

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object Utils {
    /**
     * Bitmap 压缩为 PNG 字节（微信分享缩略图），needRecycle 时随后回收
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) bmp.recycle()
        return output.toByteArray()
    }
}
