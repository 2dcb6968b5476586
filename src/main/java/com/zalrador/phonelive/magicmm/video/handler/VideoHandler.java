/*
 * Drives one video player view with an optional free-preview limit. On construction it sets the
 * view's height to 16:9 of the screen width, routes the control and replay buttons to its own
 * click handler, and installs a progress listener that enforces the limit. startVideo stores the
 * share metadata, loads and starts the URL, and, when the viewer has neither bought the video nor
 * holds active VIP, lazily inflates an overlay that checkIsPause reveals once playback passes the
 * limit. The overlay's buttons replay, open the pay dialog or go back, and each play start posts a
 * view count for the current video id. VIP status is read only at construction and in updateVip,
 * so callers must call updateVip after it changes.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import drarilix.ycj.videolibrary.listener.VideoInfoListener;
import drarilix.ycj.videolibrary.video.GestureVideoPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.AnimUtils;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.ui.dialog.ChooseVideoPayDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.moments.handler.ShareDialogHandler;
import com.zalrador.phonelive.magicmm.pay.handler.ChooseVideoPayHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;

import timber.log.Timber;

public class VideoHandler implements View.OnClickListener {
    /**
     * Serves as the inflation and dialog context and is also cast to Activity for back navigation,
     * so it must be an Activity or the back buttons throw ClassCastException.
     */
    private final Context CONTEXT;
    private final GestureVideoPlayer MANAGER;
    private final VideoPlayerView VIDEOPLAYERVIEW;
    /**
     * May be null (VideoMomentsHandler passes null); the progress listener then skips the bar
     * updates.
     */
    private final ProgressBar PROGRESSBAR;
    private String mTitle;
    private String mContent;
    private String mShareUrl;
    private String mImageUrl;
    /**
     * Stays null until initFreeOverView runs for unpaid, non-VIP playback; once created it is
     * reused by later startVideo calls.
     */
    private View mFreeOverView;
    private boolean mIsBuy;
    private AlbumEntity mDailyEntities;
    private int mCheckPosition;
    private AppCompatTextView mTvPrice;
    private String mVideoId;
    /**
     * Free-preview length in seconds; the short startVideo overload sets it to 0.
     */
    private int mVideoLimitTime;
    private boolean mIsAvailableVip = false;

    private VideoHandler(Context context, GestureVideoPlayer exoPlayerManager
            , VideoPlayerView videoPlayerView, ProgressBar progressBar) {
        this.CONTEXT = context;
        this.MANAGER = exoPlayerManager;
        this.VIDEOPLAYERVIEW = videoPlayerView;
        this.PROGRESSBAR = progressBar;
        // initVideo only installs listeners, which read mIsAvailableVip when they fire, so it can
        // run before the VIP flag below is set.
        initVideo();
        mIsAvailableVip = TimeUtil.isAvailableVip(AccountManager.getVipTime());
    }

    public static VideoHandler create(Context context, GestureVideoPlayer exoPlayerManager
            , VideoPlayerView videoPlayerView, ProgressBar progressBar) {
        return new VideoHandler(context, exoPlayerManager, videoPlayerView, progressBar);
    }

    private void initVideoView() {
        PlayerControlView playbackControlView = VIDEOPLAYERVIEW.getPlaybackControlView();
        View replayLayout = VIDEOPLAYERVIEW.getReplayLayout();
        playbackControlView.findViewById(R.id.exo_controls_back).setOnClickListener(this);
        playbackControlView.findViewById(R.id.exo_controls_share).setOnClickListener(this);
        playbackControlView.findViewById(R.id.exo_controls_feedback).setOnClickListener(this);

        replayLayout.findViewById(R.id.exo_player_replay_btn_back).setOnClickListener(this);
        playbackControlView.setUpdateProgressListener(new AnimUtils.UpdateProgressListener() {
            @Override
            public void updateProgress(long position, long bufferedPosition, long duration) {
                // Called on every progress tick with values in milliseconds.
                Timber.e("      %s    %s   ",position, mVideoLimitTime);
                // past the free preview limit (in seconds)
                if(position > mVideoLimitTime  * 1000) {
                    Timber.e("     updateProgress  ");
                    checkIsPause();
                }
                if (PROGRESSBAR != null) {
                    // The bar's scale is milliseconds cast to int, with max set to the duration on
                    // each tick.
                    PROGRESSBAR.setProgress((int) position);
                    PROGRESSBAR.setSecondaryProgress((int) bufferedPosition);
                    PROGRESSBAR.setMax((int) duration);
                }
            }
        });
    }

    private void initVideo() {
        initVideoViewHeight();
        MANAGER.setPlayerGestureOnTouch(false);
        initVideoView();
        MANAGER.addVideoInfoListener(new VideoInfoListener() {

            @Override
            public void onPlayStart(long currPosition) {
                Timber.e("onPlayStart       %s",currPosition);
                // Each play start posts whatever mVideoId is at that moment.
                updatePlayRecord();
            }

            @Override
            public void onLoadingChanged() {
                Timber.e("onLoadingChanged");
            }

            @Override
            public void onPlayerError(@Nullable ExoPlaybackException e) {
                Timber.e("onPlayerError");
            }

            @Override
            public void onPlayEnd() {
                Timber.e("onPlayEnd");
            }

            @Override
            public void isPlaying(boolean playWhenReady) {
                Timber.e("isPlaying");
            }
        });
    }


    /**
     * Fire-and-forget GET. No success or failure callback is attached, so the result is ignored.
     */
    private void updatePlayRecord() {
        RestClient.builder()
                .url("api/video/look/count")
                .params("videoId",mVideoId)
                .build()
                .get();
    }

    public void startVideo(String title, String content, String imageUrl, String shareUrl,
                           String url,String videoId) {
        // Treats the video as bought, with no limit, no album and position 0, so no overlay is
        // inflated and the preview check never pauses.
        startVideo(title, content, imageUrl, shareUrl, url, videoId,true, 0,null, 0);
    }

    public void updateVip() {
        mIsAvailableVip = TimeUtil.isAvailableVip(AccountManager.getVipTime());
    }

    public void setDailyEntity(AlbumEntity daily) {
        mDailyEntities = daily;
    }

    /**
     * Full entry point: isBuy and limitTime decide whether the preview overlay is needed;
     * dailyEntities and checkPosition are kept for the pay dialog opened from the overlay.
     */
    public void startVideo(String title, String content, String imageUrl, String shareUrl,
                           String url,String videoId, boolean isBuy, int limitTime, AlbumEntity dailyEntities, int checkPosition) {
        mTitle = title;
        mContent = content;
        mShareUrl = shareUrl;
        mImageUrl = imageUrl;
        mVideoLimitTime = limitTime;

        // The overlay is inflated only when playback is neither bought nor VIP, but any overlay
        // created earlier is still hidden below.
        if (!isBuy && !mIsAvailableVip) initFreeOverView();

        Timber.e("=======111");
        if (mFreeOverView != null) {
            Timber.e("=======222");
            mFreeOverView.setVisibility(View.GONE);
        }
        Timber.e("=======333  %s",isBuy);
        // With a null url no new source is set, and the player is started with whatever source it
        // already holds.
        if (url != null) {
            MANAGER.setPlayUri(url);
            MANAGER.seekTo(0);
        }
        MANAGER.startPlayer();
        MANAGER.setStartOrPause(true);
        // checkIsPause reads this flag on later progress ticks.
        mIsBuy = isBuy;

        mDailyEntities = dailyEntities;
        mCheckPosition = checkPosition;
        mVideoId = videoId;
    }

    private void initFreeOverView() {
        if (mFreeOverView == null) {
            FrameLayout freeOverFrame = VIDEOPLAYERVIEW.getPlayerView().getOverlayFrameLayout();
            // Because a root is passed, inflate attaches the layout and returns that root, so
            // mFreeOverView is the player's overlay frame itself and toggling it hides or shows
            // the whole frame.
            mFreeOverView = LayoutInflater.from(CONTEXT).inflate(R.layout.free_over_overlay_layout, freeOverFrame);
            mFreeOverView.findViewById(R.id.free_over_iv_back).setOnClickListener(this);
            mFreeOverView.findViewById(R.id.free_over_ll_playback_container).setOnClickListener(this);
            mFreeOverView.findViewById(R.id.free_over_ll_buy_container).setOnClickListener(this);
            mTvPrice = (AppCompatTextView) mFreeOverView.findViewById(R.id.free_over_tv_price);
        }
    }

    private void initVideoViewHeight() {
        final int width = DimenUtil.getScreenWidth();
        final ViewGroup.LayoutParams lp = VIDEOPLAYERVIEW.getLayoutParams();
        // For example, a width of 1080 gives 9720 / 16 = 607 after integer division.
        lp.height = (width * 9) / 16;
        VIDEOPLAYERVIEW.setLayoutParams(lp);
    }

    /**
     * Pauses playback, reveals the purchase overlay and rewinds to the start, so a non-paying
     * viewer who resumes restarts the preview.
     */
    private void checkIsPause() {
        Timber.e("123       %s",!mIsBuy && !mIsAvailableVip);
        if (!mIsBuy && !mIsAvailableVip) {
            MANAGER.setStartOrPause(false);
            mFreeOverView.setVisibility(View.VISIBLE);
            MANAGER.seekTo(0);
        }
    }

    /**
     * Resumes after the overlay. Since checkIsPause rewound to 0, the preview plays again from the
     * start and the limit triggers again.
     */
    private void startPlay() {
        MANAGER.setStartOrPause(true);
        mFreeOverView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.free_over_ll_buy_container) {
            // When the user is not signed in, tapping buy does nothing.
            if (AccountManager.isSignIn(CONTEXT)) {
                ChooseVideoPayHandler.create(new ChooseVideoPayDialog(CONTEXT), mDailyEntities, mCheckPosition).show();
            }
        } else if (i == R.id.free_over_ll_playback_container) {
            startPlay();
        } else if (i == R.id.free_over_iv_back || i == R.id.exo_controls_back || i == R.id.exo_player_replay_btn_back) {
            ((Activity) CONTEXT).onBackPressed();
        } else if (i == R.id.exo_controls_feedback) {
        } else if (i == R.id.exo_controls_share) {
            ShareDialogHandler.create(CONTEXT,
                    new ShareDialog(CONTEXT),mTitle,mShareUrl,mContent,mImageUrl,"")
                    .show();
        }
    }
}
