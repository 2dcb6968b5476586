/*
 * Replacement of the jingchen pull-to-refresh library as the app used it (not served by any
 * registry). The layout holds one Pullable view (PullableListView, PullableGridView,
 * PullableScrollView) and makes its own refresh head above it and load-more foot below it.
 * Pulling the view down from its top past the head's height and letting go calls
 * OnPullListener.onRefresh; pulling it up from its bottom past the foot's height calls
 * onLoadMore (while pull-up is enabled). The head or foot stays shown until refreshFinish /
 * loadmoreFinish (which show the result for a second) or stopView, then slides away.
 */
package com.jingchen.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends RelativeLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    private static final long RESULT_SHOW_TIME = 1000;
    private static final long HIDE_DURATION = 200;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnPullListener mListener;
    private int state = INIT;

    /**
     * How far the content is pulled down (>= 0) or up (<= 0).
     */
    private float pullDownY;
    private float pullUpY;
    private float lastY;
    private boolean multiTouch;
    private boolean pullUpEnable = true;
    private boolean gifStyle;

    private View pullableView;
    private LinearLayout refreshView;
    private ProgressBar refreshingView;
    private TextView refreshStateTextView;
    private LinearLayout loadmoreView;
    private ProgressBar loadingView;
    private TextView loadStateTextView;

    private ValueAnimator hideAnimator;
    private final Runnable hideAfterResult = new Runnable() {
        @Override
        public void run() {
            changeState(DONE);
            hide();
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        if (refreshView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                pullableView = getChildAt(i);
                break;
            }
        }
        if (pullableView == null && getChildCount() > 0) {
            pullableView = getChildAt(0);
        }
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        refreshView = newBar();
        refreshingView = newProgress();
        refreshStateTextView = newText();
        refreshView.addView(refreshingView);
        refreshView.addView(refreshStateTextView);
        addView(refreshView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        loadmoreView = newBar();
        loadingView = newProgress();
        loadStateTextView = newText();
        loadmoreView.addView(loadingView);
        loadmoreView.addView(loadStateTextView);
        addView(loadmoreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        changeState(INIT);
    }

    private LinearLayout newBar() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        return bar;
    }

    private ProgressBar newProgress() {
        return new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
    }

    private TextView newText() {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.GRAY);
        text.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        return text;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    /**
     * The view being pulled: the Pullable child of the layout.
     */
    public View getPullableView() {
        initViews();
        return pullableView;
    }

    /**
     * The app's animated refresh head: a spinning indicator (shown while the head is) without
     * the pull texts.
     */
    public void setGifRefreshView() {
        initViews();
        gifStyle = true;
        changeState(state);
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /**
     * Ends a refresh, showing its result (SUCCEED or FAIL) for a second if the head is shown.
     */
    public void refreshFinish(int refreshResult) {
        initViews();
        if (state != REFRESHING) {
            return;
        }
        refreshingView.setVisibility(View.GONE);
        refreshStateTextView.setVisibility(View.VISIBLE);
        refreshStateTextView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        finishAfterResult();
    }

    /**
     * Ends a load-more, showing its result (SUCCEED or FAIL) for a second if the foot is shown.
     */
    public void loadmoreFinish(int loadResult) {
        initViews();
        if (state != LOADING) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        loadStateTextView.setVisibility(View.VISIBLE);
        loadStateTextView.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        finishAfterResult();
    }

    private void finishAfterResult() {
        if (pullDownY > 0 || pullUpY < 0) {
            removeCallbacks(hideAfterResult);
            postDelayed(hideAfterResult, RESULT_SHOW_TIME);
        } else {
            changeState(INIT);
        }
    }

    /**
     * Ends a refresh or load-more at once, without showing a result.
     */
    public void stopView() {
        initViews();
        removeCallbacks(hideAfterResult);
        if (state == REFRESHING || state == LOADING || pullDownY > 0 || pullUpY < 0) {
            changeState(DONE);
            hide();
        }
    }

    private void changeState(int to) {
        state = to;
        boolean refreshing = to == REFRESHING;
        refreshingView.setVisibility(refreshing ? View.VISIBLE : (gifStyle ? View.INVISIBLE : View.GONE));
        refreshStateTextView.setVisibility(gifStyle ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(to == LOADING ? View.VISIBLE : View.GONE);
        loadStateTextView.setVisibility(View.VISIBLE);
        switch (to) {
            case RELEASE_TO_REFRESH:
                refreshStateTextView.setText("释放立即刷新");
                break;
            case REFRESHING:
                refreshStateTextView.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                loadStateTextView.setText("释放立即加载");
                break;
            case LOADING:
                loadStateTextView.setText("正在加载...");
                break;
            case INIT:
                refreshStateTextView.setText("下拉刷新");
                loadStateTextView.setText("上拉加载更多");
                break;
            default:
                break;
        }
    }

    /**
     * Slides the head or foot to where the state keeps it: shown while refreshing or loading,
     * hidden otherwise.
     */
    private void hide() {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        final float fromDown = pullDownY;
        final float fromUp = pullUpY;
        final float toDown = state == REFRESHING ? Math.min(fromDown, refreshDist()) : 0;
        final float toUp = state == LOADING ? Math.max(fromUp, -loadmoreDist()) : 0;
        if (fromDown == toDown && fromUp == toUp) {
            hidden();
            return;
        }
        hideAnimator = ValueAnimator.ofFloat(0f, 1f);
        hideAnimator.setDuration(HIDE_DURATION);
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                pullDownY = fromDown + (toDown - fromDown) * f;
                pullUpY = fromUp + (toUp - fromUp) * f;
                requestLayout();
                if (f >= 1f) {
                    hidden();
                }
            }
        });
        hideAnimator.start();
    }

    private void hidden() {
        if (pullDownY == 0 && pullUpY == 0 && state != REFRESHING && state != LOADING) {
            changeState(INIT);
        }
    }

    private float refreshDist() {
        return refreshView.getMeasuredHeight();
    }

    private float loadmoreDist() {
        return loadmoreView.getMeasuredHeight();
    }

    private boolean canPullDown() {
        return pullableView instanceof Pullable && ((Pullable) pullableView).canPullDown();
    }

    private boolean canPullUp() {
        return pullUpEnable && pullableView instanceof Pullable && ((Pullable) pullableView).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pullableView == null || refreshView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                multiTouch = false;
                if (hideAnimator != null) {
                    hideAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (multiTouch) {
                    multiTouch = false;
                    break;
                }
                // The further it is pulled, the harder it pulls.
                float ratio = (float) (2 + 2 * Math.tan(Math.PI / 2 / Math.max(1, getMeasuredHeight())
                        * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && state != LOADING && canPullDown())) {
                    pullDownY = Math.max(0, Math.min(getMeasuredHeight(), pullDownY + dy / ratio));
                    if (state != REFRESHING) {
                        if (pullDownY >= refreshDist() && (state == INIT || state == DONE)) {
                            changeState(RELEASE_TO_REFRESH);
                        } else if (pullDownY < refreshDist() && state == RELEASE_TO_REFRESH) {
                            changeState(INIT);
                        }
                    }
                } else if (pullUpY < 0 || (dy < 0 && state != REFRESHING && canPullUp())) {
                    pullUpY = Math.min(0, Math.max(-getMeasuredHeight(), pullUpY + dy / ratio));
                    if (state != LOADING) {
                        if (-pullUpY >= loadmoreDist() && (state == INIT || state == DONE)) {
                            changeState(RELEASE_TO_LOAD);
                        } else if (-pullUpY < loadmoreDist() && state == RELEASE_TO_LOAD) {
                            changeState(INIT);
                        }
                    }
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                    // While pulled, the view itself neither scrolls nor takes a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    hide();
                }
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pullableView == null || refreshView == null) {
            return;
        }
        if (gifStyle && state != REFRESHING) {
            int spinner = pullDownY > 0 ? View.VISIBLE : View.INVISIBLE;
            if (refreshingView.getVisibility() != spinner) {
                refreshingView.setVisibility(spinner);
            }
        }
        int offset = (int) (pullDownY + pullUpY);
        int left = pullableView.getLeft();
        int top = pullableView.getTop() + offset;
        pullableView.layout(left, top, left + pullableView.getMeasuredWidth(), top + pullableView.getMeasuredHeight());
        int width = r - l;
        refreshView.layout(0, top - refreshView.getMeasuredHeight(), width, top);
        int bottom = pullableView.getBottom();
        loadmoreView.layout(0, bottom, width, bottom + loadmoreView.getMeasuredHeight());
    }
}
