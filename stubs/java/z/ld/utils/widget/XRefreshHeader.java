/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): the pull-to-refresh
 * head of XListView and XScrollView, built in code. Its visible height follows the pull.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class XRefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private final FrameLayout mContainer;
    private final LinearLayout mContent;
    private final ProgressBar mProgressBar;
    private final TextView mHintView;
    private final int mContentHeight;
    private int mState = -1;

    XRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mContentHeight = dp(context, 60);

        mContent = new LinearLayout(context);
        mContent.setOrientation(HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mContent.addView(mProgressBar, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
        mHintView = new TextView(context);
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = dp(context, 8);
        mContent.addView(mHintView, hintParams);

        mContainer = new FrameLayout(context);
        mContainer.addView(mContent, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                mContentHeight, Gravity.BOTTOM));
        addView(mContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    /** The pull distance past which releasing refreshes. */
    int getContentHeight() {
        return mContentHeight;
    }

    void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        switch (state) {
            case STATE_READY:
                mProgressBar.setVisibility(View.GONE);
                mHintView.setText("松开刷新数据");
                break;
            case STATE_REFRESHING:
                mProgressBar.setVisibility(View.VISIBLE);
                mHintView.setText("正在加载...");
                break;
            default:
                mProgressBar.setVisibility(View.GONE);
                mHintView.setText("下拉刷新");
                break;
        }
    }

    void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            mContainer.setLayoutParams(params);
        }
    }

    int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
