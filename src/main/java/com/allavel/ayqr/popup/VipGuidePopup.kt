/*
 * Shows the VIP guide layout in a popup; initView wires only its close button, which dismisses it.
 */
package com.allavel.ayqr.popup

import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.VipGuidePopupBinding

class VipGuidePopup : BasePopup<VipGuidePopupBinding>() {

    override val layoutId: Int = R.layout.vip_guide_popup

    protected override fun initView() {
        binding.close.onClick { dismiss() }
    }
}
