// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar), which no registry here serves: only the members this app calls.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
