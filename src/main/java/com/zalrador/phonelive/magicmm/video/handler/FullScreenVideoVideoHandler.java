/*
 * Drives the video page of one moment. It binds the moment's topic, text, avatar, follow and
 * praise state to the layout, creates an ExoUserPlayer for the moment's video, and handles taps on
 * the back, more, follow, avatar, praise, comment, replay and share controls. The constructor runs
 * findView, initView and initListener in that order. Share values are read once from the entity's
 * share data. Follow and praise results are written back into the MomentsEntity the adapter holds,
 * and collection results go to the adapter's callback. The adapter takes the player from
 * getManualPlayer and drives its lifecycle.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import drarilix.ycj.videolibrary.listener.VideoInfoListener;
import drarilix.ycj.videolibrary.offline.OfficeDataSource;
import drarilix.ycj.videolibrary.video.ExoUserPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.AnimUtils;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.zalrador.phonelive.magiccore.ui.dialog.FullScreenVideoCommentDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WBLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WXLoginAndShareUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.net.entity.ShareEntity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsPraiseHandler;
import com.zalrador.phonelive.magicmm.moments.handler.MomentsLookCountHandler;
import com.zalrador.phonelive.magicmm.moments.handler.ShareDialogHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

/**
 * Serves as the player's info listener, the click listener for every control, and a collection
 * callback that forwards to the callback given to setCollectionCallback.
 */
public class FullScreenVideoVideoHandler implements VideoInfoListener
        , View.OnClickListener, MomentsCollectionHandler.SuccessCollectionCallback {
    private Context mContext;
    private View mVideoView;
    private ViewPager mViewPager;
    private VideoPlayerView mPlayerView;
    private MomentsEntity mMomentsEntity;
    private MomentsCollectionHandler.SuccessCollectionCallback mCollectionCallback;

    private AppCompatTextView mTvTopic;
    private AppCompatTextView mTvContent;

    /**
     * Calls the callback from setCollectionCallback directly, so that callback must be set before
     * any collection result can arrive.
     */
    @Override
    public void success(boolean collection, int collectionCount) {
        mCollectionCallback.success(collection, collectionCount);
    }

    private LinearLayoutCompat mLlBottomContainer;
    //顶部控件
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvMore;
    //底部控件
    private AppCompatImageView mIvFollow;
    private CircleImageView mCivHead;
    private CircleImageView mCivHeadBg;
    private AppCompatImageView mIvPraise;
    private AppCompatImageView mIvMsg;

    //结束控件
    private AppCompatImageView mIvReplay;
    private AppCompatImageView mIvShareWx;
    private AppCompatImageView mIvShareMoments;
    private AppCompatImageView mIvShareQq;
    private AppCompatImageView mIvShareQqZone;
    private AppCompatImageView mIvShareWb;

    /**
     * Created in initView and handed to the adapter; the replay button restarts it.
     */
    private ExoUserPlayer mManualPlayer;

    private WBLoginAndShareUtil mWbLoginAndShareUtil;
    private QQLoginAndShareUtil mQqLoginAndShareUtil;

    /**
     * Share values; they stay null when the entity has no share data.
     */
    private String mTitle;
    private String mTargetUrl;
    private String mContent;
    private String mImageUrl;
    /**
     * Tracks the follow state last shown by changeFollow. The follow button acts only while this
     * is false.
     */
    private boolean mIsFollow;
    private ProgressBar mProgressBar;

    private FullScreenVideoVideoHandler(Context context, View videoView, ViewPager viewPager, MomentsEntity item) {
        this.mContext = context;
        this.mVideoView = videoView;
        this.mViewPager = viewPager;
        this.mMomentsEntity = item;

        // The Wb and Qq share utils are created only when share data exists. The casts require the
        // context to be an AppCompatActivity.
        ShareEntity share = item.getShare();

        if (share != null) {
            mTitle = share.getShare_title();
            mTargetUrl = share.getShare_url();
            mContent = share.getShare_content();
            mImageUrl = share.getShare_image_url();

            mWbLoginAndShareUtil = WBLoginAndShareUtil.create((AppCompatActivity) mContext);
            mQqLoginAndShareUtil = QQLoginAndShareUtil.create((AppCompatActivity) mContext);
        }

        // Order matters: initView's changeFollow needs the views from findView, and initView
        // assigns the replay and share views that initListener registers.
        findView();
        initView();
        initListener();
        mIsFollow = mMomentsEntity.isFollowed();
    }

    public static FullScreenVideoVideoHandler create(Context context, View videoView, ViewPager viewPager, MomentsEntity item) {
        return new FullScreenVideoVideoHandler(context, videoView, viewPager, item);
    }

    private void findView() {
        // Every view here comes from the moment's layout. The replay and share buttons live in the
        // player's replay layout and are found in initView instead.
        mPlayerView = mVideoView.findViewById(R.id.vpv);
        mLlBottomContainer = mVideoView.findViewById(R.id.layout_moments_video_bottom_ll_container);
        //顶部控件
        mIvBack = mVideoView.findViewById(R.id.layout_moments_video_iv_left_back);
        mIvMore = mVideoView.findViewById(R.id.layout_moments_video_iv_more);
        //底部控件
        mIvFollow = mVideoView.findViewById(R.id.layout_moments_video_iv_follow);
        mCivHead = mVideoView.findViewById(R.id.layout_moments_video_civ_head);
        mCivHeadBg = mVideoView.findViewById(R.id.layout_moments_video_civ_head_bg);
        mIvPraise = mVideoView.findViewById(R.id.layout_moments_video_iv_praise);
        mIvMsg = mVideoView.findViewById(R.id.layout_moments_video_iv_msg);
        mTvTopic = mVideoView.findViewById(R.id.layout_moments_video_tv_topic);
        mTvContent = mVideoView.findViewById(R.id.layout_moments_video_tv_content);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        mIvFollow.setOnClickListener(this);
        mCivHeadBg.setOnClickListener(this);
        mIvPraise.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mIvReplay.setOnClickListener(this);
        mIvShareWx.setOnClickListener(this);
        mIvShareMoments.setOnClickListener(this);
        mIvShareQq.setOnClickListener(this);
        mIvShareQqZone.setOnClickListener(this);
        mIvShareWb.setOnClickListener(this);
    }

    private void initView() {
        String topic_name = mMomentsEntity.getTopic_name();
        // A null or empty topic hides the label but keeps its space (INVISIBLE). Otherwise it
        // shows as "#name", so topic "travel" becomes "#travel".
        if (TextUtils.isEmpty(topic_name)) {
            mTvTopic.setVisibility(View.INVISIBLE);
        } else {
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText(String.format("#%s", topic_name));
        }
        //改变关注按钮显示
        changeFollow(mMomentsEntity.isFollowed());
        // The icon reflects the entity's stored praise flag. Later taps go to MomentsPraiseHandler
        // with the same two drawables.
        mIvPraise.setImageDrawable(mMomentsEntity.isPraised()
                ? mContext.getResources().getDrawable(R.mipmap.icon_full_video_praise)
                : mContext.getResources().getDrawable(R.mipmap.icon_full_video_no_praise));
        mTvContent.setText(mMomentsEntity.getMoments_content());
        Glide.with(mContext).load(mMomentsEntity.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(mCivHead);
        mPlayerView.setBuy(true);
        SimpleExoPlayerView view = mPlayerView.getPlayerView();
        View replayLayout = mPlayerView.getReplayLayout();
        mIvReplay = replayLayout.findViewById(R.id.layout_video_full_screen_iv_replay);
        mIvShareWx = replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_wx);
        mIvShareMoments = replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_moments);
        mIvShareQq = replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_qq);
        mIvShareQqZone = replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_qq_zone);
        mIvShareWb = replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_wb);
        // Progress bar inside the player view, fed by the control view's progress callback below.
        mProgressBar = view.findViewById(R.id.exo_player_bottom_progress);
        mPlayerView.getPlaybackControlView().setUpdateProgressListener(new AnimUtils.UpdateProgressListener() {
            @Override
            public void updateProgress(long position, long bufferedPosition, long duration) {
                // Copies position, buffered position and duration onto the bar, each cast to int
                // because ProgressBar takes int values.
                mProgressBar.setProgress((int) position);
                mProgressBar.setSecondaryProgress((int) bufferedPosition);
                mProgressBar.setMax((int) duration);
            }
        });
        // The context is cast to Activity here, so the handler must be created with an Activity
        // context.
        mManualPlayer = new ExoUserPlayer((Activity) mContext, mPlayerView, new OfficeDataSource(mContext, null));
        mManualPlayer.setLooping(100);
        // Plays the moment's video URL. setVideoInfoListener sends start, loading, error and end
        // events to this handler.
        mManualPlayer.setPlayUri(mMomentsEntity.getVideo_url());
        mPlayerView.getPlaybackControlView().setIsUpdateTimes(true);
        mManualPlayer.setVideoInfoListener(this);
    }

    /**
     * When followed, the follow button is GONE and the avatar overlay is VISIBLE; otherwise the
     * reverse. The overlay opens the home page, so it can be tapped only once the poster is
     * followed.
     */
    public void changeFollow(boolean isFollow) {
        mIsFollow = isFollow;
        mIvFollow.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        mCivHeadBg.setVisibility(isFollow ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the player created in initView; the adapter stores it as the row's tag.
     */
    public ExoUserPlayer getManualPlayer() {
        return mManualPlayer;
    }

    @Override
    public void onPlayStart() {
        // Shows the bottom container when playback starts, and adds one view count for the moment
        // on each start reported here.
        mLlBottomContainer.setVisibility(View.VISIBLE);
        //记录热度
        MomentsLookCountHandler.create(mMomentsEntity.getMoments_id()).plus();
    }

    @Override
    public void onLoadingChanged() {
        // Loading changes, errors and the end of playback are only logged at error level.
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
    public void isPlaying(boolean isPlaying) {
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any id not matched below does nothing.
        int id = v.getId();
        // Finishes the hosting activity, which again assumes an Activity context.
        if (id == R.id.layout_moments_video_iv_left_back) {
            ((Activity) mContext).finish();
        } else if (id == R.id.layout_moments_video_iv_more) {
            // The "more" dialog takes the share values read in the constructor, which stay null
            // when the item has no share data.
            ShareDialogHandler.create(mContext, new ShareDialog(mContext), mTitle,
                    mTargetUrl,
                    mContent,
                    mImageUrl,
                    mMomentsEntity.getMoments_id()).show();
        } else if (id == R.id.layout_moments_video_iv_follow) {
            // Tapping while already following does nothing. MomentsFollowHandler gets the entity's
            // current state and the poster's user id, and on success both the entity and the
            // buttons are updated.
            if (!mIsFollow) {
                MomentsFollowHandler.create(mContext
                        , mMomentsEntity.isFollowed()
                        , mMomentsEntity.getUser_id()
                        , new MomentsFollowHandler.SuccessFollowCallback() {
                            @Override
                            public void success(boolean isFollow) {
                                mMomentsEntity.setFollowed(isFollow);
                                changeFollow(isFollow);
                            }
                        }).follow();
            }
        } else {
            if (id == R.id.layout_moments_video_civ_head_bg) {
                // The avatar overlay switches the pager to page 1, the poster's home page.
                mViewPager.setCurrentItem(1);
            } else if (id == R.id.layout_moments_video_iv_praise) {
                // Passes the current praised flag and count along with both drawables. On success
                // the new flag and count are written into the entity, so a rebind of this row
                // shows them.
                MomentsPraiseHandler.create(mContext,
                        null,
                        mIvPraise,
                        AccountManager.getSessionId(),
                        mMomentsEntity.getMoments_id(),
                        R.mipmap.icon_full_video_praise,
                        R.mipmap.icon_full_video_no_praise,
                        mMomentsEntity.isPraised(),
                        mMomentsEntity.getPraise_count())
                        .setSuccessCallback(new MomentsPraiseHandler.SuccessCallback() {
                            @Override
                            public void success(boolean praise, int praiseCount, float mgb) {
                                mMomentsEntity.setPraised(praise);
                                mMomentsEntity.setPraise_count(praiseCount);
                            }
                        }).praise();
            } else if (id == R.id.layout_moments_video_iv_msg) {
                // Opens the comment dialog for this moment, seeded with its current comment count.
                FullScreenVideoCommentHandler.create(new FullScreenVideoCommentDialog(mContext)
                        , mMomentsEntity.getMoments_id(), mMomentsEntity.getComment_count())
                        .show();
            } else if (id == R.id.layout_video_full_screen_iv_replay) {
                // Clears the saved position so the replay starts from the beginning, the same
                // steps as FullScreenVideoOperateProxy.startPlayer.
                mManualPlayer.clearResumePosition();
                mManualPlayer.startPlayer();
            } else if (id == R.id.layout_video_full_screen_iv_share_wx) {
                // Both Wx branches pass the same arguments and differ only in the last flag: false
                // for the wx icon and true for the moments icon.
                WXLoginAndShareUtil.create(mContext)
                        .wxShare(mTitle
                                , mTargetUrl
                                , mContent
                                , mImageUrl
                                , false);
            } else if (id == R.id.layout_video_full_screen_iv_share_moments) {
                WXLoginAndShareUtil.create(mContext)
                        .wxShare(mTitle
                                , mTargetUrl
                                , mContent
                                , mImageUrl
                                , true);
            } else if (id == R.id.layout_video_full_screen_iv_share_qq && mQqLoginAndShareUtil != null) {
                // The Qq and Wb branches also require their util, which exists only when the
                // entity had share data. Without it, the tap matches no branch and does nothing.
                mQqLoginAndShareUtil.qqShare(mTitle
                        , mTargetUrl
                        , mContent
                        , mImageUrl);
            } else if (id == R.id.layout_video_full_screen_iv_share_qq_zone && mQqLoginAndShareUtil != null) {
                mQqLoginAndShareUtil.qqZoneShare(mTitle
                        , mTargetUrl
                        , mContent
                        , mImageUrl);
            } else if (id == R.id.layout_video_full_screen_iv_share_wb && mWbLoginAndShareUtil != null) {
                // wbShare takes the content before the target URL, unlike the other share calls.
                mWbLoginAndShareUtil.wbShare(mTitle
                        , mContent
                        , mTargetUrl
                        , mImageUrl);
            }
        }
    }

    /**
     * Returns this so it can be chained right after create, as the adapter does.
     */
    public FullScreenVideoVideoHandler setCollectionCallback(MomentsCollectionHandler.SuccessCollectionCallback collectionCallback) {
        this.mCollectionCallback = collectionCallback;
        return this;
    }
}
