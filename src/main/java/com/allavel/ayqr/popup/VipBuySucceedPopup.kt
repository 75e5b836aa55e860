package com.allavel.ayqr.popup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.VipBuySucceedPopupBinding
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2

class VipBuySucceedPopup constructor(
    val type: String = "",
    val name: String = "",
    val title: String = "",
    val amount: String = "",
    val autoSub: Boolean = false
): BasePopup<VipBuySucceedPopupBinding>() {

    // The reader's call forms: renewal tips by `subscribe`, and the plan's popup for a WeChat order
    constructor(type: String, name: String, amount: String, subscribe: Boolean) : this(type, name, "", amount, subscribe)
    constructor(context: Context, paymentType: PaymentType, bookId: Int, vipModel: VipBuyModel2, position: String, popup: BasePopupView?) :
        this(vipModel.typeString, vipModel.title, amount = vipModel.amount)

    override val layoutId = R.layout.vip_buy_succeed_popup

    override fun initView() {
        binding.close.onClick { dismiss() }
        binding.ok.onClick { dismiss() }
        // An empty title falls back to the opened-plan text built from name.
        binding.content.text = title.ifEmpty { "您已开通$name" }
        // Set only when autoSub; amount "18" and type "月" give "之后18元/月自动续费，可随时关闭".
        if (autoSub) binding.tips.text = "之后${amount}元/$type" + "自动续费，可随时关闭"
    }
}
