/*
 * Draws a filled circle with a fixed label and a countdown number, and counts down from 30 on a
 * Handler bound to the thread that built the view, one step every 100 ms. Clicking the view or
 * calling Timer resets the count and starts the ticking runnable if it is not already queued.
 * setIsVisibility starts or stops the same runnable along with the visibility. When the count
 * reaches 0 the view hides itself and reports onStop to the listener.
 */
package com.zalrador.phonelive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.zalrador.phonelive.R;

/**
 * 倒计时 View
 */

public class CountDownTextView extends View implements View.OnClickListener {

    /**
     * Circle radius in pixels; it stays 70 only with the one-argument constructor, because the
     * attribute constructors fall back to 60.
     */
    private float radius = 70;
    /**
     * Remaining steps; 30 steps at 100 ms each gives a countdown of about 3 seconds.
     */
    private int time = 30;
    private int timeTextSize = 16;
    private int tipsTextSize = 14;
    private int BgColor = Color.parseColor("#fbc45c");
    private Paint mBgPaint, mPaint;
    private String string;
    /**
     * True while the runnable is queued; Timer and setIsVisibility check it so that only one chain
     * of callbacks runs at a time.
     */
    private boolean isRuning = false;
    private int delayMillis = 100; // 定时器间隔时间

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public CountDownTextView(Context context) {
        super(context);
        init();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 0 is the radius, 1 the label size and 2 the number size;
        // the text sizes fall back to the field defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView);
        radius = typedArray.getDimension(0, 60);
        tipsTextSize = typedArray.getDimensionPixelSize(1, tipsTextSize);
        timeTextSize = typedArray.getDimensionPixelSize(2, timeTextSize);
        typedArray.recycle();
        init();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView);
        radius = typedArray.getDimension(0, 60);
        tipsTextSize = typedArray.getDimensionPixelSize(1, tipsTextSize);
        timeTextSize = typedArray.getDimensionPixelSize(2, timeTextSize);
        typedArray.recycle();
        init();
    }

    private void init() {
        setOnClickListener(this);
        mBgPaint = new Paint();
        mBgPaint.setColor(BgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }
    /**
     * The width is truncated to whole pixels and is used to centre each string horizontally.
     */
    private int getStringWidth(Paint paint, String str){
    return (int)paint.measureText(str);
}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mBgPaint);

        // The label sits at one third of the height and the number at three quarters, both centred
        // on the width; with a width of 200 and a label 28 wide, the label starts at x = 86.
        mPaint.setTextSize(tipsTextSize);
        string = "连送";
        canvas.drawText(string,
                getWidth() / 2 - getStringWidth(mPaint, string) / 2,
                getHeight() / 3,
                mPaint);
        mPaint.setTextSize(timeTextSize);
        canvas.drawText(time + "",
                getWidth() / 2 - getStringWidth(mPaint, time + "") / 2,
                getHeight() * 3 / 4,
                mPaint);
    }

    @Override
    public void onClick(View view) {
        Timer();
        if (listener != null) listener.onClick(view);
    }

    /**
     * 倒计时
     */
    public void Timer() {
        // The reset comes before the isRuning check, so a click during a running countdown
        // restarts it from 30 without queuing a second runnable.
        time = 30;
        if (!isRuning) {
            isRuning = true;
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Only VISIBLE and GONE touch the timer; INVISIBLE changes the visibility and resets the count
     * but leaves a running countdown ticking.
     */
    public void setIsVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (!isRuning) {
                isRuning = true;
                handler.postDelayed(runnable, delayMillis);
            }
        } else if (visibility == View.GONE) {
            isRuning = false;
            handler.removeCallbacks(runnable);
        }
        setVisibility(visibility);
        time = 30;

    }

    public void setOnCountDownListener(Click listener) {
        this.listener = listener;
    }

    public Click listener;


    public interface Click {
        void onStop();

        void onClick(View v);
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // postInvalidate redraws the new number; at 0 the chain ends because nothing is
            // reposted, and removeCallbacks clears any other pending copy.
            time--;
            postInvalidate();
            if (time <= 0) {
                isRuning = false;
                setVisibility(View.GONE);
                if (listener != null) listener.onStop();
                handler.removeCallbacks(runnable);
            } else {
                handler.postDelayed(this, delayMillis);
            }
        }
    };
}
