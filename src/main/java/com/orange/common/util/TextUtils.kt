/*
 * Sets a TextView's text and widens the gap at blank-line paragraph breaks by covering one
 * character with a thin image whose height supplies the extra space. Text without a newline is set
 * unchanged; otherwise each marker position is collected and then spanned.
 */
package com.orange.common.util

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.orange.common.R

object TextUtils {
    fun setParagraphSpacing(
        context: Context,
        tv: TextView,
        content: String,
        paragraphSpacing: Int,
        lineSpacingExtra: Int
    ) {
        if (!content.contains("\n")) {
            tv.text = content
            return
        }
        // Each "\r\n\r\n" shrinks to the two-char marker "\n\r", so the '\r' at index+1 is the
        // character the image replaces; a single "\n" or "\r\n" gets no marker.
        val contentTemp = content.replace("\r\n\r\n", "\n\r")
        var indexOfEnter = contentTemp.indexOf("\n\r")
        val needChangeList = ArrayList<Int>()
        if (indexOfEnter != -1) {
            needChangeList.add(indexOfEnter)
        }
        while (indexOfEnter != -1) {
            // Searching from indexOfEnter + 2 skips past the current marker, so each match is
            // recorded once, in ascending order.
            indexOfEnter = contentTemp.indexOf("\n\r", indexOfEnter + 2)
            if (indexOfEnter == -1) {
                break
            } else {
                needChangeList.add(indexOfEnter)
            }
        }
        val lineHeight = tv.lineHeight.toFloat()
        // Example with lineHeight 60px and density 2: lineSpacingExtra 4dp is 8px and (10 - 4)dp
        // is 12px, so paragraphSpacing 10 gives (60 - 8) / 1.2 + 12 ≈ 55.3px.
        val spaceHeight = (lineHeight -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    lineSpacingExtra.toFloat(),
                    Resources.getSystem().displayMetrics
                )) / 1.2 +
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    (paragraphSpacing - lineSpacingExtra).toFloat(),
                    Resources.getSystem().displayMetrics
                )
        val spannableString = SpannableString(contentTemp)
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.paragraph_space)
        // With a width of 1 the image barely shows, and its height alone sets the paragraph gap;
        // all the spans share this one drawable.
        drawable!!.setBounds(0, 0, 1, spaceHeight.toInt())
        for (index in needChangeList) {
            // Only the '\r' is covered, and the '\n' before it still ends the line.
            spannableString.setSpan(ImageSpan(drawable), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = spannableString
    }
}
