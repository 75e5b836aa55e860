/*
 * Shows the unlock success layout as a popup through its generated binding, and a tap on the close
 * view dismisses it.
 */
package com.allavel.ayqr.popup

import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.UnlockSucceedPopupBinding

class UnlockSucceedPopup : BasePopup<UnlockSucceedPopupBinding>() {

    override fun initView() {
        binding.close.onClick { dismiss() }
    }

    override val layoutId get() = R.layout.unlock_succeed_popup
}
