// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup), which no registry here serves: only the values this app uses.
package com.lxj.xpopup.enums

enum class PopupAnimation { TranslateFromTop }
