/*
 * Holds the header data of a recommendation list for data binding, and builds a date label from
 * the device clock; the special and rank lists are set after construction.
 */
package com.allavel.ayqr.model

import android.content.res.Resources
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import androidx.databinding.BaseObservable
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import java.util.Calendar

data class RecommendHeaderModel(
    val id: Int,                            // 推荐榜单id
    val title: String,                      // 推荐榜单标题
    val desc: String,                       // 推荐榜单描述
    val image: String,                      // 推荐榜单图片
    val tag: String,                        // 推荐榜单标签
    val stars: String
) : BaseObservable() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore this list and the rank list.
     */
    var specialList: List<SpecialModel> = emptyList()       // 专题列表
    var rankList: List<RankModel> = emptyList()             // 榜单列表

    fun getTime(): CharSequence {
        val current = Calendar.getInstance()
        val day = current.get(Calendar.DAY_OF_MONTH).toString()
        // Calendar months start at zero.
        val month = current.get(Calendar.MONTH) + 1

        // 日期以 18sp 显示，后接 "/月份"
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 18f, Resources.getSystem().displayMetrics
        ).toInt()
        // On 5 March this gives "5" sized to 18sp, followed by "/3月".
        return day.setSpan(AbsoluteSizeSpan(size)).addSpan("/${month}月")
    }
}
