/*
 * Screen size and dp/pixel conversions based on the application's display metrics, used to size
 * and pad RecyclerView item containers. setHomeRecyclerOffset combines them: it makes an item 95%
 * of the screen width and gives a 5 dp left inset only to the item at FIRST_POSITION.
 */
package com.zalrador.phonelive.magiccore.util.dimen;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrador.phonelive.magiccore.app.Magic;

public class DimenUtil {

    public static final int FIRST_POSITION = 1;


    public static int getScreenWidth() {

        final Resources resources = Magic.getApplicationContext().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;

    }

    public static int getScreenHeight() {

        final Resources resources = Magic.getApplicationContext().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;

    }

    public static int dip2px(float dpValue) {
        final float scale=Magic.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input. For
        // example, 5 dp at density 3.0 gives 15.5, cast to 15; at density 2.75 it gives 14.25,
        // cast to 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip( float pxValue) {
        final float scale =Magic.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * set RecyclerView item width to the given fraction of the screen width
     */
    public static void setRecyclerWidthByFrameLayout(FrameLayout frameLayout, float SCREEN_WIDTH_RATE) {
        // Throws ClassCastException unless the layout is a direct child of a RecyclerView. The
        // width is written into the existing params; for example, 1080 * 0.95 gives 1026 px.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
        params.width = (int) (getScreenWidth() * SCREEN_WIDTH_RATE);
    }

    public static void setViewLeftRightPadding(View view, int left, int top, int right){
        // All three arguments are in dp, and bottom padding is always zero.
        view.setPadding(dip2px(left),dip2px(top),dip2px(right),dip2px(0));
    }

    public static void setHomeRecyclerOffset(FrameLayout frameLayout, int position){
        setRecyclerWidthByFrameLayout(frameLayout, 0.95f);
        if(position == FIRST_POSITION) {
            setViewLeftRightPadding(frameLayout,5,0,0);
        } else {
            setViewLeftRightPadding(frameLayout,0,0,0);
        }
    }
}
