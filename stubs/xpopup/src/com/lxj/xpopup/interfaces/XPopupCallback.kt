// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    fun onCreated(popupView: BasePopupView)
    fun beforeShow(popupView: BasePopupView)
    fun onShow(popupView: BasePopupView)
    fun onDismiss(popupView: BasePopupView)
    fun beforeDismiss(popupView: BasePopupView)

    /** True when the press is handled here: the popup then stays. */
    fun onBackPressed(popupView: BasePopupView): Boolean
}
