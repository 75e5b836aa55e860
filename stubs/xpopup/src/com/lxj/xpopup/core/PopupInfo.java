// Stand-in for XPopup's PopupInfo (com.lxj.xpopup), which no registry here serves: the options XPopup.Builder sets.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true, isDismissOnTouchOutside = true, hasShadowBg = true, enableDrag = true;
    public boolean isDestroyOnDismiss, autoOpenSoftInput, isTouchThrough, isCenterHorizontal;
    public int offsetY, maxWidth;
    public PopupAnimation popupAnimation;
    public Lifecycle hostLifecycle;
    public XPopupCallback xPopupCallback;
}
