/*
 * RecyclerView meant to sit inside a ListView: it keeps the ListView from taking over touch
 * gestures unless the finger moves mostly vertically. The ListView is passed in with setParent;
 * while it is null, only the blanket request in dispatchTouchEvent applies.
 */
package com.zalrador.phonelive.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 解决嵌套滑动冲突
 */

public class MyRecycleView extends RecyclerView {

    private ListView parent;
    /**
     * Coordinates of the down event in pixels, compared against each later move.
     */
    int x = 0;
    int y = 0;

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置父类, 继承的ListView */
    public void setParent(ListView parent) {
        this.parent = parent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (parent != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) e.getX();
                    y = (int) e.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int mx = (int) e.getX();
                    int my = (int) e.getY();
                    int dx = Math.abs(mx - x);
                    int dy = Math.abs(my - y);
                    // Vertical wins only past 100 px and only when it beats the horizontal
                    // distance: dy 150 with dx 20 lets the ListView scroll, while dy 80 keeps it
                    // blocked.
                    if (dy > 100 && dy > dx) {// 垂直方向
                        parent.requestDisallowInterceptTouchEvent(false);
                    } else {// 水平方向
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing on up or cancel leaves the ListView free to intercept the next
                    // gesture.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every event first asks the direct parent not to intercept; onInterceptTouchEvent runs
        // afterwards inside super.dispatchTouchEvent and can release the ListView.
        getParent().requestDisallowInterceptTouchEvent(true);// 不能把事件拦截掉
        return super.dispatchTouchEvent(e);
    }




}
