/*
 * Stand-in for the JieCao video player library as modified by the app (the served 5.5.4 lacks
 * members the code calls; JCPlayerStatusListener of the same fork is in src/main/java). A
 * renderer without a decoder: the view takes the URL and title, shows its thumb and start
 * button, goes to fullscreen and back, and reports its states, but it decodes nothing. Starting
 * playback goes from "preparing" to the error state ("视频无法播放"), so no playback, progress or
 * completion is ever reported.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPARING = 1;
    protected static final int CURRENT_STATE_ERROR = 7;

    private static final int FULLSCREEN_ID = 33797;

    /**
     * When both are non-zero, the height follows the width in this ratio.
     */
    public int widthRatio = 0;
    public int heightRatio = 0;

    public ImageView startButton;
    public ImageView thumbImageView;

    protected ProgressBar loadingProgressBar;
    protected TextView messageTextView;

    protected String url = "";
    protected Object[] objects;
    protected int currentScreen = -1;
    protected int currentState = -1;
    protected boolean enable = true;
    protected JCPlayerStatusListener playerStatusListener;

    /**
     * For a fullscreen copy: the orientation its activity had before.
     */
    private int orientationBeforeFullscreen = -2;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        messageTextView = new TextView(context);
        messageTextView.setTextColor(Color.WHITE);
        messageTextView.setVisibility(View.GONE);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        messageParams.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 24);
        addView(messageTextView, messageParams);

        startButton.setOnClickListener(this);
        thumbImageView.setOnClickListener(this);
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    /**
     * A disabled player ignores touches until it is enabled again.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !enable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !enable || super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton || v == thumbImageView) {
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
                prepare();
            }
        }
    }

    /**
     * Prepares playback of the URL. Without a decoder this ends in the error state.
     */
    protected void prepare() {
        JCVideoPlayerManager.setCurrent(this);
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        final String preparedUrl = url;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (currentState == CURRENT_STATE_PREPARING && preparedUrl.equals(url)) {
                    setUiWitStateAndScreen(CURRENT_STATE_ERROR);
                }
            }
        });
    }

    protected void setUiWitStateAndScreen(int state) {
        currentState = state;
        loadingProgressBar.setVisibility(state == CURRENT_STATE_PREPARING ? View.VISIBLE : View.GONE);
        startButton.setVisibility(state == CURRENT_STATE_PREPARING ? View.GONE : View.VISIBLE);
        thumbImageView.setVisibility(View.VISIBLE);
        if (state == CURRENT_STATE_ERROR) {
            messageTextView.setText("视频无法播放");
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * No media is loaded, so there is no duration.
     */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPositionWhenPlaying() {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN && widthRatio != 0 && heightRatio != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) ((width * (float) heightRatio) / widthRatio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shows this player's URL in a fullscreen copy laid over its activity's content.
     */
    public void startWindowFullscreen() {
        JCVideoPlayer fullscreen = addFullscreen(getContext(), getClass(), url, objects);
        if (fullscreen == null) {
            return;
        }
        fullscreen.playerStatusListener = playerStatusListener;
        if (currentState == CURRENT_STATE_PREPARING || currentState == CURRENT_STATE_ERROR) {
            fullscreen.prepare();
        }
        if (playerStatusListener != null) {
            playerStatusListener.Fullscreen((ViewGroup) fullscreen.getParent(), true);
        }
    }

    /**
     * Opens a fullscreen player of the given class for the URL and starts it.
     */
    public static void startFullscreen(Context context, Class<? extends JCVideoPlayer> cls, String url, Object... objects) {
        JCVideoPlayer fullscreen = addFullscreen(context, cls, url, objects);
        if (fullscreen != null) {
            fullscreen.startButton.performClick();
        }
    }

    private static JCVideoPlayer addFullscreen(Context context, Class<? extends JCVideoPlayer> cls,
                                               String url, Object... objects) {
        Activity activity = JCUtils.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        JCVideoPlayer fullscreen;
        try {
            fullscreen = cls.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
        fullscreen.setId(FULLSCREEN_ID);
        fullscreen.orientationBeforeFullscreen = activity.getRequestedOrientation();
        content.addView(fullscreen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreen.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
        JCVideoPlayerManager.setFullscreen(fullscreen);
        return fullscreen;
    }

    /**
     * Leaves fullscreen if a fullscreen player is shown.
     *
     * @return true if it closed one
     */
    public static boolean backPress() {
        JCVideoPlayer fullscreen = JCVideoPlayerManager.getFullscreen();
        if (fullscreen == null) {
            return false;
        }
        fullscreen.closeFullscreen();
        return true;
    }

    private void closeFullscreen() {
        JCVideoPlayerManager.clearFullscreen(this);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        Activity activity = JCUtils.scanForActivity(getContext());
        if (activity != null && orientationBeforeFullscreen != -2) {
            activity.setRequestedOrientation(orientationBeforeFullscreen);
        }
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        if (playerStatusListener != null) {
            playerStatusListener.Fullscreen(parent, false);
        }
    }

    /**
     * Stops every player: the fullscreen one closes, the others go back to their thumb.
     */
    public static void releaseAllVideos() {
        backPress();
        JCVideoPlayer current = JCVideoPlayerManager.getCurrentJcvd();
        if (current != null) {
            current.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
        JCVideoPlayerManager.setCurrent(null);
    }
}
