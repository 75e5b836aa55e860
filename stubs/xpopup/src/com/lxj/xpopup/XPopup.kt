// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupCallback

object XPopup {
    private var shadowBgColor = Color.parseColor("#7F000000")

    /** Colour drawn behind every popup that has a shadow. */
    @JvmStatic fun setShadowBgColor(color: Int) { shadowBgColor = color }
    @JvmStatic fun getShadowBgColor() = shadowBgColor

    /** Kept for the app's start-up call: popups draw inside the activity's window, whose bars they leave as they are. */
    @Suppress("UNUSED_PARAMETER") @JvmStatic fun setIsLightStatusBar(isLight: Boolean) {}

    /** Collects the options of one popup; [asCustom] hands them to it (later changes still reach it). */
    class Builder(@Suppress("unused") private val context: Context?) {
        private val info = PopupInfo()
        fun dismissOnBackPressed(value: Boolean) = apply { info.isDismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.isDismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun enableDrag(value: Boolean) = apply { info.enableDrag = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun autoOpenSoftInput(value: Boolean) = apply { info.autoOpenSoftInput = value }
        fun isTouchThrough(value: Boolean) = apply { info.isTouchThrough = value }
        fun isCenterHorizontal(value: Boolean) = apply { info.isCenterHorizontal = value }
        fun offsetY(value: Int) = apply { info.offsetY = value }
        fun maxWidth(value: Int) = apply { info.maxWidth = value }
        fun popupAnimation(animation: PopupAnimation?) = apply { info.popupAnimation = animation }
        fun customHostLifecycle(lifecycle: Lifecycle?) = apply { info.hostLifecycle = lifecycle }
        fun setPopupCallback(callback: XPopupCallback?) = apply { info.xPopupCallback = callback }


        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }
    }
}
