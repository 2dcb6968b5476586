/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): the load-more foot
 * of XListView and XScrollView, built in code. Hidden while loading more is off.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class XLoadFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    private final LinearLayout mContent;
    private final ProgressBar mProgressBar;
    private final TextView mHintView;

    XLoadFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mContent = new LinearLayout(context);
        mContent.setOrientation(HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mContent.addView(mProgressBar, new LinearLayout.LayoutParams(XRefreshHeader.dp(context, 20),
                XRefreshHeader.dp(context, 20)));
        mHintView = new TextView(context);
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = XRefreshHeader.dp(context, 8);
        mContent.addView(mHintView, hintParams);
        addView(mContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                XRefreshHeader.dp(context, 50)));
        setState(STATE_NORMAL);
    }

    void setState(int state) {
        switch (state) {
            case STATE_READY:
                mProgressBar.setVisibility(View.GONE);
                mHintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                mProgressBar.setVisibility(View.VISIBLE);
                mHintView.setText("正在加载...");
                break;
            default:
                mProgressBar.setVisibility(View.GONE);
                mHintView.setText("查看更多");
                break;
        }
    }

    /** The extra space under the foot while it is pulled up. */
    void setBottomMargin(int height) {
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContent.getLayoutParams();
        if (params.bottomMargin != height) {
            params.bottomMargin = height;
            mContent.setLayoutParams(params);
        }
    }

    int getBottomMargin() {
        return ((LinearLayout.LayoutParams) mContent.getLayoutParams()).bottomMargin;
    }

    void show() {
        mContent.setVisibility(View.VISIBLE);
    }

    void hide() {
        mContent.setVisibility(View.GONE);
        setBottomMargin(0);
    }

    /** Taps on the visible part of the foot. */
    void setOnContentClickListener(View.OnClickListener listener) {
        mContent.setOnClickListener(listener);
    }
}
