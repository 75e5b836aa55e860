/*
 * Confirms a finished VIP purchase: close and ok both dismiss, content shows the title or a
 * default built from name, and renewal tips appear only when showTips is set.
 */
package com.allavel.ayqr.popup

import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.VipBuySucceedPopupBinding

class VipBuySucceedPopup constructor(
    val type: String = "",
    val name: String = "",
    val title: String = "",
    val amount: String = "",
    val showTips: Boolean = false
): BasePopup<VipBuySucceedPopupBinding>() {

    override val layoutId = R.layout.vip_buy_succeed_popup

    override fun initView() {
        binding.close.onClick { dismiss() }
        binding.ok.onClick { dismiss() }
        binding.content.text = title.ifEmpty { "您已开通$name" }
        // With amount "30" and type "月", tips read 之后30元/月自动续费，可随时关闭; otherwise the layout's tips
        // text is left unchanged.
        if (showTips) binding.tips.text = "之后${amount}元/$type" + "自动续费，可随时关闭"
    }
}
