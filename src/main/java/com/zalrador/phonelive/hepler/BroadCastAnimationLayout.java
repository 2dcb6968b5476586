/*
 * Runs a vertical carousel inside a FrameLayout using two stacked child views that take turns: one
 * slides up out of sight while the other slides in from below. A Carousel listener is told which
 * item position to bind to each view, so any number of items can be cycled through only two views.
 * Each swap is driven by the end of animationFront, which starts the next pair of animations, so
 * the loop keeps running after init.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * 轮播
 */
public class BroadCastAnimationLayout extends FrameLayout {

    private Animation animationFront;
    private Animation animationBack;
    private View mView;
    private View mFrontView;
    private View mBackView;
    private boolean isFirst = true;
    /**
     * Index of the last item, that is the item count minus one.
     */
    int limitCount;
    /**
     * Swap counter that starts at 2 because positions 0 and 1 are bound on the first start; its
     * parity decides which view moves next.
     */
    int count = 2;

    public BroadCastAnimationLayout(Context context) {
        super(context);
    }

    public BroadCastAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BroadCastAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling init again resets the previous run first: it stops the animations, removes the old
     * children and restores the counter and first-run flag. With one item or fewer nothing moves,
     * and only position 0 is reported for the front view.
     */
    public void init(View frontView, View backView, int count, Carousel carouselListener) {
        limitCount = count -1;
        if (mFrontView != null) {
            clear();
            removeAllViews();
            this.count = 2;
            isFirst = true;
        }
        // 上移到顶部
        animationFront = AnimationHelper.AnimationTranslationY(0, -1, 1000, 3000);
        // 从底部出现
        animationBack = AnimationHelper.AnimationTranslationY(1, 0, 1000, 3000);
        mFrontView = frontView;
        mBackView = backView;
        addView(frontView);
        addView(backView);
        if (limitCount > 0) {
            start(carouselListener);
        } else if (carouselListener != null){
            carouselListener.frontView(0);
        }
    }

    /**
     * The listener is attached only to animationFront; since both animations share the same 1000
     * ms duration and 3000 ms delay, its end marks the moment both views have finished moving.
     */
    private void start(final Carousel carouselListener){
        if (mFrontView != null) {
            mFrontView.startAnimation(animationFront);
        }
        if (mBackView != null) {
            mBackView.startAnimation(animationBack);
        }
        animationFront.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (carouselListener != null && isFirst){
                    carouselListener.frontView(0);
                    carouselListener.backView(1);
                    isFirst = false;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (carouselListener != null) {

                    // For 3 items the end callbacks bind frontView(2), then backView(0), then
                    // frontView(1), and so on, wrapping the counter modulo the item count; the
                    // view named is the one about to slide in.
                    if (count % 2 == 0) {
                        // 显示的View下标
                        carouselListener.frontView(count % (limitCount + 1));
                    } else {
                        carouselListener.backView(count % (limitCount + 1));
                    }
                }
                updateView();
                count++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * On an even count the back view slides out and the front view slides in from below and is
     * raised on top; on an odd count the roles swap.
     */
    private void updateView() {
        if (count % 2 == 0) {
            mBackView.startAnimation(animationFront);
            mFrontView.startAnimation(animationBack);
            bringChildToFront(mFrontView);
        } else {
            mBackView.startAnimation(animationBack);
            mFrontView.startAnimation(animationFront);
            bringChildToFront(mBackView);
        }
    }


    public void clear() {
        mFrontView.clearAnimation();
        mBackView.clearAnimation();
    }

    public interface Carousel {
        void backView(int position);

        void frontView(int position);
    }
}
