/*
 * Stand-in for the ExoPlayer fork bundled with the drarilix video library (not served by any
 * registry), written from the callers: why a video could not be played, passed to
 * VideoInfoListener.onPlayerError.
 */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
