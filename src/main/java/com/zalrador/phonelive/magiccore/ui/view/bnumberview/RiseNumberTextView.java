package com.zalrador.phonelive.magiccore.ui.view.bnumberview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * A TextView that counts up to a number: set it with withNumber(...), then start(). Whole numbers
 * show without decimals, others with up to two (12.5 shows "12.5").
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {

    /**
     * Told when a count has reached its number.
     */
    public interface EndListener {
        void onEndFinish();
    }

    private static final long DEFAULT_DURATION = 1000;

    private long mDuration = DEFAULT_DURATION;
    private float mFromNumber;
    private float mNumber;
    private boolean mAnimate = true;
    private EndListener mEndListener;
    private ValueAnimator mAnimator;
    private final DecimalFormat FORMAT = new DecimalFormat("0.##");

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Counts from 0 to number.
     */
    @Override
    public RiseNumberTextView withNumber(int number) {
        return withNumber(number, true);
    }

    /**
     * flag false shows the number at once instead of counting.
     */
    @Override
    public RiseNumberTextView withNumber(int number, boolean flag) {
        return withNumber((float) number, flag);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, true);
    }

    /**
     * Counts from the first number to the second (FullScreenVideoHandler counts a balance up from
     * the old sum to the new one).
     */
    @Override
    public RiseNumberTextView withNumber(float fromNumber, float number) {
        mFromNumber = fromNumber;
        mNumber = number;
        mAnimate = true;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean flag) {
        mFromNumber = 0;
        mNumber = number;
        mAnimate = flag;
        return this;
    }

    @Override
    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!mAnimate) {
            setText(FORMAT.format(mNumber));
            onEnd();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mFromNumber, mNumber);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(FORMAT.format((Float) animation.getAnimatedValue()));
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    // the last frame shows the number exactly
                    setText(FORMAT.format(mNumber));
                    onEnd();
                }
            }
        });
        mAnimator.start();
    }

    private void onEnd() {
        if (mEndListener != null) {
            mEndListener.onEndFinish();
        }
    }

    @Override
    public void setOnEnd(EndListener endListener) {
        mEndListener = endListener;
    }
}
