/*
 * Stand-in for the drarilix video library (an ExoPlayer wrapper, not served by any registry),
 * written from the callers: the player view, used in layouts. Like the JC player stand-in it is a
 * renderer without a decoder. It lays out the video surface (SimpleExoPlayerView), the controls
 * (PlayerControlView), a start button with the loading and error states its player
 * (video.ExoUserPlayer) reports, and the replay panel the library shows when a video has played
 * to its end (back, replay, and sharing to WeChat, Moments, QQ, Qzone and Weibo), which the
 * stand-in never reaches. The ids the callers look up in it are found by name in the app's
 * resources, where the library's layouts put them. A layout may give its own top bar, bottom
 * progress bar or replay panel as children (see onFinishInflate).
 */
package drarilix.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import drarilix.ycj.videolibrary.video.ExoUserPlayer;

public class VideoPlayerView extends FrameLayout {
    private final SimpleExoPlayerView playerView;
    private final PlayerControlView controlView;
    private final ImageView startButton;
    private final ProgressBar loadingProgressBar;
    private final TextView messageTextView;
    private final FrameLayout replayLayout;
    private final int builtChildCount;
    private ExoUserPlayer player;
    private boolean isBuy;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new SimpleExoPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new PlayerControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setStartOrPause(true);
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageTextView = new TextView(context);
        messageTextView.setTextColor(Color.WHITE);
        messageTextView.setVisibility(View.GONE);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        messageParams.bottomMargin = dp(24);
        addView(messageTextView, messageParams);

        replayLayout = new FrameLayout(context);
        replayLayout.setBackgroundColor(0xCC000000);
        replayLayout.setVisibility(View.GONE);
        FrameLayout replayPanel = new FrameLayout(context);
        replayPanel.addView(imageButton("exo_player_replay_btn_back", android.R.drawable.ic_menu_revert),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        LinearLayout replayCenter = new LinearLayout(context);
        replayCenter.setOrientation(LinearLayout.VERTICAL);
        replayCenter.setGravity(Gravity.CENTER_HORIZONTAL);
        replayCenter.addView(labelled("layout_video_full_screen_iv_replay", android.R.drawable.ic_menu_rotate, "重播"));
        LinearLayout shareRow = new LinearLayout(context);
        shareRow.setOrientation(LinearLayout.HORIZONTAL);
        shareRow.addView(labelled("layout_video_full_screen_iv_share_wx", android.R.drawable.ic_menu_share, "微信"));
        shareRow.addView(labelled("layout_video_full_screen_iv_share_moments", android.R.drawable.ic_menu_share, "朋友圈"));
        shareRow.addView(labelled("layout_video_full_screen_iv_share_qq", android.R.drawable.ic_menu_share, "QQ"));
        shareRow.addView(labelled("layout_video_full_screen_iv_share_qq_zone", android.R.drawable.ic_menu_share, "QQ空间"));
        shareRow.addView(labelled("layout_video_full_screen_iv_share_wb", android.R.drawable.ic_menu_share, "微博"));
        replayCenter.addView(shareRow);
        replayPanel.addView(replayCenter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        replayLayout.addView(replayPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(replayLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        builtChildCount = getChildCount();
    }

    /**
     * A child given in XML that holds the top bar's back button, the bottom progress bar or the
     * replay panel's back button takes the place of the built part holding it; other children stay
     * laid over the player.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= builtChildCount; i--) {
            View child = getChildAt(i);
            if (!adopt(child, controlView, "exo_controls_back")) {
                if (!adopt(child, playerView, "exo_player_bottom_progress")) {
                    adopt(child, replayLayout, "exo_player_replay_btn_back");
                }
            }
        }
    }

    private boolean adopt(View child, ViewGroup part, String idName) {
        int id = id(idName);
        if (child.findViewById(id) == null) {
            return false;
        }
        View built = part.findViewById(id);
        while (built.getParent() != part) {
            built = (View) built.getParent();
        }
        int index = part.indexOfChild(built);
        part.removeView(built);
        removeView(child);
        child.setVisibility(View.VISIBLE);
        part.addView(child, index);
        return true;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private AppCompatImageView imageButton(String idName, int drawable) {
        AppCompatImageView button = new AppCompatImageView(getContext());
        button.setId(id(idName));
        button.setImageResource(drawable);
        return button;
    }

    private View labelled(String idName, int drawable, String label) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(dp(8), dp(8), dp(8), dp(8));
        item.addView(imageButton(idName, drawable));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setText(label);
        item.addView(text);
        return item;
    }

    public PlayerControlView getPlaybackControlView() {
        return controlView;
    }

    public SimpleExoPlayerView getPlayerView() {
        return playerView;
    }

    public View getReplayLayout() {
        return replayLayout;
    }

    /**
     * Hides the back buttons of the controls and of the replay panel.
     */
    public void allHideBackView() {
        controlView.findViewById(id("exo_controls_back")).setVisibility(View.GONE);
        replayLayout.findViewById(id("exo_player_replay_btn_back")).setVisibility(View.GONE);
    }

    /**
     * Whether the video shown is bought. Kept; the app itself limits what an unbought video
     * shows.
     */
    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * The player whose start the start button asks for (set by the player).
     */
    public void setPlayer(ExoUserPlayer player) {
        this.player = player;
    }

    /**
     * Shown by the player: no video loading, the start button ready.
     */
    public void showIdle() {
        show(false, null);
    }

    /**
     * Shown by the player while it loads the video.
     */
    public void showLoading() {
        show(true, null);
    }

    /**
     * Shown by the player when the video can't be played; the start button tries again.
     */
    public void showError(String message) {
        show(false, message);
    }

    private void show(boolean loading, String message) {
        loadingProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        startButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        messageTextView.setText(message);
        messageTextView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }
}
