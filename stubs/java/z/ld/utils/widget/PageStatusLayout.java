/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a frame around a
 * page's content that can show, in place of the content, a loading state or a message (empty
 * page, failure), the message tappable when a listener is given. The content shows by default.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class PageStatusLayout extends FrameLayout {

    private LinearLayout mStatusView;
    private ProgressBar mProgressBar;
    private TextView mMessageView;
    /** Content children this layout hid, shown again by showContent. */
    private final ArrayList<View> mHiddenViews = new ArrayList<>();

    public PageStatusLayout(Context context) {
        super(context);
    }

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A progress circle with "加载中..." in place of the content. */
    public void showLoading() {
        showStatus(true, "加载中...", null);
    }

    /** The content, as the layout holds it. */
    public void showContent() {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.GONE);
            mStatusView.setOnClickListener(null);
            mStatusView.setClickable(false);
        }
        for (View view : mHiddenViews) {
            if (view.getParent() == this) {
                view.setVisibility(View.VISIBLE);
            }
        }
        mHiddenViews.clear();
    }

    /** The message in place of the content; a tap on it calls listener when there is one. */
    public void showEmpty(String msg, View.OnClickListener listener) {
        showStatus(false, msg, listener);
    }

    /** The message of a failure in place of the content; a tap on it calls listener when there is one. */
    public void showFailed(String msg, View.OnClickListener listener) {
        showStatus(false, msg, listener);
    }

    private void showStatus(boolean loading, String msg, View.OnClickListener listener) {
        ensureStatusView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStatusView && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.INVISIBLE);
                mHiddenViews.add(child);
            }
        }
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mMessageView.setText(msg);
        mStatusView.setOnClickListener(listener);
        mStatusView.setClickable(listener != null);
        mStatusView.setVisibility(View.VISIBLE);
        mStatusView.bringToFront();
    }

    private void ensureStatusView() {
        if (mStatusView != null) {
            return;
        }
        Context context = getContext();
        mStatusView = new LinearLayout(context);
        mStatusView.setOrientation(LinearLayout.VERTICAL);
        mStatusView.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mStatusView.addView(mProgressBar, new LinearLayout.LayoutParams(
                XRefreshHeader.dp(context, 36), XRefreshHeader.dp(context, 36)));
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.parseColor("#999999"));
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        int padding = XRefreshHeader.dp(context, 16);
        mMessageView.setPadding(padding, padding / 2, padding, padding / 2);
        mStatusView.addView(mMessageView, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mStatusView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }
}
