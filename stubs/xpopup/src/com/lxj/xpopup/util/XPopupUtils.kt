// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    @JvmStatic fun getAppWidth(context: Context) = context.resources.displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels
}
