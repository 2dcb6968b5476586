/*
 * Builds ready-to-run animations for views without starting them, so each caller must call start()
 * on the returned ObjectAnimator or pass the returned Animation to View.startAnimation(). Three
 * methods return property animators that change translation, scale or alpha, and one returns a
 * view TranslateAnimation measured in multiples of the view's own size.
 */
package com.zalrador.phonelive.hepler;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    /**
     * Moves the view horizontally from start to end pixels along translationX, shaped by the given
     * interpolator.
     */
    public static ObjectAnimator AnimationLtoR(View view, int start, int end, int ducration,
                                               Interpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        animator.setDuration(ducration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Pops the view in by scaling both axes from three times its size down to 0.8 and back to 1.0
     * over 200 ms, so it overshoots slightly before settling.
     */
    public static ObjectAnimator AnimationScale(View target) {
        PropertyValuesHolder pvhX = PropertyValuesHolder
                .ofFloat("scaleX", 3.0f, 0.8f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder
                .ofFloat("scaleY", 3.0f, 0.8f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY)
                .setDuration(200);
        return animator;
    }

    /**
     * Runs translationY from start to end and alpha from fully opaque to transparent together, so
     * the view drifts and fades at once after startDelay milliseconds.
     */
    public static ObjectAnimator AnimationFadeOut(View target, int start, int end, int ducration,
                                                  int startDelay) {
        PropertyValuesHolder pvhY = PropertyValuesHolder
                .ofFloat("translationY", start, end);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder
                .ofFloat("alpha", 1, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhY, pvhAlpha);
        animator.setStartDelay(startDelay);
        animator.setDuration(ducration);
        return animator;
    }

    /**
     * Values are fractions of the view's own height, so 0 to -1 slides it up by exactly its height
     * and 1 to 0 brings it in from one height below; X stays fixed at 0.
     */
    public static Animation AnimationTranslationY(float fromYValue,
                                                     float toYValue, int ANIM_DURATION,
                                                     int ANIM_DELAYED_MILLIONS) {

        Animation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromYValue,
                TranslateAnimation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(ANIM_DURATION);
        // The start offset delays the motion after startAnimation() is called, and the delay
        // applies again on every start.
        anim.setStartOffset(ANIM_DELAYED_MILLIONS);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;

    }
}
