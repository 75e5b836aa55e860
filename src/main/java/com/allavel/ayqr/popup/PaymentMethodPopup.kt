/*
 * Shows a single-choice list of payment methods and reports the chosen one to the caller. Alipay
 * is always listed and checked first, and WeChat is added only when showWechat is set. OK passes
 * the checked model's type and this popup to onClick, which decides when to dismiss.
 */
package com.allavel.ayqr.popup

import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.PaymentMethodPopupBinding
import com.allavel.ayqr.model.PaymentItemModel
import com.allavel.ayqr.model.PaymentType

class PaymentMethodPopup(
    val onClick: (type: PaymentType, popupView: BasePopupView) -> Unit,
    val showWechat: Boolean = false
) : BasePopup<PaymentMethodPopupBinding>() {
    override val layoutId get() = R.layout.payment_method_popup
    override fun initView() {
        binding.rv.linear().setup {
            // Checking one item unchecks the other, so checkedModels holds at most one entry.
            setSingleMode(true)
            addType<PaymentItemModel>(R.layout.payment_method_item)
            onChecked { position, isChecked, _ ->
                val model = getModel<PaymentItemModel>(position)
                model.checked = isChecked
                // Copies the adapter's check state into the model so its bound row can redraw.
                model.notifyChange()
            }
            // 点击 item 切换选中状态
            onClick(R.id.item) {
                val model = getModel<PaymentItemModel>()
                // Tapping a checked row unchecks it, leaving nothing selected, so OK then does
                // nothing.
                setChecked(layoutPosition, !model.checked)
            }
        }
        binding.rv.models = mutableListOf<PaymentItemModel>().apply {
            add(PaymentItemModel(PaymentType.Alipay()))
            if (showWechat) add(PaymentItemModel(PaymentType.Wechat()))
        }
        binding.rv.getBindingAdapter().setChecked(0, true)
        binding.ok.onClick {
            val models = binding.rv.getBindingAdapter().checkedModels
            if (models.isNotEmpty())
                onClick((models[0] as PaymentItemModel).type, this)
        }
        binding.close.onClick {
            // Cancel closes the confirmation and this popup, and the trailing callback closes only
            // the confirmation.
            SubscriptionCancelPopup(cancelClick = { it.dismiss();dismiss() }) {
                it.dismiss()
            }.show()
        }
    }
}
