/*
 * Replacement of the jingchen pull-to-refresh library (not served by any registry): what a
 * view inside a PullToRefreshLayout tells it, namely whether it is scrolled to its top (a pull
 * down may start) or to its bottom (a pull up may start).
 */
package com.jingchen.pulltorefresh;

import android.view.View;
import android.widget.AbsListView;

public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();

    /** A list or grid at its top (or empty). */
    static boolean atTop(AbsListView list) {
        if (list.getCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0
                && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    /** A list or grid whose last row is shown whole. */
    static boolean atBottom(AbsListView list) {
        if (list.getCount() == 0 || list.getLastVisiblePosition() != list.getCount() - 1) {
            return false;
        }
        View last = list.getChildAt(list.getLastVisiblePosition() - list.getFirstVisiblePosition());
        return last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
