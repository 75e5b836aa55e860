/*
 * Holds the payment plan settings as three lists and turns them into display models. Each
 * SubSetting converts itself, treating an integer flag as true only when it equals 1. The
 * alipayList and wechatList getters build a fresh list on every read and mark the highest-weight
 * entry, so flags set on a returned model are not kept for the next read.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.VipBuyModel
import com.allavel.ayqr.model.VipBuyModel2

data class OrderData(
    val sub_setting: List<SubSetting>,
    val wechat_setting_list: List<SubSetting>,
    val alipay_setting_list: List<SubSetting>
) {
    // The entry with the highest weight starts out checked and selected
    val alipayList: List<VipBuyModel2>
        get() {
            val models = alipay_setting_list.map { it.toVipBuyModel2() }.toMutableList()
            // An empty list marks nothing; on a tie the first match wins, so weights 5, 9, 9 mark
            // the second entry.
            models.maxByOrNull { it.weight }?.apply {
                checked = true
                selected = true
            }
            return models
        }

    val wechatList: List<VipBuyModel2>
        get() {
            val models = wechat_setting_list.map { it.toVipBuyModel2() }.toMutableList()
            // Same selection as the Alipay list, applied to the WeChat settings.
            models.maxByOrNull { it.weight }?.apply {
                checked = true
                selected = true
            }
            return models
        }

    data class SubSetting(
        val id: Int,
        val type: Int,
        val name: String,
        val tag: String,
        val amount: String,
        val desc: String,
        val origin_amount: String,
        val first_amount: String,
        val days: Int,
        val auto_sub: Int,
        val new_year_tip: Int,
        val weight: Int,
        val line: Int
    ) {
        /**
         * The second argument is true only for type 3, and an auto_sub value of 2 still gives
         * false.
         */
        fun toVipBuyModel(): VipBuyModel {
            return VipBuyModel(
                type,
                type == 3,
                name,
                tag,
                desc,
                amount,
                first_amount,
                origin_amount,
                auto_sub == 1,
            )
        }

        /**
         * The fields id, days and weight pass through unchanged, while new_year_tip and line
         * become booleans that are true only at 1.
         */
        fun toVipBuyModel2(): VipBuyModel2 {
            return VipBuyModel2(
                id = id,
                type = type,
                title = name,
                mark = tag,
                desc = desc,
                days = days,
                amount = amount,
                firstAmount = first_amount,
                autoSub = auto_sub == 1,
                showNewYearTip = new_year_tip == 1,
                weight = weight,
                showStrikethrough = line == 1
            )
        }
    }

    /**
     * Compile-time string constants, readable as OrderData.PAY_BOTTOM and so on without an
     * instance.
     */
    companion object {
        const val PAY_BOTTOM = "pay_bottom"
        const val PAY_POP = "pay_pop"
        const val USER_PAGE = "user_page"
        const val RETAIN_POP = "retain_pop"
    }
}
