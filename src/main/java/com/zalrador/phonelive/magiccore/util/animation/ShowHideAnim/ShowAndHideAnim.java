/*
 * Stores a shown height, a hidden height and a duration, then builds a ShowAnim or HideAnim from
 * both heights and starts it on the given view. Set both heights before calling show or hide;
 * isAnimOK reports whether both are positive.
 */
package com.zalrador.phonelive.magiccore.util.animation.ShowHideAnim;

import android.view.View;
import android.view.animation.Animation;

public class ShowAndHideAnim{

    private int showHeight;
    private int hideHeight;
    /**
     * Animation duration in milliseconds, 300 unless setDuration changes it.
     */
    private int duration = 300;

    public boolean isAnimOK()
    {
        return showHeight > 0 && hideHeight > 0;
    }
    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public void setShowHeight(int h)
    {
        this.showHeight = h;
    }

    public void setHideHeight(int h)
    {
        this.hideHeight = h;
    }

    public void show(View view)
    {
        Animation ani = new ShowAnim(view, showHeight, hideHeight);
        ani.setDuration(duration);
        view.startAnimation(ani);
    }

    public void hide(View view)
    {
        Animation ani = new HideAnim(view, showHeight, hideHeight);
        ani.setDuration(duration);
        view.startAnimation(ani);
    }
}
