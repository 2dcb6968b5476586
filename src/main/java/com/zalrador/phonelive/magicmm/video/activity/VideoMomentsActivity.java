/*
 * Plays the video of a single moment over a blurred background, with a bar showing praise, comment
 * and collection counts. The MomentsEntity comes from the "moments" extra and must be present,
 * because onCreate reads from it directly. onCreate draws the initial icons and counts, creates
 * the player, passes it to VideoMomentsHandler and builds separate praise and collection handlers
 * that get the same text and icon views. After that first draw those handlers update the views,
 * while the IVideoPlayCallback events are accepted and dropped. Clicks act only for a signed-in
 * user.
 */
package com.zalrador.phonelive.magicmm.video.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import drarilix.ycj.videolibrary.video.GestureVideoPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.image.BlurBitmapUtils;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsPraiseHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.IVideoPlayCallback;
import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;
import com.zalrador.phonelive.magicmm.video.handler.VideoMomentsHandler;

import qiu.niorgai.StatusBarCompat;

/**
 * <p>
 * describe: 动态视频内容
 * </p>
 */

public class VideoMomentsActivity extends BaseActivity implements IVideoPlayCallback, View.OnClickListener {

    /**
     * Read once in onCreate and given to both the praise and collection handlers; it is not
     * refreshed later.
     */
    private String mSession;

    /**
     * The background is always blurred from this fixed image, not from the moment's data.
     */
    public static final String IMAGE_URL = "https://storage1.cdn.example/201801031153_97a30bcf61c9.jpg";
    private AppCompatImageView mBg;

    private VideoPlayerView mVideoPlayerView;
    private GestureVideoPlayer mExoPlayerManager;

    private LinearLayoutCompat mLlPraise;
    private LinearLayoutCompat mLlMsg;
    private LinearLayoutCompat mLlLike;

    private AppCompatTextView mTvPraise;
    private AppCompatTextView mTvMsg;
    private AppCompatTextView mTvLike;

    private RecyclerView mRecyclerView;

    private AppCompatImageView mIvPraise;
    private AppCompatImageView mIvLike;

    /**
     * Must be non-null; initView and the handler creation read it without a check.
     */
    private MomentsEntity mMoments;

    /**
     * Loads and plays the moment's video into the list and player view.
     */
    private VideoMomentsHandler mVideoHandler;
    private MomentsPraiseHandler mPraiseHandler;
    private MomentsCollectionHandler mCollectionHandler;


    public static int REQUEST_CODE = 113;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_video_moments);
        StatusBarCompat.translucentStatusBar(this, true);
        // Without this extra, the later reads in initView and in the handler creation throw.
        mMoments = getIntent().getParcelableExtra("moments");
        mSession = AccountManager.getSessionId();
        findView();
        // Listeners are attached before initView, but the handlers they call exist only after
        // onCreate finishes, which is before any click can be delivered.
        initListener();
        initView();
        // Same blur radius, 15, as the album video page.
        BlurBitmapUtils.create().setBlurBg(mBg, 15, IMAGE_URL);
        mExoPlayerManager = new GestureVideoPlayer(this, mVideoPlayerView);
        mVideoHandler = VideoMomentsHandler.create(this,
                mMoments,
                mRecyclerView,
                mExoPlayerManager,
                mVideoPlayerView,
                this);
        // Seeded with the moment id, its praised flag and praise count, and the same views
        // initView drew, so later praise changes are shown through this handler.
        mPraiseHandler = MomentsPraiseHandler.create(this,
                mTvPraise,
                mIvPraise,
                mSession,
                mMoments.getMoments_id(),
                0,
                0,
                mMoments.isPraised(),
                mMoments.getPraise_count());
        // Built like the praise handler but from the collected flag and collection count.
        mCollectionHandler = MomentsCollectionHandler.create(this,
                mTvLike,
                mIvLike,
                mSession,
                mMoments.getMoments_id(),
                0,
                0,
                mMoments.isCollectioned(),
                mMoments.getCollection_count());

        // Called last, after the player and all handlers exist.
        mVideoHandler.show();
    }

    private void initListener() {
        mLlPraise.setOnClickListener(this);
        mLlMsg.setOnClickListener(this);
        mLlLike.setOnClickListener(this);
    }

    private void findView() {
        mVideoPlayerView = findViewById(R.id.activity_video_moments_vpv);
        mRecyclerView = findViewById(R.id.activity_video_moments_rv);
        mBg = findViewById(R.id.activity_video_moments_iv_bg);
        mLlPraise = findViewById(R.id.activity_video_moments_container_praise);
        mLlMsg = findViewById(R.id.activity_video_moments_container_msg);
        mLlLike = findViewById(R.id.activity_video_moments_container_like);
        mTvPraise = findViewById(R.id.activity_video_moments_tv_praise);
        mTvMsg = findViewById(R.id.activity_video_moments_tv_msg);
        mTvLike = findViewById(R.id.activity_video_moments_tv_like);
        mIvPraise = findViewById(R.id.activity_video_moments_iv_praise);
        mIvLike = findViewById(R.id.activity_video_moments_iv_like);
    }

    /**
     * Draws only the starting state; the filled or empty icon follows each flag, and "%s" prints
     * each count as it is stored.
     */
    private void initView() {
        mIvPraise.setImageDrawable(mMoments.isPraised() ?
                getResources().getDrawable(R.mipmap.icon_video_praise_bottom) :
                getResources().getDrawable(R.mipmap.icon_video_no_praise_bottom));
        mIvLike.setImageDrawable(mMoments.isCollectioned() ?
                getResources().getDrawable(R.mipmap.icon_video_like_bottom) :
                getResources().getDrawable(R.mipmap.icon_video_no_like_bottom));
        mTvPraise.setText(String.format("%s", mMoments.getPraise_count()));
        mTvMsg.setText(String.format("%s", mMoments.getComment_count()));
        mTvLike.setText(String.format("%s", mMoments.getCollection_count()));
    }

    @Override
    public void onResume() {
        super.onResume();
        mExoPlayerManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mExoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        mExoPlayerManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mExoPlayerManager.onConfigurationChanged(newConfig);
        // 沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this, true);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; the page closes only when the player returns true.
        if (mExoPlayerManager.onBackPressed()){
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Moments have no album, purchase or comment-detail state here, so these callbacks do nothing.
     */
    @Override
    public void videoPlay(String videoId, int checkPosition) {

    }

    @Override
    public void allVideoDataCallback(AlbumEntity videoData) {

    }

    @Override
    public void isBuy(boolean isBuy) {

    }

    @Override
    public void lookCommentDetail(int position) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are dropped unless the user is signed in, and the comment container has no
        // action.
        if (AccountManager.isSignIn(this)) {
            if (id == R.id.activity_video_moments_container_praise) {
                // The praise handler toggles the state and updates the count and icon it was
                // given.
                mPraiseHandler.praise();

            } else if (id == R.id.activity_video_moments_container_msg) {

            } else if (id == R.id.activity_video_moments_container_like) {
                mCollectionHandler.collection();
            }
        }
    }
}
