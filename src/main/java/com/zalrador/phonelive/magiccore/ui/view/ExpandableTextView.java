package com.zalrador.phonelive.magiccore.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines and opens to the whole text. It holds one TextView (the first
 * child given in the layout, or one of its own). The switch view given to setSwitch opens and
 * closes it (it turns half round while open); the listener hears whether the text is long enough
 * to need the switch, and each change, once as the change starts (animating true) and once when
 * it is done (animating false).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded, boolean animating);

        /**
         * true when the text has more lines than the closed text shows.
         */
        void onIsExpand(boolean isExpand);
    }

    private static final int COLLAPSED_MAX_LINES = 3;
    private static final long ANIMATION_DURATION = 300;

    private TextView mTextView;
    private View mSwitch;
    private OnExpandStateChangeListener mListener;
    private boolean mCollapsed = true;
    private boolean mRelayout = true;
    private boolean mAnimating;
    private boolean mCanClick = true;
    private boolean mCanExpand;
    private Boolean mReportedCanExpand;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findTextView();
    }

    private TextView findTextView() {
        if (mTextView == null) {
            if (getChildCount() > 0 && getChildAt(0) instanceof TextView) {
                mTextView = (TextView) getChildAt(0);
            } else {
                mTextView = new TextView(getContext());
                addView(mTextView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            mTextView.setOnClickListener(this);
        }
        return mTextView;
    }

    public void setText(CharSequence text) {
        // keeps the open or closed state
        mRelayout = true;
        findTextView().setText(text);
        requestLayout();
    }

    /**
     * The view that opens and closes the text.
     */
    public void setSwitch(View switchView) {
        mSwitch = switchView;
        mSwitch.setOnClickListener(this);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * false makes the switch and the text ignore clicks.
     */
    public void isCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final TextView textView = findTextView();
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final boolean canExpand = textView.getLineCount() > COLLAPSED_MAX_LINES;
        mCanExpand = canExpand;
        if (canExpand && mCollapsed) {
            textView.setMaxLines(COLLAPSED_MAX_LINES);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        if (mListener != null && (mReportedCanExpand == null || mReportedCanExpand != canExpand)) {
            mReportedCanExpand = canExpand;
            final OnExpandStateChangeListener listener = mListener;
            // not during layout: the listener shows or hides the switch
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onIsExpand(canExpand);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (!mCanClick || mAnimating || !mCanExpand) {
            return;
        }
        mCollapsed = !mCollapsed;
        mAnimating = true;
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_MAX_LINES : Integer.MAX_VALUE);
        if (mListener != null) {
            mListener.onExpandStateChanged(mTextView, !mCollapsed, true);
        }
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                mAnimating = false;
                if (mListener != null) {
                    mListener.onExpandStateChanged(mTextView, !mCollapsed, false);
                }
            }
        };
        if (mSwitch != null) {
            mSwitch.animate().rotation(mCollapsed ? 0f : 180f).setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mSwitch.animate().setListener(null);
                            end.run();
                        }
                    }).start();
        } else {
            postDelayed(end, ANIMATION_DURATION);
        }
    }
}
