// Stand-in for Walle (com.meituan.android.walle), which no registry here serves: only the members this app calls.
package com.meituan.android.walle

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the channel that the packaging step wrote into the installed APK's signing block (as JSON
 * under id 0x71777777, key "channel"). An APK without that entry has no channel: null.
 */
object WalleChannelReader {
    private const val CHANNEL_BLOCK_ID = 0x71777777

    fun getChannel(context: Context): String? {
        val value = readSigningBlock(File(context.applicationInfo.sourceDir ?: return null), CHANNEL_BLOCK_ID)
            ?: return null
        return runCatching { JSONObject(String(value, Charsets.UTF_8)).optString("channel") }
            .getOrNull()?.ifEmpty { null }
    }

    /**
     * The value under [id] in the APK Signing Block, which sits right before the central directory:
     * size (8 bytes), pairs of (length 8, id 4, value), size again (8) and "APK Sig Block 42".
     */
    private fun readSigningBlock(apk: File, id: Int): ByteArray? = runCatching {
        RandomAccessFile(apk, "r").use { f ->
            // End of central directory: signature 0x06054b50, followed by a comment of up to 64 KiB.
            val tailSize = minOf(f.length(), 0xFFFFL + 22).toInt()
            val tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN)
            f.seek(f.length() - tailSize)
            f.readFully(tail.array())
            val eocd = (tailSize - 22 downTo 0).firstOrNull { tail.getInt(it) == 0x06054b50 } ?: return null
            val centralDir = tail.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
            val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            f.seek(centralDir - 24)
            f.readFully(footer.array())
            if (String(footer.array(), 8, 16, Charsets.US_ASCII) != "APK Sig Block 42") return null
            val pairs = ByteBuffer.allocate((footer.getLong(0) - 24).toInt()).order(ByteOrder.LITTLE_ENDIAN)
            f.seek(centralDir - footer.getLong(0))
            f.readFully(pairs.array())
            while (pairs.remaining() >= 12) {
                val length = pairs.getLong().toInt()
                val value = ByteArray(length - 4)
                val pairId = pairs.getInt()
                pairs.get(value)
                if (pairId == id) return value
            }
            null
        }
    }.getOrNull()
}
