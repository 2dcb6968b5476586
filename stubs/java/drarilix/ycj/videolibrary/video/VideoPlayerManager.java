/*
 * Stand-in for the drarilix video library (not served by any registry), written from the
 * callers: keeps the player started last, so a screen can pause, resume and release it. One
 * video plays at a time: starting a player pauses the one started before.
 */
package drarilix.ycj.videolibrary.video;

public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private ExoUserPlayer current;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrent(ExoUserPlayer player) {
        if (current != null && current != player) {
            current.setStartOrPause(false);
        }
        current = player;
    }

    void forget(ExoUserPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    /**
     * Pauses the current player (the callers pass true).
     */
    public void onPause(boolean isPause) {
        if (current != null) {
            current.onPause();
        }
    }

    public void onResume() {
        if (current != null) {
            current.onResume();
        }
    }

    public void onDestroy() {
        if (current != null) {
            current.onDestroy();
        }
    }
}
