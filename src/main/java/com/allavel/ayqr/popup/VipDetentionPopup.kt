/*
 * Displays the VIP retention layout in a popup; close and cancel each just dismiss it, and
 * initView wires no other action.
 */
package com.allavel.ayqr.popup

import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.VipDetentionPopupBinding

class VipDetentionPopup : BasePopup<VipDetentionPopupBinding>() {

    override val layoutId = R.layout.vip_detention_popup

    override fun initView() {
        binding.close.onClick { dismiss() }
        binding.cancel.onClick { dismiss() }
    }
}
