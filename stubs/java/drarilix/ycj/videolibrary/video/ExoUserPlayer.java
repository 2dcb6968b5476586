/*
 * Stand-in for the drarilix video library (an ExoPlayer wrapper, not served by any registry),
 * written from the callers: the player of a VideoPlayerView. Like the JC player stand-in it
 * takes the URL, keeps its state and reports it to its listeners, but decodes nothing: starting
 * reports the wish to play (isPlaying(true)) and loading (onLoadingChanged), then ends in the
 * error state (onPlayerError, isPlaying(false), "视频无法播放" on the view). So playback start,
 * progress and end are never reported, and isPlaying() is false. Pausing stops a start still
 * loading; onPause/onResume pause and start again a player that wanted to play.
 */
package drarilix.ycj.videolibrary.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.ArrayList;
import java.util.List;

import drarilix.ycj.videolibrary.listener.VideoInfoListener;
import drarilix.ycj.videolibrary.offline.OfficeDataSource;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;

    protected final VideoPlayerView playerView;
    private final List<VideoInfoListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String uri;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean resumeOnResume;

    public ExoUserPlayer(Activity activity, VideoPlayerView playerView, OfficeDataSource dataSource) {
        this(playerView);
    }

    protected ExoUserPlayer(VideoPlayerView playerView) {
        this.playerView = playerView;
        // A list's load-more footer row is made as a row holder too, without a player view.
        if (playerView != null) {
            playerView.setPlayer(this);
        }
    }

    public void setPlayUri(String uri) {
        this.uri = uri;
        state = STATE_IDLE;
        playerView.showIdle();
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addVideoInfoListener(VideoInfoListener listener) {
        listeners.add(listener);
    }

    /**
     * The library repeats the video this many times. Nothing plays to its end here, so nothing
     * repeats.
     */
    public void setLooping(int looping) {
    }

    /**
     * Switches the touch gestures (seeking, volume and brightness by swiping); the stand-in has
     * none.
     */
    public void setPlayerGestureOnTouch(boolean enable) {
    }

    /**
     * Nothing has played, so there is no position to resume from.
     */
    public void clearResumePosition() {
    }

    public void startPlayer() {
        VideoPlayerManager.getInstance().setCurrent(this);
        setStartOrPause(true);
    }

    public void setStartOrPause(boolean start) {
        playWhenReady = start;
        for (VideoInfoListener listener : new ArrayList<>(listeners)) {
            listener.isPlaying(start);
        }
        if (start && state != STATE_LOADING) {
            load();
        } else if (!start && state == STATE_LOADING) {
            state = STATE_IDLE;
            playerView.showIdle();
        }
    }

    private void load() {
        state = STATE_LOADING;
        playerView.showLoading();
        for (VideoInfoListener listener : new ArrayList<>(listeners)) {
            listener.onLoadingChanged();
        }
        final String loadingUri = uri;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && TextUtils.equals(loadingUri, uri)) {
                    state = STATE_ERROR;
                    playWhenReady = false;
                    playerView.showError("视频无法播放");
                    ExoPlaybackException error = new ExoPlaybackException("No video decoder in this build: " + uri);
                    for (VideoInfoListener listener : new ArrayList<>(listeners)) {
                        listener.onPlayerError(error);
                        listener.isPlaying(false);
                    }
                }
            }
        });
    }

    /**
     * Nothing is ever decoded, so nothing plays.
     */
    public boolean isPlaying() {
        return false;
    }

    public void onPause() {
        resumeOnResume = playWhenReady;
        if (playWhenReady) {
            setStartOrPause(false);
        }
    }

    public void onResume() {
        if (resumeOnResume) {
            resumeOnResume = false;
            setStartOrPause(true);
        }
    }

    /**
     * Releases the player: it stops, forgets its listeners and is no longer the current one.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        playWhenReady = false;
        resumeOnResume = false;
        listeners.clear();
        playerView.showIdle();
        VideoPlayerManager.getInstance().forget(this);
    }
}
