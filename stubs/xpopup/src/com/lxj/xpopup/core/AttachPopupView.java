// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup), which no registry here serves: a popup below its atView, or
// above it when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) { super(context); }

    @Override protected void placeContent(FrameLayout.LayoutParams params) {
        View at = popupInfo.atView;
        if (at == null) { super.placeContent(params); return; }
        int[] mine = new int[2], its = new int[2];
        ((View) getParent()).getLocationInWindow(mine);
        at.getLocationInWindow(its);
        int x = its[0] - mine[0], y = its[1] - mine[1], height = ((View) getParent()).getHeight();
        content.measure(View.MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        int below = y + at.getHeight() + popupInfo.offsetY;
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.leftMargin = popupInfo.isCenterHorizontal ? 0 : x;
        params.topMargin = below + content.getMeasuredHeight() <= height || height == 0 ? below
                : Math.max(0, y - popupInfo.offsetY - content.getMeasuredHeight());
    }
}
