/*
 * Shows a list of payment methods in a popup and passes the chosen type, together with the popup
 * itself, to the caller's callback. initView sets the list to single-select, fills it with Alipay
 * and, only when showWechat is true, WeChat, then checks the first row. Tapping a row toggles it
 * through the adapter, whose onChecked listener copies the state into the model so the row
 * redraws. The ok button reads the first checked model and does not close the popup itself.
 */
package com.allavel.ayqr.popup

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.PaymentMethodPopup2Binding
import com.allavel.ayqr.model.PaymentItemModel
import com.allavel.ayqr.model.PaymentType

class PaymentMethodPopup2(
    val onClick: (PaymentType, BasePopupView) -> Unit,
    val showWechat : Boolean = false
) : BasePopup<PaymentMethodPopup2Binding>() {
    override val layoutId: Int
        get() = R.layout.payment_method_popup_2


    override fun initView() {
        binding.rv.linear().setup {
            singleMode = true
            addType<PaymentItemModel>(R.layout.payment_method_item_2)
            // Fires for each state change the adapter makes, including rows unchecked by single
            // mode, so every model's checked flag follows the adapter.
            onChecked { position, isChecked, isAllChecked ->
                val model = getModel<PaymentItemModel>(position)
                model.checked = isChecked
                model.notifyChange()
            }
            onClick(R.id.item) {
                val model = getModel<PaymentItemModel>()
                // Toggle the tapped item; single mode unchecks the others
                setChecked(layoutPosition, !model.checked)
            }
        }

        val models = mutableListOf<PaymentItemModel>()

        models.add(PaymentItemModel(PaymentType.Alipay()))
        if (showWechat)
            models.add(PaymentItemModel(PaymentType.Wechat()))

        binding.rv.models = models

        // Position 0 is always Alipay, so ok has a choice from the start.
        binding.rv.bindingAdapter.setChecked(0, true)

        binding.ok.onClick {
            // Tapping the selected row again leaves nothing checked, and ok then does nothing.
            if (binding.rv.bindingAdapter.checkedModels.isNotEmpty())
                onClick((binding.rv.bindingAdapter.checkedModels[0] as PaymentItemModel).type, this)
        }

        binding.close.onClick { dismiss() }
    }
}
