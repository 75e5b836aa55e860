// Stand-in for the Hume channel reader (com.bytedance.hume.readapk), which no registry here serves: only the members this app calls.
package com.bytedance.hume.readapk

import android.content.Context
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the channel ("<channel>_<bookId>") that the ad platform's packaging wrote into the
 * installed APK, here taken from the APK's zip comment. An APK without one has no channel: null.
 */
object HumeSDK {
    fun getChannel(context: Context): String? = runCatching {
        RandomAccessFile(context.applicationInfo.sourceDir ?: return null, "r").use { f ->
            // End of central directory: signature 0x06054b50, the comment length at +20, the comment at +22.
            val tailSize = minOf(f.length(), 0xFFFFL + 22).toInt()
            val tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN)
            f.seek(f.length() - tailSize)
            f.readFully(tail.array())
            val eocd = (tailSize - 22 downTo 0).firstOrNull { tail.getInt(it) == 0x06054b50 } ?: return null
            val length = tail.getShort(eocd + 20).toInt() and 0xFFFF
            String(tail.array(), eocd + 22, length, Charsets.UTF_8).trim().ifEmpty { null }
        }
    }.getOrNull()
}
