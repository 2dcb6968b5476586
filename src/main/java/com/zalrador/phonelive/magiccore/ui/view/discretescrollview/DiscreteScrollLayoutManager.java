package com.zalrador.phonelive.magiccore.ui.view.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays the items of a DiscreteScrollView out in a row and remembers the current (centred) item.
 * The view sets the current item when a scroll settles; setCurrentPosition only records one, and
 * returnToCurrentPosition() scrolls it to the centre.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    private final Context CONTEXT;
    private int mCurrentPosition = 0;
    private boolean mIsScrollCan = true;

    DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
        this.CONTEXT = context;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    /**
     * Scrolls the current item to the centre; a position outside the items does nothing.
     */
    public void returnToCurrentPosition() {
        if (mCurrentPosition < 0 || mCurrentPosition >= getItemCount()) {
            return;
        }
        startSmoothScroll(createCenterScroller(mCurrentPosition));
    }

    /**
     * false stops the user scrolling the items (the adapters do it while a video is full screen).
     */
    public void setIsScrollCan(boolean isScrollCan) {
        mIsScrollCan = isScrollCan;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mIsScrollCan && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return mIsScrollCan && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        startSmoothScroll(createCenterScroller(position));
    }

    private RecyclerView.SmoothScroller createCenterScroller(int position) {
        final LinearSmoothScroller scroller = new LinearSmoothScroller(CONTEXT) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        return scroller;
    }

    /**
     * Offset of a child from the centre, in child widths (0 centred, -1 one item to the left).
     */
    float getCenterOffset(View child) {
        final int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        final int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
        final int width = Math.max(1, getDecoratedMeasuredWidth(child));
        return (childCenter - center) / (float) width;
    }
}
