// Stand-in for Coil 1's coil.transform.BlurTransformation, which Coil 2 (the Coil served here) no longer
// has: the same constructor, as a Coil 2 Transformation doing a plain box blur.
package coil.transform

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.scale
import coil.size.Size
import kotlin.math.roundToInt

/** Scales the image down by [sampling], then blurs it with a box of [radius] pixels, across and down. */
class BlurTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f,
) : Transformation {

    override val cacheKey = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val w = (input.width / sampling).roundToInt().coerceAtLeast(1)
        val h = (input.height / sampling).roundToInt().coerceAtLeast(1)
        val bitmap = input.scale(w, h).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = radius.roundToInt().coerceAtLeast(1)
        blur(pixels, w, h, 1, w, r) // rows
        blur(pixels, h, w, w, 1, r) // columns
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each of [lines] lines of [len] pixels ([step] apart, lines [next] apart) over a box of 2r+1. */
    private fun blur(p: IntArray, len: Int, lines: Int, step: Int, next: Int, r: Int) {
        val line = IntArray(len)
        for (l in 0 until lines) {
            for (i in 0 until len) line[i] = p[l * next + i * step]
            for (i in 0 until len) {
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                var a = 0; var red = 0; var g = 0; var b = 0
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                p[l * next + i * step] = (a / n shl 24) or (red / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
