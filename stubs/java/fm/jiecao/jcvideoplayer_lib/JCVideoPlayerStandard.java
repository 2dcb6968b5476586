/*
 * Stand-in for the JieCao video player library as modified by the app (see JCVideoPlayer): the
 * standard player with a top bar (back in fullscreen, title) and a fullscreen ("zoom") button,
 * and the fork's members setShowTop, setShowZoom, startPlayLogic and setPlayerStatusListener.
 * It decodes nothing.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    protected LinearLayout topContainer;
    protected ImageView backButton;
    protected TextView titleTextView;
    protected ImageView fullscreenButton;

    private boolean showTop = true;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The controls are built here in code with platform icons, a top bar and a fullscreen
        // button only, while the JieCao library inflates its own layout and drawables, which also
        // hold controls such as a progress bar and a thumbnail.
        topContainer = new LinearLayout(context);
        topContainer.setOrientation(LinearLayout.HORIZONTAL);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(this);
        topContainer.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setOnClickListener(this);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        boolean fullscreen = screen == SCREEN_WINDOW_FULLSCREEN;
        backButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        fullscreenButton.setImageResource(fullscreen ? android.R.drawable.ic_menu_close_clear_cancel
                : android.R.drawable.ic_menu_zoom);
        topContainer.setVisibility(showTop ? View.VISIBLE : View.GONE);
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
        topContainer.setVisibility(showTop ? View.VISIBLE : View.GONE);
    }

    public void setShowZoom(boolean showZoom) {
        fullscreenButton.setVisibility(showZoom ? View.VISIBLE : View.GONE);
    }

    public void setPlayerStatusListener(JCPlayerStatusListener listener) {
        playerStatusListener = listener;
    }

    /**
     * Starts playback as a click on the start button does (without a decoder it ends in the
     * error state).
     */
    public void startPlayLogic() {
        prepare();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            backPress();
        } else if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        } else {
            super.onClick(v);
        }
    }
}
