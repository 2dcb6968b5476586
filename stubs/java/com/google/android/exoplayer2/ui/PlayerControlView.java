/*
 * Stand-in for the ExoPlayer fork bundled with the drarilix video library (not served by any
 * registry), written from the callers: the controls laid over a VideoPlayerView, a top bar with
 * back, share and feedback buttons (ids exo_controls_back, exo_controls_share and
 * exo_controls_feedback, found by name in the app's resources, where the library's layout puts
 * them) and a fullscreen button, shown once its picture is set, that turns the activity between
 * landscape and portrait. Nothing is decoded, so no progress is ever reported to the progress
 * listener and there are no times to show.
 */
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PlayerControlView extends FrameLayout {
    private final ImageView fullscreenButton;
    private AnimUtils.UpdateProgressListener updateProgressListener;

    public PlayerControlView(Context context) {
        super(context);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.addView(button(context, "exo_controls_back", android.R.drawable.ic_menu_revert));
        topBar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        topBar.addView(button(context, "exo_controls_share", android.R.drawable.ic_menu_share));
        topBar.addView(button(context, "exo_controls_feedback", android.R.drawable.ic_menu_edit));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = activity(getContext());
                if (activity != null) {
                    boolean landscape = getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE;
                    activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    private static ImageView button(Context context, String idName, int drawable) {
        ImageView button = new ImageView(context);
        button.setId(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        button.setImageResource(drawable);
        return button;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Sets the fullscreen button's picture and shows the button.
     */
    public void setFullscreenStyle(@DrawableRes int drawable) {
        fullscreenButton.setImageResource(drawable);
        fullscreenButton.setVisibility(View.VISIBLE);
    }

    public void setUpdateProgressListener(AnimUtils.UpdateProgressListener listener) {
        updateProgressListener = listener;
    }

    /**
     * Whether the position and duration texts follow playback. No playback ever runs here, so
     * there is nothing to follow.
     */
    public void setIsUpdateTimes(boolean isUpdateTimes) {
    }
}
