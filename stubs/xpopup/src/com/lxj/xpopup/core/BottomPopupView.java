// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup), which no registry here serves: a popup across the bottom of the
// screen that, with enableDrag, is dismissed by dragging it down by a third of its height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    private float downY;
    private boolean downInContent, dragging;

    public BottomPopupView(@NonNull Context context) { super(context); }

    @Override protected void placeContent(FrameLayout.LayoutParams params) {
        params.width = LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event) || super.onInterceptTouchEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return drag(event) || super.onTouchEvent(event);
    }

    /** True while a drag of the content is going on. */
    private boolean drag(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downInContent = inContent(event.getX(), event.getY());
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && popupInfo.enableDrag && downInContent
                        && dy > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                if (dragging) content.setTranslationY(Math.max(0, dy));
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (content.getTranslationY() > content.getHeight() / 3f) dismiss();
                else content.setTranslationY(0);
                return true;
            default:
                return dragging;
        }
    }
}
