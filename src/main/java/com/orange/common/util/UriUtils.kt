/*
 * Copies a content Uri's bytes into fileName under the app cache, overwriting any file already
 * there; any failure, a null input stream included, yields null.
 */
package com.orange.common.util

import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.io.File

object UriUtils {
    /**
     * 把 content Uri 的内容复制到缓存目录下的 fileName，失败返回 null
     */
    fun copyUri2CacheFile(uri: Uri, fileName: String): File? = runCatching {
        val app = Utils.getApp()
        val file = File(app.cacheDir, fileName)
        app.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()
}
