/*
 * Stand-in for the drarilix video library (not served by any registry), written from the
 * callers: what a player reports. Callers implement playback start in two forms, with the start
 * position (milliseconds) or without it; the player calls onPlayStart(long), which by default
 * hands on to onPlayStart(), so either may be overridden.
 */
package drarilix.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    default void onPlayStart(long currPosition) {
        onPlayStart();
    }

    default void onPlayStart() {
    }

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException e);

    void onPlayEnd();

    /**
     * Whether the player wants to play (set by start and pause).
     */
    void isPlaying(boolean playWhenReady);
}
