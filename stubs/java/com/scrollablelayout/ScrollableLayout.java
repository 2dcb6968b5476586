/*
 * Replacement of ScrollableLayout's ScrollableLayout, written from the callers: a vertical
 * LinearLayout whose first child is a header that scrolls away above the rest (a tab bar, a
 * ViewPager of pages). It is measured taller than its own height by the header's height, so once
 * the header is gone ("sticked") the rest fills the layout. A vertical drag moves the layout
 * itself while the header can still scroll up, or down while the current page (given to
 * getHelper().setCurrentScrollableContainer) is at its top; otherwise the drag goes to the page.
 * A fling goes on into the page once the header is gone, and into the header once the page
 * reaches its top. OnScrollListener hears each scroll with (currentY, maxY = header height).
 */
package com.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_VERTICAL = 1;
    private static final int DRAG_HORIZONTAL = 2;

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private OnScrollListener mOnScrollListener;

    private int maxY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private int mDragMode = DRAG_NONE;
    /** True while this layout takes the moves itself (the children were sent a cancel). */
    private boolean mSelfDragging;
    private boolean mFlingUp;
    private int mLastScrollerY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    /**
     * True once the header has scrolled away completely.
     */
    public boolean isSticked() {
        return getScrollY() >= maxY;
    }

    /**
     * True when the header shows whole and the current page is at its top.
     */
    public boolean isCanPullToRefresh() {
        return getScrollY() <= 0 && mHelper.isTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null && head.getVisibility() != GONE) {
            measureChildWithMargins(head, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            LayoutParams params = (LayoutParams) head.getLayoutParams();
            maxY = head.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        } else {
            maxY = 0;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(clamped, maxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mDragMode = DRAG_NONE;
                mSelfDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                super.dispatchTouchEvent(ev);
                // Kept even when no child takes it, so a drag on the header moves the layout.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(y - mDownY);
                    if (dy > mTouchSlop && dy > dx) {
                        mDragMode = DRAG_VERTICAL;
                        mLastY = y;
                    } else if (dx > mTouchSlop && dx > dy) {
                        mDragMode = DRAG_HORIZONTAL;
                    }
                }
                if (mDragMode == DRAG_VERTICAL) {
                    int delta = (int) (mLastY - y);
                    mLastY -= delta;
                    boolean self;
                    if (delta > 0) {
                        self = !isSticked();
                    } else if (delta < 0) {
                        self = getScrollY() > 0 && mHelper.isTop();
                    } else {
                        self = mSelfDragging;
                    }
                    if (self) {
                        if (!mSelfDragging) {
                            mSelfDragging = true;
                            dispatchCopy(ev, MotionEvent.ACTION_CANCEL);
                        }
                        scrollBy(0, delta);
                        return true;
                    }
                    if (mSelfDragging) {
                        // The page takes over from here: it starts a gesture of its own.
                        mSelfDragging = false;
                        dispatchCopy(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                super.dispatchTouchEvent(ev);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode == DRAG_VERTICAL && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        fling(velocityY);
                    }
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mSelfDragging) {
                    mSelfDragging = false;
                    return true;
                }
                super.dispatchTouchEvent(ev);
                return true;

            default:
                super.dispatchTouchEvent(ev);
                return true;
        }
    }

    private void dispatchCopy(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /**
     * velocityY in pixels per second, positive when the content moves up.
     */
    private void fling(int velocityY) {
        mFlingUp = velocityY > 0;
        if (mFlingUp && !mSelfDragging) {
            // The page was dragged and flings by itself; the header is already gone.
            return;
        }
        mLastScrollerY = getScrollY();
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int currY = mScroller.getCurrY();
        int delta = currY - mLastScrollerY;
        mLastScrollerY = currY;
        if (mFlingUp) {
            if (isSticked()) {
                int velocity = (int) mScroller.getCurrVelocity();
                mScroller.abortAnimation();
                mHelper.smoothScrollBy(velocity);
                return;
            }
            scrollBy(0, delta);
        } else if (mHelper.isTop()) {
            scrollBy(0, delta);
            if (getScrollY() <= 0) {
                mScroller.abortAnimation();
                return;
            }
        }
        invalidate();
    }
}
