package com.zalrador.phonelive.three.rongyun.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * The floating hearts of a live room. Each addHeart lets one heart of the given colour rise from
 * the bottom centre to the top along a random curve, growing at the start and fading out in its
 * upper half, then removes it.
 */
public class HeartLayout extends RelativeLayout {

    private static final long DURATION = 3000;

    private final Random random = new Random();
    private final int heartSize;

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heartSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
    }

    /**
     * Starts one heart of colour (an ARGB int). Before the layout has a size there is no room
     * to rise in, and nothing is shown.
     */
    public void addHeart(int color) {
        final int width = getWidth();
        final int height = getHeight();
        if (width <= heartSize || height <= heartSize) {
            return;
        }
        final HeartView heart = new HeartView(getContext(), color);
        addView(heart, new LayoutParams(heartSize, heartSize));

        // Cubic Bezier from the bottom centre to a random point on the top edge, bent by two
        // random control points, one in the lower and one in the upper half.
        final float x0 = (width - heartSize) / 2f;
        final float y0 = height - heartSize;
        final float x1 = random.nextInt(width - heartSize);
        final float y1 = height / 2f + random.nextInt(height / 2);
        final float x2 = random.nextInt(width - heartSize);
        final float y2 = random.nextInt(height / 2 + 1);
        final float x3 = random.nextInt(width - heartSize);
        final float y3 = 0;
        heart.setX(x0);
        heart.setY(y0);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                heart.setX(u * u * u * x0 + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3);
                heart.setY(u * u * u * y0 + 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t * y3);
                float scale = t < 0.1f ? 0.2f + 8 * t : 1f;
                heart.setScaleX(scale);
                heart.setScaleY(scale);
                heart.setAlpha(t < 0.5f ? 1f : 2 * u);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    /**
     * A filled heart with a white outline.
     */
    private static class HeartView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(w * 0.1f, h * 0.6f, w * 0.02f, h * 0.3f, w * 0.25f, h * 0.15f);
            path.cubicTo(w * 0.4f, h * 0.05f, w * 0.5f, h * 0.2f, w / 2, h * 0.28f);
            path.cubicTo(w * 0.5f, h * 0.2f, w * 0.6f, h * 0.05f, w * 0.75f, h * 0.15f);
            path.cubicTo(w * 0.98f, h * 0.3f, w * 0.9f, h * 0.6f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
    }
}
