/*
 * Stand-in for the drarilix video library (not served by any registry), written from the
 * callers: the player of a video screen (see ExoUserPlayer; it decodes nothing). In landscape
 * (the controls' fullscreen button turns the activity) the view fills the screen; Back in
 * landscape turns the activity back to portrait instead of leaving it.
 */
package drarilix.ycj.videolibrary.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.WindowManager;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public class GestureVideoPlayer extends ExoUserPlayer {
    private final Activity activity;
    private int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public GestureVideoPlayer(Activity activity, VideoPlayerView playerView) {
        super(playerView);
        this.activity = activity;
    }

    /**
     * Nothing has played, so there is no position to move.
     */
    public void seekTo(long position) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                portraitHeight = lp.height;
            }
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            lp.height = portraitHeight;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        playerView.setLayoutParams(lp);
    }

    /**
     * @return true if the activity may handle Back (it is not in landscape)
     */
    public boolean onBackPressed() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }
}
