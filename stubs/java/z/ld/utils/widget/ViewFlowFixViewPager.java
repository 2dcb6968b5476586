/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a pager of the
 * views of a list Adapter (one page per item, swiped sideways), with a dot indicator and an
 * optional timer that turns to the next page.
 *
 * The side buffer is the number of real pages; the indicator shows that many dots and marks the
 * current position modulo it, so an adapter that repeats its items endlessly still shows one dot
 * per item. Without a side buffer the adapter's count is used.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlowFixViewPager extends ViewPager {

    private Adapter mAdapter;
    private FlowPagerAdapter mPagerAdapter;
    private int mSideBuffer;
    private CircleFlowIndicator mIndicator;
    private long mTimeSpan = 3000;
    private boolean mAutoFlow;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mPagerAdapter != null) {
                mPagerAdapter.refresh();
            }
            if (mIndicator != null) {
                mIndicator.requestLayout();
                mIndicator.invalidate();
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final Runnable mFlowRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            if (mAutoFlow) {
                postDelayed(this, mTimeSpan);
            }
        }
    };

    public ViewFlowFixViewPager(Context context) {
        super(context);
        init();
    }

    public ViewFlowFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.invalidate();
                }
            }
        });
    }

    /** Shows the adapter's views as pages, starting at the first. */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter == null) {
            mPagerAdapter = null;
            super.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(mDataObserver);
        mPagerAdapter = new FlowPagerAdapter(adapter);
        super.setAdapter(mPagerAdapter);
        if (mIndicator != null) {
            mIndicator.requestLayout();
            mIndicator.invalidate();
        }
    }

    /** Shows the page at this adapter position without animation. */
    public void setSelection(int position) {
        setCurrentItem(position, false);
        if (mIndicator != null) {
            mIndicator.invalidate();
        }
    }

    /** The number of real pages (see the class comment). */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        if (mIndicator != null) {
            mIndicator.requestLayout();
            mIndicator.invalidate();
        }
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        if (indicator != null) {
            indicator.attach(this);
        }
    }

    /** Milliseconds between two turns of the timer. */
    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        removeCallbacks(mFlowRunnable);
        postDelayed(mFlowRunnable, mTimeSpan);
    }

    public void stopAutoFlowTimer() {
        mAutoFlow = false;
        removeCallbacks(mFlowRunnable);
    }

    void attachIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
    }

    /** The number of dots: the side buffer, or else the adapter's count. */
    int getViewsCount() {
        if (mSideBuffer > 0) {
            return mSideBuffer;
        }
        return mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer waits while a finger is on the pager.
        if (mAutoFlow) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mFlowRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mFlowRunnable);
                postDelayed(mFlowRunnable, mTimeSpan);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoFlow) {
            removeCallbacks(mFlowRunnable);
            postDelayed(mFlowRunnable, mTimeSpan);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFlowRunnable);
        super.onDetachedFromWindow();
    }

    /** Without a fixed height the pager is as tall as its tallest page. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int height = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** One page per adapter item; the count is read again on each data change. */
    private static class FlowPagerAdapter extends PagerAdapter {

        private final Adapter adapter;
        private int count;

        FlowPagerAdapter(Adapter adapter) {
            this.adapter = adapter;
            this.count = adapter.getCount();
        }

        void refresh() {
            count = adapter.getCount();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Each view goes into a frame of its own, which keeps the view's own size. */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = adapter.getView(position, null, container);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout page = new FrameLayout(container.getContext());
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                page.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                page.addView(view, new FrameLayout.LayoutParams(params));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
