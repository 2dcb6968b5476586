package com.zalrador.phonelive.magiccore.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * "Into the cart" animations: a picture flies along a curve over the screen, in a see-through
 * layer laid over the activity; and a view slides sideways.
 */
public class AddToCartHelper {

    public interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Adds a see-through layer over the whole activity and returns it.
     */
    public static ViewGroup createAnimLayout(Activity activity) {
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout animLayout = new FrameLayout(activity);
        animLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundColor(Color.TRANSPARENT);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places view (already in animLayout) with its top left corner at location (window
     * coordinates), or its centre there when center is true, and returns it.
     */
    public static View addViewToAnimLayout(Context context, ViewGroup animLayout, View view,
                                           int[] location, boolean center) {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int x = location[0];
        int y = location[1];
        if (center) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            x -= view.getMeasuredWidth() / 2;
            y -= view.getMeasuredHeight() / 2;
        }
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Flies view for duration ms along the quadratic curve from (startX, startY) through the
     * control point (controlX, controlY) to (endX, endY), all in window coordinates, turning it
     * from fromDegrees to toDegrees; then takes it out of its layer and tells the listener.
     */
    public static void startAnimationForTop(final View view, int duration,
                                            final float fromDegrees, final float toDegrees,
                                            final int startX, final int startY,
                                            final int controlX, final int controlY,
                                            final int endX, final int endY,
                                            final AnimationListener listener) {
        // where addViewToAnimLayout put it (the layer starts at the window's corner)
        final int[] origin = new int[2];
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            origin[0] = params.leftMargin;
            origin[1] = params.topMargin;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float t = (Float) animation.getAnimatedValue();
                final float u = 1 - t;
                final float x = u * u * startX + 2 * u * t * controlX + t * t * endX;
                final float y = u * u * startY + 2 * u * t * controlY + t * t * endY;
                view.setTranslationX(x - origin[0]);
                view.setTranslationY(y - origin[1]);
                view.setRotation(fromDegrees + (toDegrees - fromDegrees) * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                if (view.getParent() instanceof ViewGroup) {
                    final ViewGroup layer = (ViewGroup) view.getParent();
                    layer.removeView(view);
                    // the layer was made for this flight
                    if (layer.getChildCount() == 0 && layer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) layer.getParent()).removeView(layer);
                    }
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Slides view sideways by distance pixels from where it is now (negative: to the left).
     */
    public static void changeViewByUpDown(int distance, View view, AnimatorListenerAdapter listener) {
        final float from = view.getTranslationX();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, from + distance);
        animator.setDuration(300);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
