/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a ListView with
 * pull-to-refresh and load-more.
 *
 * Its refresh head is the list's first header view, so item positions count it: the first row of
 * the adapter is at position 1 (plus one for each header the caller adds). Pulling the top of the
 * list down past the head's height and letting go calls onRefresh; scrolling to the end, pulling
 * the end up, or tapping the foot calls onLoadMore while loading more is enabled (it is by
 * default). stopRefresh, stopLoadMore and stopViews end the two states.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Pulls move the head or foot by the finger's distance divided by this. */
    private static final float OFFSET_RADIO = 1.8f;

    private float mLastY = -1;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;
    private XRefreshHeader mHeaderView;
    private XLoadFooter mFooterView;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mPullLoadDelta;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        super.setOnScrollListener(this);
        mHeaderView = new XRefreshHeader(context);
        addHeaderView(mHeaderView, null, false);
        mFooterView = new XLoadFooter(context);
        mFooterView.setOnContentClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);
        mPullLoadDelta = XRefreshHeader.dp(context, 50);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            mPullRefreshing = false;
            mHeaderView.setState(XRefreshHeader.STATE_NORMAL);
            mHeaderView.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mFooterView.show();
            if (!mPullLoading) {
                mFooterView.setState(XLoadFooter.STATE_NORMAL);
            }
        } else {
            mPullLoading = false;
            mFooterView.setState(XLoadFooter.STATE_NORMAL);
            mFooterView.hide();
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    /** Ends a refresh: the head closes. */
    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderView.setState(XRefreshHeader.STATE_NORMAL);
        mHeaderView.setVisibleHeight(0);
    }

    /** Ends a load-more: the foot goes back to its normal text. */
    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setState(XLoadFooter.STATE_NORMAL);
        mFooterView.setBottomMargin(0);
    }

    /** Ends both a refresh and a load-more. */
    public void stopViews() {
        stopRefresh();
        stopLoadMore();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && isAtTop()
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                } else if (mEnablePullLoad && !mPullLoading && isAtEnd()
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing
                        && mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
                    startRefresh();
                } else if (!mPullRefreshing) {
                    mHeaderView.setState(XRefreshHeader.STATE_NORMAL);
                    mHeaderView.setVisibleHeight(0);
                }
                if (mEnablePullLoad && !mPullLoading && mFooterView.getBottomMargin() > mPullLoadDelta) {
                    startLoadMore();
                }
                mFooterView.setBottomMargin(0);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    private boolean isAtEnd() {
        return getLastVisiblePosition() == getCount() - 1;
    }

    private void updateHeaderHeight(float delta) {
        mHeaderView.setVisibleHeight(mHeaderView.getVisibleHeight() + (int) delta);
        if (mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
            mHeaderView.setState(XRefreshHeader.STATE_READY);
        } else {
            mHeaderView.setState(XRefreshHeader.STATE_NORMAL);
        }
        setSelection(0);
    }

    private void updateFooterHeight(float delta) {
        int height = mFooterView.getBottomMargin() + (int) delta;
        mFooterView.setState(height > mPullLoadDelta ? XLoadFooter.STATE_READY : XLoadFooter.STATE_NORMAL);
        mFooterView.setBottomMargin(height);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(XRefreshHeader.STATE_REFRESHING);
        mHeaderView.setVisibleHeight(mHeaderView.getContentHeight());
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XLoadFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) mScrollListener).onXScrolling(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Scrolling (by the user) to the last row loads more.
        if (mScrollState != SCROLL_STATE_IDLE
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    /** A scroll listener that also hears when the head or foot is pulled. */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
