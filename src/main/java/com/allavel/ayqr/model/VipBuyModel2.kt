/*
 * Describes one VIP purchase option with derived labels, trial days, agreement text and styled
 * prices. The constructor holds fixed plan data, and three mutable states sit outside it: checked
 * is Compose state, while selected and time notify data-binding observers through notifyChange.
 * Title color and background follow selected, not checked.
 */
package com.allavel.ayqr.model

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.BaseObservable
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.orange.common.util.TimeUtils
import com.allavel.ayqr.R

/**
 * As a data class, equals, hashCode and copy use only constructor properties, so checked, selected
 * and time are ignored by them.
 */
data class VipBuyModel2(
    val id: Int = 0,
    val type: Int,
    val title: String,
    val mark: String,
    val desc: String = "",
    val days:Int=0,
    val amount: String,
    val firstAmount: String,
    val autoSub: Boolean,
    val showNewYearTip:Boolean = false,
    val weight:Int = 0,
    val showStrikethrough: Boolean = false,
):BaseObservable(){

    companion object {
        const val TIME_LIMIT_TYPE = 5
    }

    /**
     * Backed by Compose snapshot state, so composables reading it recompose on change without
     * notifyChange.
     */
    var checked by mutableStateOf(false)

    var selected = false
        set(value) {
            field = value
            notifyChange()
        }

    var time = 0L
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * A time of zero or less shows the fixed zero string instead of being formatted.
     */
    fun getTimeString() = if (time > 0L) TimeUtils.millisecond2MSS(time) else "00:00:000"
    /**
     * With a non-empty mark, exactly one of the two mark variants shows, chosen by showNewYearTip.
     */
    fun showMark() = mark.isNotEmpty() && !showNewYearTip
    fun showNewMark() = mark.isNotEmpty() && showNewYearTip
    /**
     * Types 5 and 6 also map to the month label, like type 4.
     */
    fun getTypeString() = when(type) {
        4 -> "月"
        1 -> "季"
        2-> "年"
        5-> "月"
        6-> "月"
        else ->""
    }

    // Trial days for types 5 and 6, otherwise the plan's own days
    fun typeDays() = when(type) {
        5 -> 3
        6 -> 7
        else ->days
    }

    fun getTitleColor() = if (selected) "#710011" else "#999999"

    fun getBackground() = if (selected) R.drawable.vip_buy_item_checked_bg else R.drawable.vip_buy_item_normal_bg

    fun getDescSpan(): CharSequence =
        if (showStrikethrough) desc.setSpan(StrikethroughSpan())
        else desc

    fun getAmountString() = if (autoSub) firstAmount else amount

    /**
     * For types 5 and 6 the text describes a trial, then renewal: type 6 with amount "25" gives 7
     * trial days, then 25 per month. Other auto-subscription types describe renewal at expiry, and
     * non-auto plans show only the service agreement.
     */
    fun getTips() = if (autoSub){
        if (type == 5 || type == 6)
            "我已阅读并同意《会员服务协议》《自动续费服务规则》您当前选择的是包${getTypeString()}套餐，${
                typeDays()}天试用期结束后每${getTypeString()}按${amount}元自动续费，可随时取消。"
        else
            "我已阅读并同意《会员服务协议》《自动续费服务规则》您当前选择的是包${getTypeString()}套餐，到期后按${amount}元/${getTypeString()}自动续费，可随时取消。"
    }
    else
        "我已阅读并同意《会员服务协议》"

    fun getTips2() =
        if (autoSub)
            "我已阅读并同意《会员服务协议》《自动续费服务规则》试用结束后按${amount}元/${getTypeString()}自动续费，可随时取消。"
        else
            "我已阅读并同意《会员服务协议》"

    fun getAmountSpannable(): CharSequence{

        // The price color is fixed regardless of selection; 15sp and 25sp are converted to pixels
        // with system display metrics and truncated to Int.
        val color = Color.parseColor("#ffff1d11")

        return "￥".setSpan(listOf(
            ColorSpan(color),
            AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, Resources.getSystem().displayMetrics).toInt()),
            StyleSpan(Typeface.BOLD)
        )).addSpan(getAmountString(), listOf(
            ColorSpan(color),
            AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25f, Resources.getSystem().displayMetrics).toInt()),
            StyleSpan(Typeface.BOLD)
        ))
    }
}
