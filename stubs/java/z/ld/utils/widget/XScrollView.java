/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a ScrollView with
 * pull-to-refresh and load-more around its one child (given in the layout).
 *
 * Pulling the top down past the head's height and letting go calls onRefresh; scrolling to the
 * bottom, pulling the bottom up, or tapping the foot calls onLoadMore while loading more is
 * enabled (it is by default). stopRefresh and stopLoadMore end the two states.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {

    private static final float OFFSET_RADIO = 1.8f;

    private float mLastY = -1;
    private IXScrollViewListener mListener;
    private LinearLayout mLayout;
    private XRefreshHeader mHeaderView;
    private XLoadFooter mFooterView;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;
    private int mPullLoadDelta;

    public XScrollView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mHeaderView = new XRefreshHeader(context);
        mFooterView = new XLoadFooter(context);
        mFooterView.setOnContentClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mLayout.addView(mHeaderView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLayout.addView(mFooterView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPullLoadDelta = XRefreshHeader.dp(context, 50);
    }

    /** Moves the layout's child between the head and the foot. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            removeView(content);
            mLayout.addView(content, 1, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        super.addView(mLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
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

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderView.setState(XRefreshHeader.STATE_NORMAL);
        mHeaderView.setVisibleHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setState(XLoadFooter.STATE_NORMAL);
        mFooterView.setBottomMargin(0);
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
                if (!mPullRefreshing && getScrollY() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    int height = mHeaderView.getVisibleHeight() + (int) (deltaY / OFFSET_RADIO);
                    mHeaderView.setVisibleHeight(height);
                    mHeaderView.setState(height > mHeaderView.getContentHeight()
                            ? XRefreshHeader.STATE_READY : XRefreshHeader.STATE_NORMAL);
                    return true;
                } else if (mEnablePullLoad && !mPullLoading && isAtBottom()
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    int height = mFooterView.getBottomMargin() + (int) (-deltaY / OFFSET_RADIO);
                    mFooterView.setState(height > mPullLoadDelta
                            ? XLoadFooter.STATE_READY : XLoadFooter.STATE_NORMAL);
                    mFooterView.setBottomMargin(height);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!mPullRefreshing && mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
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

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling down to the bottom loads more.
        if (t > oldt && isAtBottom()) {
            startLoadMore();
        }
    }

    private boolean isAtBottom() {
        return getScrollY() + getHeight() >= mLayout.getHeight() - getPaddingBottom() - 1;
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(XRefreshHeader.STATE_REFRESHING);
        mHeaderView.setVisibleHeight(mHeaderView.getContentHeight());
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XLoadFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
