package com.orange.common.binding

import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import org.libpag.PAGFile
import org.libpag.PAGView

object PagAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["pagSrc", "pagText", "pagAutoPlay", "pagRepeatCount"],
        requireAll = false,
    )
    fun pagSrc(
        pagView: PAGView,
        pagSrc: String?,
        pagText: String?,
        pagAutoPlay: Boolean? = true,
        pagRepeatCount: Int
    ) {
        // A view that is already playing is left untouched, so later binding updates do not swap
        // or restart it.
        if (pagView.isPlaying)
            return
        // pagSrc is an asset path; null or empty skips everything.
        if (TextUtils.isEmpty(pagSrc))
            return
        val file = PAGFile.Load(
            pagView.context.assets,
            pagSrc
        )
        var layoutParams = pagView.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // 按 PAG 文件宽高比补全另一边
        if (layoutParams.width > 0) {
            // A file of 600x400 with width 300 gives height 300 / 1.5 = 200.
            layoutParams.height =
                (layoutParams.width / (file.width().toDouble() / file.height())).toInt()
        } else if (layoutParams.height > 0) {
            // Used when only height is a positive size; height 200 with a 600x400 file gives width
            // 200 / (400/600) = 300.
            layoutParams.width =
                (layoutParams.height / (file.height().toDouble() / file.width())).toInt()
        }
        if (!TextUtils.isEmpty(pagText)) {
            // 从 PAGTextData 获取 text
            val textData = file.getTextData(0)
            textData.text = pagText
            file.replaceText(0, textData)
        }
        pagView.layoutParams = layoutParams
        pagView.setComposition(file)
        // An unset pagRepeatCount arrives from data binding as 0.
        pagView.setRepeatCount(pagRepeatCount)
        // An unset pagAutoPlay arrives from data binding as null and plays, as the default does.
        if (pagAutoPlay != false) {
            pagView.play()
        }
    }
}
