/*
 * Sets a view's layout height on each animation frame, moving it from SHOW_HEIGHT down to
 * HIDE_HEIGHT as the interpolated time goes from 0 to 1.
 */
package com.zalrador.phonelive.magiccore.util.animation.ShowHideAnim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view's height from showHeight to hideHeight.
 */
public class HideAnim extends Animation {

    private final View VIEW;
    private final int SHOW_HEIGHT;
    private final int HIDE_HEIGHT;

    public HideAnim(View view, int showHeight, int hideHeight) {
        this.VIEW = view;
        this.SHOW_HEIGHT = showHeight;
        this.HIDE_HEIGHT = hideHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final ViewGroup.LayoutParams params = VIEW.getLayoutParams();
        // Linear in time and truncated to int; with 200 and 0, a time of 0.25 gives 200 - 200 *
        // 0.25 = 150.
        params.height = (int) (SHOW_HEIGHT - (SHOW_HEIGHT - HIDE_HEIGHT) * interpolatedTime);
        VIEW.setLayoutParams(params);
    }

    /**
     * Tells the animation framework that this animation changes the view's bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
