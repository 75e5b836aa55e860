/*
 * A RecyclerView that, nested inside a parent pager, decides for each gesture whether the parent
 * may intercept touches. It blocks interception on touch down, then on each move checks the
 * dominant direction and lets the parent intercept only when this list can no longer scroll that
 * way.
 */
package com.allavel.ayqr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerviewAtViewPager2 extends RecyclerView {

    public RecyclerviewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerviewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerviewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The touch-down position, kept between events so that each move is measured from it.
     */
    private int startX,startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = (int) e.getX();
                startY = (int) e.getY();
                // getParent 就是父控件 ViewPager //
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                // 按主要滑动方向判断自身能否继续滚动，不能时交给父控件
                if(Math.abs(endX-startX)>Math.abs(endY-startY)){
                    // For example, a drag from x=300 to x=200 gives +100, which asks whether the
                    // list can still scroll toward its end; if it cannot, the parent may take the
                    // swipe.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                }else{
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
