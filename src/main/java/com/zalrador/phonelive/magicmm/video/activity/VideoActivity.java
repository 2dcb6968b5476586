/*
 * Plays the videos of one album over a blurred background, with a pay or VIP button, a collect
 * button and a comment entry. The launch helpers put a VideoEntity under "daily" and sometimes a
 * "type". onCreate reads them, builds the views and hands loading and playback to
 * VideoActivityOperationHandler. That handler reports back through IVideoPlayCallback: the playing
 * video and its index, the bought state and the full album data are stored here for the click
 * handlers. The handler is registered on RxBus while the activity lives, and results under
 * REQUEST_CODE refresh the session, the VIP state or a comment's praise.
 */
package com.zalrador.phonelive.magicmm.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import drarilix.ycj.videolibrary.video.GestureVideoPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.ChooseVideoPayDialog;
import com.zalrador.phonelive.magiccore.util.image.BlurBitmapUtils;
import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.common.VipUtil;
import com.zalrador.phonelive.magicmm.comment.activity.CommentDetailVideoActivity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.comment.handler.InputCommentHandler;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.pay.handler.ChooseVideoPayHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;
import com.zalrador.phonelive.magicmm.video.IVideoPlayCallback;
import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;
import com.zalrador.phonelive.magicmm.video.handler.VideoActivityOperationHandler;

import qiu.niorgai.StatusBarCompat;

/**
 * <p>
 * describe: 专辑视频
 * </p>
 */

public class VideoActivity extends BaseActivity
        implements View.OnClickListener, IVideoPlayCallback, InputCommentHandler.ICommentCallBack
{

    /**
     * onActivityResult ignores every other request code; the sign-in and comment-detail results
     * are told apart only by their result code.
     */
    public static final int REQUEST_CODE = 110;

    /**
     * Read once in onCreate and replaced after a sign-in result; it goes to the handler's loads,
     * to new comments and to collecting.
     */
    private String mSessionId;
    private AppCompatImageView mBg;
    /**
     * Stays null when no entity was passed, and it is blurred into the background in initView.
     */
    public String mBgImgUrl;

    private ProgressBar mBottomProgressbar;
    private LinearLayoutCompat mPublishCommentContainer, mCollectionContainer;
    private AppCompatImageView mPay;

    /**
     * Comes from the "daily" extra, and the handler is built with this same object;
     * getAlbumByVideoId writes the album id into it before asking the handler to load.
     */
    private VideoEntity mVideoEntity;

    private VideoPlayerView mVideoPlayerView;
    private GestureVideoPlayer mExoPlayerManager; // 播放器
    private VideoActivityOperationHandler mOperationHandler;

    /**
     * Null until the handler reports a playing video through videoPlay; new comments are posted
     * against this id.
     */
    private String mPlayVideoId; // 当前播放的视频ID
    private RecyclerView mRecyclerView;
    /**
     * Only changed while the user is not a VIP; it stays false for VIPs.
     */
    private boolean mIsBuy; // 是否已经购买

    private AppCompatImageView mCollection;
    /**
     * Computed from the stored VIP time in onCreate and again after updateVip; while true the pay
     * icon shows the VIP image, isBuy callbacks are ignored and the pay dialog never opens.
     */
    private boolean mIsAvailableVip;
    /**
     * The comment row whose detail was opened, kept so the praise returned by that screen is
     * applied to the same row.
     */
    private int mCommentPosition;
    /**
     * Null until allVideoDataCallback arrives; until then a pay click does nothing.
     */
    private AlbumEntity mAlbumEntity;
    /**
     * Index of the playing video, passed to the pay dialog together with the album.
     */
    private int mCheckPosition;

    /**
     * Read from the "type" extra with TYPE_NORMAL as the default, so launches from startByAlbumId
     * and startByVideoData count as normal.
     */
    private int mType;

    public static final int TYPE_NORMAL = 0; // 正常跳转进入的, 有完整数据
    public static final int TYPE_NO_ALBUM_ID = 101; // 无专辑ID，需要按视频ID请求专辑


    /**
     * 带数据和类型跳转进入此Activity
     */
    public static void startByAlbumIdAndType(Context context, VideoEntity data, int type) {
        // This is the only launcher that sets "type", which is how TYPE_NO_ALBUM_ID reaches
        // initData.
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("daily", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * 跳转进入此界面 只传了albumId和背景图
     */
    public static void startByAlbumId(Context context, String albumId, String imageUrl) {
        // The entity carries only the album id and the background image, with no video id.
        VideoEntity videoEntity = new VideoEntity();
        videoEntity.setAlbumId(albumId);
        videoEntity.setVideoImg(imageUrl);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("daily", videoEntity);
        context.startActivity(intent);
    }

    /**
     * 跳转进入此界面 只传了数据，没有传类型
     */
    public static void startByVideoData(Context context, VideoEntity videoEntity) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("daily", videoEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before findView and initView because initView blurs mBgImgUrl and
        // passes mVideoEntity to the handler; initData runs last because it calls that handler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_video);
        StatusBarCompat.translucentStatusBar(this, true);
        mSessionId = AccountManager.getSessionId();
        mIsAvailableVip = TimeUtil.isAvailableVip(AccountManager.getVipTime());
        mVideoEntity = getIntent().getParcelableExtra("daily");
        mType = getIntent().getIntExtra("type", TYPE_NORMAL);
        if (mVideoEntity != null) {
            mBgImgUrl = mVideoEntity.getVideoImg();
        }
        findView();
        initView();
        initListener();
        initData();
    }

    private void findView() {
        mBg = findViewById(R.id.activity_video_iv_bg);
        mPay = findViewById(R.id.activity_video_iv_pay);
        mRecyclerView = findViewById(R.id.activity_video_rv);
        mCollection = findViewById(R.id.activity_video_iv_collection);
        mCollectionContainer = findViewById(R.id.activity_video_ll_collection);
        mPublishCommentContainer = findViewById(R.id.activity_video_ll_publish_comment);
        mVideoPlayerView = findViewById(R.id.activity_video_vpv);
        mBottomProgressbar = findViewById(R.id.exo_player_bottom_progress);
    }

    private void initView() {
        // Blurs the remote image with radius 15 as the page background; with no entity the URL is
        // null.
        BlurBitmapUtils.create().setBlurBg(mBg, 15, mBgImgUrl);
        // Only the VIP image is set here; for non-VIPs the buy or no-buy image appears later
        // through isBuy.
        if (mIsAvailableVip) {
            mPay.setImageDrawable(getResources().getDrawable(R.mipmap.bg_video_vip));
        }
        mVideoPlayerView.getPlaybackControlView().setFullscreenStyle(R.drawable.full_screen_selector);
        mVideoPlayerView.allHideBackView();
        // The player is created before the handler, which receives it along with the view, list
        // and progress bar.
        mExoPlayerManager = new GestureVideoPlayer(this, mVideoPlayerView);
        mOperationHandler = VideoActivityOperationHandler.create(this,
                mVideoEntity,
                mRecyclerView,
                mCollection,
                mExoPlayerManager,
                mVideoPlayerView,
                mBottomProgressbar, this);
        // Must be matched by the unregister in onDestroy.
        RxBus.get().register(mOperationHandler);
    }

    private void initListener() {
        mPublishCommentContainer.setOnClickListener(this);
        mCollectionContainer.setOnClickListener(this);
        mPay.setOnClickListener(this);
    }

    private void initData() {
        // For TYPE_NO_ALBUM_ID the handler's show waits until the album id is fetched; if that
        // request yields nothing, or the entity is null, nothing is loaded.
        if (mType == TYPE_NO_ALBUM_ID) {
            getAlbumByVideoId();
        } else {
            mOperationHandler.show(mSessionId);
        }
    }

    private void getAlbumByVideoId() {
        if (mVideoEntity != null) {
            RestClient.builder()
                    .url("api/video/album/video")
                    .params("videoId", mVideoEntity.getVideoId())
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The response is a wrapped list of SaleEntity; only its first album
                            // id is needed.
                            MmEntity<SaleEntity> entity = JSON.parseObject(response, new TypeReference<MmEntity<SaleEntity>>(){});
                            // Only the first entry's album id is used. Without any entry nothing
                            // is loaded.
                            if (entity == null || entity.getData() == null || entity.getData().isEmpty()) {
                                return;
                            }
                            String albumId = entity.getData().get(0).getAlbumId();
                            mVideoEntity.setAlbumId(albumId);
                            // 获取所有视频数据
                            mOperationHandler.show(mSessionId);
                        }
                    })
                    .build()
                    .post();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click is dropped unless the user is signed in.
        if (AccountManager.isSignIn(this)) {
            if (id == R.id.activity_video_ll_publish_comment) {
                // The comment goes to the playing video (mPlayVideoId) and its result comes back
                // through commentResult.
                InputCommentHandler.create(this,
                        3, 2, mPlayVideoId,
                        mSessionId, this)
                        .showInputView();

            } else if (id == R.id.activity_video_iv_pay) {
                if (mAlbumEntity != null) {
                    // The pay dialog opens only when the user is neither a VIP nor has bought the
                    // album; otherwise the click does nothing.
                    if (!mIsAvailableVip && !mIsBuy) {
                        ChooseVideoPayHandler.create(new ChooseVideoPayDialog(this),
                                mAlbumEntity,
                                mCheckPosition)
                                .show();
                    }
                }

            } else if (id == R.id.activity_video_ll_collection) {

                // Collecting is done entirely by the handler using the current session.
                mOperationHandler.collection(mSessionId);
            }
        }
    }

    @Override
    public void videoPlay(String videoId, int checkPosition) {
        // Called by the handler when a video starts, so comments and payment follow the visible
        // video.
        mPlayVideoId = videoId;
        mCheckPosition = checkPosition;
    }

    @Override
    public void isBuy(boolean isBuy) {
        // For a VIP the callback is ignored, so the VIP image stays and mIsBuy keeps false.
        if (!mIsAvailableVip) {
            mIsBuy = isBuy;
            if (mIsBuy) {
                mPay.setImageDrawable(getResources().getDrawable(R.mipmap.bg_video_buy));
            } else {
                mPay.setImageDrawable(getResources().getDrawable(R.mipmap.bg_video_no_buy));
            }
        }
    }


    @Override
    public void lookCommentDetail(int position) {
        mCommentPosition = position;
    }

    @Override
    public void allVideoDataCallback(AlbumEntity videoData) {
        mAlbumEntity = videoData;
    }

    /**
     * Only a video reply is passed on; a dynamic reply alone is ignored. The handler is told with
     * an empty string.
     */
    @Override
    public void commentResult(CommentVideoEntity.ReplyListBean VReply, CommentDynamicEntity.ReplyListBean DReply) {
        // 通知评论成功
        if (VReply != null) {
            mOperationHandler.reply_comments_success("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == SignInActivity.RESULT_CODE) {
                // The session is read again because signing in replaces it; if it is still empty,
                // nothing is refreshed.
                mSessionId = AccountManager.getSessionId();
                if (!TextUtils.isEmpty(mSessionId)) {
                    // updateVip is asynchronous, so the handler reloads with the new session
                    // without waiting for the VIP state.
                    updateVip();
                    // 登录成功之后刷新数据
                    mOperationHandler.signInSuccessUpdateData(mSessionId);
                }

            } else if (resultCode == CommentDetailVideoActivity.RESULT_CODE) {

                // This branch reads the returned Intent, so that result must carry one. A missing
                // "praise" extra reads as false, and the handler gets the negated value, true.
                boolean praise = data.getBooleanExtra("praise", false);

                // Uses mCommentPosition as last set by lookCommentDetail.
                mOperationHandler.updatePositionPraise(mCommentPosition, !praise);
            }
        }
    }

    /**
     * 刷新VIP数据
     */
    private void updateVip() {
        // Posts the session id, stores the returned member data through VipUtil and then
        // recomputes mIsAvailableVip from it.
        RestClient.builder()
                .url("api/person/member/detail")
                .params("session_id", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        VipUtil.setVipData(response);
                        mIsAvailableVip = TimeUtil.isAvailableVip(AccountManager.getVipTime());
                        // The icon is only switched to the VIP image; if the user is not a VIP the
                        // current buy image is left unchanged.
                        if (mIsAvailableVip) {
                            mPay.setImageDrawable(getResources().getDrawable(R.mipmap.bg_video_vip));
                        }
                        // The handler is told after the local flag is updated.
                        mOperationHandler.updateVip();
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player adjusts to the new orientation first; the translucent status bar is then
        // applied again before the framework call.
        mExoPlayerManager.onConfigurationChanged(newConfig);
        // 沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this, true);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the page closes only when the player returns
        // true; on false the press is consumed.
        if (mExoPlayerManager.onBackPressed()){
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback follows the activity's resume and pause.
        mExoPlayerManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mExoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // The handler is unregistered before the player is released, so bus events stop reaching
        // it first.
        RxBus.get().unregister(mOperationHandler);
        mExoPlayerManager.onDestroy();
        super.onDestroy();
    }
}
