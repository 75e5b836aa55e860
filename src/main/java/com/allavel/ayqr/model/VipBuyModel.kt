/*
 * Describes one VIP purchase option and derives its display state for a bound list item. The
 * constructor holds fixed plan data, while the mutable checked flag drives the title color,
 * description color, background drawable and styled price text. The price text has two layouts,
 * chosen by isSingle.
 */
package com.allavel.ayqr.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.databinding.BaseObservable
import com.blankj.utilcode.util.AdaptScreenUtils
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.allavel.ayqr.R

/**
 * As a data class, equals, hashCode and copy cover only constructor properties, so checked is
 * never compared or copied.
 */
data class VipBuyModel(
    val type: Int,
    val isSingle: Boolean = false,
    val title: String,
    val mark: String,
    val desc: String = "",
    val amount: String,
    val firstAmount: String,
    val oldAmount: String = "",
    val autoSub: Boolean,
):BaseObservable(){

    /**
     * notifyChange marks every property changed, which suits the several getters that all read
     * this flag.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            notifyChange()//通知界面刷新
        }

    /**
     * Type codes 4, 1 and 2 map to the month, quarter and year labels; any other code yields an
     * empty string.
     */
    val typeString get() = when(type) {
        4 -> "月"
        1 -> "季"
        2-> "年"
        else ->""
    }

    fun getTitleColor() = if (checked) "#FFFE3453" else "#FF000000"

     fun getDescColor() = if (checked) "#FFFF5F52" else "#FFB1B1B1"

     fun getBackground() = if (checked) R.drawable.vip_buy_item_checked_bg else R.drawable.vip_buy_item_normal_bg

    /**
     * Auto-subscription plans show the first-period price, e.g. autoSub true, firstAmount "9.9",
     * amount "25" shows "9.9".
     */
    private fun getAmountString() = if (autoSub) firstAmount else amount
    fun getAmountSpannable(): CharSequence{
        // Single layout: currency sign at 20pt, amount at 30pt and unit at 18pt, all bold, red
        // when checked and black otherwise.
        return if (isSingle){
            val color = if (checked) Color.parseColor("#FFFE3453") else Color.parseColor("#FF000000")
            val amountString = getAmountString()
            var sp  = "￥".setSpan(listOf(
                ColorSpan(color),
                AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(20f)),
                StyleSpan(Typeface.BOLD)
            ))
            sp = sp.addSpan(amountString, listOf(
                ColorSpan(color),
                AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(30f)),
                StyleSpan(Typeface.BOLD)
            ))
            sp.addSpan("元", listOf(
                ColorSpan(color),
                AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(18f)),
                StyleSpan(Typeface.BOLD)
            ))
        }else{
            val color = if (checked) Color.parseColor("#FFFE3453") else Color.parseColor("#FF000000")
            val amountString = getAmountString()
            var sp  = "￥".setSpan(listOf(
                ColorSpan(color),
                AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(17f)),
                StyleSpan(Typeface.BOLD)
            ))
            sp = sp.addSpan(amountString, listOf(
                ColorSpan(color),
                AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(27f)),
                StyleSpan(Typeface.BOLD)
            ))
            // The old price is struck through in a lighter, non-bold color; with the default empty
            // oldAmount this segment is only the currency sign.
            sp.addSpan("￥${oldAmount}", listOf(
                StrikethroughSpan(),
                ColorSpan(if (checked) Color.parseColor("#FFFF9AAA") else Color.parseColor("#FFB1B1B1")),
                AbsoluteSizeSpan(AdaptScreenUtils.pt2Px(14f))
            ))
        }

    }
}
