/*
 * Shows the unlock-time layout in a popup whose close button, the only control wired in initView,
 * dismisses it.
 */
package com.allavel.ayqr.popup

import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.UnlockTimePopupBinding

class UnlockTimePopup: BasePopup<UnlockTimePopupBinding>() {

    override val layoutId = R.layout.unlock_time_popup

    override fun initView() {
        binding.close.onClick { dismiss() }
    }
}
