/*
 * Stand-in for the ExoPlayer fork bundled with the drarilix video library (not served by any
 * registry), written from the callers: the video surface of a VideoPlayerView, a black frame
 * (nothing is decoded onto it) with the overlay frame the app puts its own views into and the thin
 * progress bar along the bottom (id exo_player_bottom_progress, found by name in the app's
 * resources, where the library's layout puts it).
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SimpleExoPlayerView extends FrameLayout {
    private final FrameLayout overlayFrameLayout;

    public SimpleExoPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ProgressBar bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgress.setId(getResources().getIdentifier("exo_player_bottom_progress", "id", context.getPackageName()));
        addView(bottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }
}
