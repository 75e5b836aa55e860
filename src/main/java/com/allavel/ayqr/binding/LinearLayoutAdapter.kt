/*
 * Rebuilds a LinearLayout as one TextView per non-blank line of text. A line that wholly matches
 * the configured chapter pattern becomes a bold 20sp title, and every other line is 17sp body
 * text. Spacing comes from AppSetting each time the method runs.
 */
package com.allavel.ayqr.binding

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.allavel.ayqr.constant.AppSetting

object LinearLayoutAdapter {
    /**
     * 正文：每段一个 TextView（不含换行符，子项文字长度依次相加即为 content 中去掉换行后的偏移，
     * BookFragment 按此找截断行）。行距、段距(dp)与章节标题正则来自设置。
     */
    @JvmStatic
    fun content(view: LinearLayout, content: String?) {
        // Clearing first makes each call replace the earlier text instead of adding to it, so
        // binding the same view again gives the same result.
        view.removeAllViews()
        val metrics = view.resources.displayMetrics
        val dp = { value: Int -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics) }
        // A blank setting gives null, and so does a pattern that fails to compile, because
        // runCatching swallows the exception. With null, no paragraph is styled as a title.
        val chapter = AppSetting.chapterRegex.takeIf { it.isNotEmpty() }?.let { runCatching { Regex(it) }.getOrNull() }
        // Blank lines are dropped: "A\n\n B" gives two views, "A" and " B". A null content leaves
        // the layout empty.
        content?.split("\n")?.filter { it.isNotBlank() }?.forEach { paragraph ->
            view.addView(TextView(view.context).apply {
                text = paragraph
                setTextColor(Color.parseColor("#333333"))
                setLineSpacing(dp(AppSetting.lineSpacingExtra), 1f)
                setPadding(0, 0, 0, dp(AppSetting.paragraphHeight).toInt())
                // matches requires the whole trimmed line to fit the pattern, not just a part of
                // it.
                if (chapter?.matches(paragraph.trim()) == true) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
