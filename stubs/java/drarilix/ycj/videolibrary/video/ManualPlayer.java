/*
 * Stand-in for the drarilix video library (not served by any registry), written from the
 * callers: a list row's player (see ExoUserPlayer; it decodes nothing), with the tag that marks
 * its row.
 */
package drarilix.ycj.videolibrary.video;

import android.app.Activity;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public class ManualPlayer extends ExoUserPlayer {
    private int tag;

    public ManualPlayer(Activity activity, VideoPlayerView playerView) {
        super(playerView);
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
