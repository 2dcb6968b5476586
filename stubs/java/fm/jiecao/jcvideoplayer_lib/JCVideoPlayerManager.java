/*
 * Stand-in for the JieCao video player library as modified by the app (see JCVideoPlayer):
 * keeps the player being played and the fullscreen player.
 */
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayerManager {
    private static JCVideoPlayer current;
    private static JCVideoPlayer fullscreen;

    /**
     * The fullscreen player if one is shown, else the player last started.
     */
    public static JCVideoPlayer getCurrentJcvd() {
        return fullscreen != null ? fullscreen : current;
    }

    static void setCurrent(JCVideoPlayer player) {
        if (player == null || player.currentScreen != JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            current = player;
        }
    }

    static JCVideoPlayer getFullscreen() {
        return fullscreen;
    }

    static void setFullscreen(JCVideoPlayer player) {
        fullscreen = player;
    }

    static void clearFullscreen(JCVideoPlayer player) {
        if (fullscreen == player) {
            fullscreen = null;
        }
    }
}
