/*
 * Shows a tip bar that slides in from the top, centred horizontally and shifted 43 dp vertically,
 * with no dim backdrop. Touches pass through to the screen below, its width is capped at the app
 * width, and it closes itself two seconds after it appears.
 */
package com.allavel.ayqr.popup

import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.orange.common.popup.BasePositionPopup
import com.allavel.ayqr.App
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.ReadVipContentTipsPopupBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadVipContentTipsPopup() : BasePositionPopup<ReadVipContentTipsPopupBinding>() {
    init {
        build {
            isTouchThrough(true)
            isCenterHorizontal(true)

            // Converts dp to pixels with the system display metrics: at density 3.0, 43 dp gives
            // 129 px.
            offsetY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43f, Resources.getSystem().displayMetrics).toInt())

            hasShadowBg(false)

            maxWidth(XPopupUtils.getAppWidth(App.context))

            popupAnimation(PopupAnimation.TranslateFromTop)
        }
    }

    override val layoutId: Int
        get() = R.layout.read_vip_content_tips_popup

    override fun initView() {

    }

    override fun onShow() {
        super.onShow()

        // Auto-dismiss after two seconds
        lifecycleScope.launch {
            // The coroutine runs in the popup's lifecycleScope, so it is cancelled if that
            // lifecycle is destroyed before the delay ends.
            delay(2000)
            dismiss()
        }
    }
}
