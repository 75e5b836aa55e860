// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup), which no registry here serves: the base of the app's
// attached popups, placed as every popup is.
package com.lxj.xpopup.core;

import android.content.Context;
import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) { super(context); }
}
