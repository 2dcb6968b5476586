/*
 * Stand-in for the ExoPlayer fork bundled with the drarilix video library (not served by any
 * registry), written from the callers: the progress callback of PlayerControlView.
 */
package com.google.android.exoplayer2.ui;

public class AnimUtils {
    public interface UpdateProgressListener {
        /**
         * Positions and duration in milliseconds.
         */
        void updateProgress(long position, long bufferedPosition, long duration);
    }
}
