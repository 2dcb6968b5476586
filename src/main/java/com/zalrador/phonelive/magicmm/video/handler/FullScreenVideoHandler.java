/*
 * Drives the full-screen video page for one moment: it looks up the player and overlay views
 * inside a supplied root view, fills them from a MomentsEntity, and routes every button click
 * through one onClick switch. Construction runs findView, then initView, then initListener. The
 * last two must keep that order, because the replay and share buttons are only found in initView
 * and initListener attaches listeners to them. Praise rewards feed a running total, mOldTgb, which
 * is persisted through AccountManager and shown with a rolling number. Icons fly from the praise
 * button into that counter.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ui.AnimUtils;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.net.entity.ShareEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.FullScreenVideoCommentDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.ShareParamsHolder;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WBLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WXLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.view.bnumberview.RiseNumberTextView;
import com.zalrador.phonelive.magiccore.util.animation.AddToCartHelper;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsPraiseHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.TextViewSetNumberHandler;
import com.zalrador.phonelive.magicmm.moments.handler.ShareDialogHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

/**
 * Also acts as the collection success callback, passing results on to the callback set through
 * setCollectionCallback.
 */
public class FullScreenVideoHandler implements View.OnClickListener, MomentsCollectionHandler.SuccessCollectionCallback {
    private VideoPlayerView mPlayerView;

    private ProgressBar mProgressBar;
    private RelativeLayout mLlBottomContainer;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvMore;
    private AppCompatImageView mIvFollow;
    private CircleImageView mCivHead;
    private AppCompatImageView mIvPraise;
    private AppCompatImageView mIvMsg;
    private RiseNumberTextView mTvMb;
    private AppCompatImageView mIvMb;
    private LinearLayoutCompat mLlMbContainer;
    private AppCompatTextView mTvPraise;
    private AppCompatTextView mTvMsg;
    private AppCompatTextView mTvMore;
    private AppCompatTextView mTvTopic;
    private AppCompatTextView mTvContent;
    private AppCompatTextView mTvName;

    private View mVideoView;
    private Context mContext;
    /**
     * Last known reward total. It seeds the rolling number and is the start value that each new
     * praise reward is added to.
     */
    private float mOldTgb;

    /**
     * Measured width of the reward container minus 5. It is set before the slide-out animation and
     * negated to slide the container back after the last flying icon lands.
     */
    private int mResWidth;

    private AppCompatImageView mIvReplay;
    private AppCompatImageView mIvShareWx;
    private AppCompatImageView mIvShareMoments;
    private AppCompatImageView mIvShareQq;
    private AppCompatImageView mIvShareQqZone;
    private AppCompatImageView mIvShareWb;
    private MomentsEntity mMomentsEntity;
    private String mTitle;
    private String mTargetUrl;
    private String mContent;
    private String mImageUrl;
    private WBLoginAndShareUtil mWbLoginAndShareUtil;
    private QQLoginAndShareUtil mQqLoginAndShareUtil;
    /**
     * Local follow state. It hides the follow icon and blocks repeat follow requests.
     */
    private boolean mIsFollow;
    /**
     * Receives collection results forwarded by success(); it must be set before any collection
     * result arrives, since success() dereferences it unchecked.
     */
    private MomentsCollectionHandler.SuccessCollectionCallback mCollectionCallback;
    private ClickCivHeadListener mHeadListener;

    /**
     * The context is cast to AppCompatActivity here and to Activity elsewhere, so it must be an
     * activity.
     */
    private FullScreenVideoHandler(Context context, View videoView, MomentsEntity entity) {
        mContext = context;
        mVideoView = videoView;
        mMomentsEntity = entity;
        ShareEntity share = entity.getShare();
        // Share text and the QQ and Weibo helpers are only set when the moment carries share data.
        // Otherwise they stay null, and the QQ and Weibo click branches are then skipped.
        if (share != null) {
            mTitle = share.getShare_title();
            mTargetUrl = share.getShare_url();
            mContent = share.getShare_content();
            mImageUrl = share.getShare_image_url();
            mWbLoginAndShareUtil = WBLoginAndShareUtil.create((AppCompatActivity) mContext);
            mQqLoginAndShareUtil = QQLoginAndShareUtil.create((AppCompatActivity) mContext);
        }
        // The stored total is a string. An empty value leaves mOldTgb at its default 0, and an
        // unparsable one resets it to 0 through the catch.
        try {
            String magb = AccountManager.getTotalMAGB();
            if (!TextUtils.isEmpty(magb)) {
                mOldTgb = Float.valueOf(magb);
            }
        }catch (Exception e) {
            mOldTgb=0;
        }
        findView();
        initView();
        initListener();
        // changeFollow in initView already set this from the same entity value, so both paths
        // agree.
        mIsFollow = mMomentsEntity.isFollowed();
    }

    public static FullScreenVideoHandler create(Context context, View videoView, MomentsEntity entity) {
        return new FullScreenVideoHandler(context, videoView, entity);
    }

    /**
     * Every id must exist under mVideoView; a missing one leaves its field null and fails later in
     * initView or initListener.
     */
    private void findView() {
        mPlayerView = (VideoPlayerView) mVideoView.findViewById(R.id.vpv);
        mLlBottomContainer = (RelativeLayout) mVideoView.findViewById(R.id.layout_moments_video_bottom_ll_container);
        mIvBack = (AppCompatImageView) mVideoView.findViewById(R.id.layout_moments_video_iv_left_back);
        mIvMore = (AppCompatImageView) mVideoView.findViewById(R.id.layout_moments_video_iv_more);
        mIvFollow = (AppCompatImageView) mVideoView.findViewById(R.id.layout_moments_video_iv_follow);
        mCivHead = (CircleImageView) mVideoView.findViewById(R.id.layout_moments_video_civ_head);
        mIvPraise = (AppCompatImageView) mVideoView.findViewById(R.id.layout_moments_video_iv_praise);
        mIvMsg = (AppCompatImageView) mVideoView.findViewById(R.id.layout_moments_video_iv_msg);
        mTvMb = (RiseNumberTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_mb);
        mIvMb = (AppCompatImageView) mVideoView.findViewById(R.id.layout_moments_video_iv_mb);
        mLlMbContainer = (LinearLayoutCompat) mVideoView.findViewById(R.id.layout_moments_video_ll_mb_container);
        mTvPraise = (AppCompatTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_praise);
        mTvMsg = (AppCompatTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_msg);
        mTvMore = (AppCompatTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_more);
        mTvTopic = (AppCompatTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_topic);
        mTvContent = (AppCompatTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_content);
        mTvName = (AppCompatTextView) mVideoView.findViewById(R.id.layout_moments_video_tv_name);
        mProgressBar = (ProgressBar) mVideoView.findViewById(R.id.exo_player_bottom_progress);

    }

    /**
     * Needs initView to have run first, because mIvReplay and the share icons are assigned there.
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        mIvFollow.setOnClickListener(this);
        mCivHead.setOnClickListener(this);
        mIvPraise.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mIvReplay.setOnClickListener(this);
        mIvShareWx.setOnClickListener(this);
        mIvShareMoments.setOnClickListener(this);
        mIvShareQq.setOnClickListener(this);
        mIvShareQqZone.setOnClickListener(this);
        mIvShareWb.setOnClickListener(this);
    }

    /**
     * Besides filling text and images, this looks up the replay overlay buttons and wires the
     * player's progress callback to the bottom progress bar.
     */
    private void initView() {
        String topic_name = mMomentsEntity.getTopic_name();
        // A null or empty topic hides the label; otherwise it shows as "#topic".
        if (TextUtils.isEmpty(topic_name)) {
            mTvTopic.setVisibility(View.GONE);
        } else {
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText(String.format("#%s", mMomentsEntity.getTopic_name()));
        }
        // Starts the rolling counter at the stored total. The praise flow later animates it from
        // old to new.
        mTvMb.withNumber(mOldTgb).start();
        changeFollow(mMomentsEntity.isFollowed());
        // The praise icon reflects the entity's current praised flag. MomentsPraiseHandler later
        // toggles it using the same two drawables.
        mIvPraise.setImageDrawable(
                mMomentsEntity.isPraised() ?
                        mContext.getResources().getDrawable(R.mipmap.icon_full_video_praise) :
                        mContext.getResources().getDrawable(R.mipmap.icon_full_video_no_praise)
        );
        TextViewSetNumberHandler.setTextCount(mTvPraise, mMomentsEntity.getPraise_count());
        TextViewSetNumberHandler.setTextCount(mTvMsg, mMomentsEntity.getComment_count());
        TextViewSetNumberHandler.setTextCount(mTvMore, mMomentsEntity.getShare_count());
        mTvName.setText(mMomentsEntity.getUser_name());
        mTvContent.setText(mMomentsEntity.getMoments_content());
        Glide.with(mContext)
                .load(mMomentsEntity.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(mCivHead);
        // The share and replay buttons live in the player's replay layout rather than in
        // mVideoView, so they are found separately.
        View replayLayout = mPlayerView.getReplayLayout();
        mIvReplay = (AppCompatImageView) replayLayout.findViewById(R.id.layout_video_full_screen_iv_replay);
        mIvShareWx = (AppCompatImageView) replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_wx);
        mIvShareMoments = (AppCompatImageView) replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_moments);
        mIvShareQq = (AppCompatImageView) replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_qq);
        mIvShareQqZone = (AppCompatImageView) replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_qq_zone);
        mIvShareWb = (AppCompatImageView) replayLayout.findViewById(R.id.layout_video_full_screen_iv_share_wb);
        // Forwards player progress to the thin bottom bar. The long values are narrowed to int,
        // since ProgressBar only accepts ints.
        mPlayerView.getPlaybackControlView().setUpdateProgressListener(new AnimUtils.UpdateProgressListener() {
            @Override
            public void updateProgress(long position, long bufferedPosition, long duration) {
                mProgressBar.setProgress((int) position);
                mProgressBar.setSecondaryProgress((int) bufferedPosition);
                mProgressBar.setMax((int) duration);
            }
        });
    }

    /**
     * The follow button is shown only while not following. The class offers no path back to
     * visible except calling this with false.
     */
    public void changeFollow(boolean isFollow) {
        mIsFollow = isFollow;
        mIvFollow.setVisibility(isFollow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so each listener set in initListener must land in exactly one
        // branch below.
        final int id = v.getId();
        if (id == R.id.layout_moments_video_iv_left_back) {
            ((Activity) mContext).finish();
        } else if (id == R.id.layout_moments_video_iv_more) {
            // The share values were read in the constructor and stay null when the moment has no
            // share data; the dialog still offers the report button.
            ShareDialogHandler.create(
                    mContext,
                    new ShareDialog(mContext),
                    mTitle,
                    mTargetUrl,
                    mContent,
                    mImageUrl,
                    mMomentsEntity.getMoments_id()
            ).show();
            // Ten seconds after the share dialog opens, a share count of exactly 1 in the shared
            // ShareParamsHolder bumps the moment's share total by one and resets the holder to 0.
            // For example, 12 becomes 13. Any other count leaves both untouched.
            Magic.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int shareCount = ShareParamsHolder.getInstance().getShareCount();
                    if (shareCount == 1) {
                        mMomentsEntity.setShare_count(mMomentsEntity.getShare_count() + shareCount);
                        mTvMore.setText(String.format("%s", mMomentsEntity.getShare_count()));
                        ShareParamsHolder.getInstance().setShareCount(0);
                    }
                }
            }, 10000);
        } else if (id == R.id.layout_moments_video_iv_follow) {
            // Only an unfollowed author can be followed from here. On success both the entity and
            // the icon are updated.
            if (!mIsFollow) {
                MomentsFollowHandler.create(mContext, mMomentsEntity.isFollowed(), mMomentsEntity.getUser_id(),
                        new MomentsFollowHandler.SuccessFollowCallback() {
                            @Override
                            public void success(boolean isFollow) {
                                mMomentsEntity.setFollowed(isFollow);
                                changeFollow(isFollow);
                            }
                        })
                        .follow();
            }
        } else if (id == R.id.layout_moments_video_civ_head) {
            // The avatar and the replay button share the same external listener, which is
            // optional.
            if (mHeadListener != null) {
                mHeadListener.clickCivHead();
            }
        } else if (id == R.id.layout_moments_video_iv_praise) {
            // The praise handler gets the count view, icon view and both drawables so it can
            // update them itself. The callback below only syncs the entity and handles any reward.
            MomentsPraiseHandler.create(
                    mContext,
                    mTvPraise,
                    mIvPraise,
                    AccountManager.getSessionId(),
                    mMomentsEntity.getMoments_id(),
                    R.mipmap.icon_full_video_praise,
                    R.mipmap.icon_full_video_no_praise,
                    mMomentsEntity.isPraised(),
                    mMomentsEntity.getPraise_count()
            ).setSuccessCallback(new MomentsPraiseHandler.SuccessCallback() {
                @Override
                public void success(boolean praised, int praiseCount, float mgb) {
                    // Keeps the entity in step so a second tap sends the current praised state and
                    // count.
                    mMomentsEntity.setPraised(praised);
                    mMomentsEntity.setPraise_count(praiseCount);
                    // A positive reward is added to the running total, persisted as a string, and
                    // then animated.
                    if (mgb > 0) {
                        final float oldTgb = mOldTgb;
                        final float mbTotal = oldTgb + mgb;
                        mOldTgb = mbTotal;
                        AccountManager.setTotalMAGB(String.format("%s",mbTotal));
                        // The total is rounded to four decimals only when its string form has more
                        // than four digits after the point. For example, 1.23456 gives
                        // indexOf(".") = 1 and length - 1 = 6, so poi = 5, and the shown total
                        // becomes round(12345.6) / 10000 = 1.2346. For 3.5, poi = 1, so 3.5 is
                        // kept as is.
                        final float v = Math.round(mbTotal * 10000) / 10000f;
                        int last = String.valueOf(mbTotal).indexOf(".");
                        int lastLength = String.valueOf(mbTotal).length()-1;
                        int poi = lastLength-last;
                        Timber.e("11    %s        %s",mbTotal,mgb);
                        float total;
                        if (poi<=4){
                            total=mbTotal;
                        }else {
                            total=v;
                        }
                        Timber.e("33    %s        %s",total,mgb);

                        // Reads the container's width as currently measured, minus 5. The same
                        // value, negated, slides the container back once the last icon lands.
                        mResWidth = mLlMbContainer.getMeasuredWidth();
                        mResWidth=mResWidth-5;
                        final float finalMbTotal = total;
                        // Slides the reward container out by mResWidth. Only when that finishes do
                        // five icons fly, with durations of 600 to 1000 ms, so they land one after
                        // another.
                        AddToCartHelper.changeViewByUpDown(mResWidth, mLlMbContainer, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                super.onAnimationCancel(animation);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The 600 ms flight lands first and starts the number roll. The
                                // 1000 ms flight lands last and schedules the slide back.
                                onAddToCartOfTop(finalMbTotal,oldTgb,600);
                                onAddToCartOfTop(finalMbTotal,oldTgb,700);
                                onAddToCartOfTop(finalMbTotal,oldTgb,800);
                                onAddToCartOfTop(finalMbTotal,oldTgb,900);
                                onAddToCartOfTop(finalMbTotal,oldTgb,1000);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                super.onAnimationRepeat(animation);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }


                            @Override
                            public void onAnimationPause(Animator animation) {
                                super.onAnimationPause(animation);
                            }

                            @Override
                            public void onAnimationResume(Animator animation) {
                                super.onAnimationResume(animation);
                            }
                        });
                        // Broadcasts on the "charge_success" tag each time a reward is added.
                        RxBus.get().post("charge_success","充值成功");
                    }
                }
            }).praise();
        } else if (id == R.id.layout_moments_video_iv_msg) {
            // Signed-out users get no comment dialog from this tap.
            if (AccountManager.isSignIn(mContext)) {
                FullScreenVideoCommentDialog commentDialog = new FullScreenVideoCommentDialog(mContext);
                FullScreenVideoCommentHandler.create(
                        commentDialog,
                        mMomentsEntity.getMoments_id(),
                        mMomentsEntity.getComment_count()

                ).setICommentCallBack(new FullScreenVideoCommentHandler.ICommentCallBack() {
                    // The dialog reports the new total, which replaces the entity count and the
                    // label text.
                    @Override
                    public void commentSuccess(int count) {
                        mMomentsEntity.setComment_count(count);
                        mTvMsg.setText(String.format("%s",mMomentsEntity.getComment_count()));
                    }
                }).show();
            }
        } else if (id == R.id.layout_video_full_screen_iv_replay) {
            // Replay does not restart playback here; it fires the same callback as the avatar.
            if (mHeadListener != null) {
                mHeadListener.clickCivHead();
            }
        } else if (id == R.id.layout_video_full_screen_iv_share_wx) {
            // Both WeChat branches make a fresh helper and differ only in the final boolean
            // argument. Unlike the QQ and Weibo branches, they have no null guard, so they pass
            // null text when share data is missing.
            WXLoginAndShareUtil wxLoginAndShareUtil = WXLoginAndShareUtil.create(mContext);
            wxLoginAndShareUtil.wxShare(mTitle, mTargetUrl, mContent, mImageUrl, false);

        } else if (id == R.id.layout_video_full_screen_iv_share_moments) {
            WXLoginAndShareUtil wxLoginAndShareUtil = WXLoginAndShareUtil.create(mContext);
            wxLoginAndShareUtil.wxShare(mTitle, mTargetUrl, mContent, mImageUrl, true);
        } else if (id == R.id.layout_video_full_screen_iv_share_qq && mQqLoginAndShareUtil != null) {
            mQqLoginAndShareUtil.qqShare(mTitle, mTargetUrl, mContent, mImageUrl);
        } else if (id == R.id.layout_video_full_screen_iv_share_qq_zone && mQqLoginAndShareUtil != null) {
            mQqLoginAndShareUtil.qqZoneShare(mTitle, mTargetUrl, mContent, mImageUrl);
        } else if (id == R.id.layout_video_full_screen_iv_share_wb && mWbLoginAndShareUtil != null) {
            // Weibo takes content before the URL, unlike the QQ and WeChat calls.
            mWbLoginAndShareUtil.wbShare(mTitle, mContent, mTargetUrl, mImageUrl);
        }
    }

    /**
     * 利用抛物线实现购物车飞入动画效果
     */
    public void onAddToCartOfTop(float total,float old, int dur) {
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        mIvPraise.getLocationInWindow(start_location);
        // The start point is the horizontal center of the praise icon and 50 px above its top, in
        // window coordinates.
        start_location[0] = start_location[0] + mIvPraise.getWidth() / 2;
        int endPointX= start_location[0];
        int endPointY= start_location[1]-50;
        ImageView animImg = new ImageView(mContext);
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.icon_full_video_small_mb);
        // The flying bitmap is fixed at 96x96 px, whatever the screen density.
        animImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap,96,96, false));
        // The icon is placed in an overlay layout on the activity so it can move across the whole
        // window.
        ViewGroup anim_mask_layout = AddToCartHelper.createAnimLayout((Activity) mContext);
        anim_mask_layout.addView(animImg);
        View view = AddToCartHelper.addViewToAnimLayout(
                mContext,
                anim_mask_layout, animImg,
                start_location,
                false);
        // If the helper returns no view, this flight is skipped entirely, and so are the number
        // roll or slide back it would have triggered.
        if (view!=null){
        final AppCompatImageView cartView = mIvMb;
        int[] end_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        cartView.getLocationInWindow(end_location);
        // The end point is the center of mIvMb, shifted 5 px left and 60 px up.
        int endX = end_location[0] + cartView.getWidth()/2-5;// 动画结束后的X坐标
        int endY = end_location[1] + cartView.getHeight()/2-60;// 动画结束后的Y坐标
        //起点x坐标加上中间控制点构成二阶贝塞尔
        int middlex=(endX+endPointX)/2;
        // The control point sits midway in x and above the window top, which makes the path arc
        // upward. For example, with a start x of 300, an end x of 900 and a screen height of 1920,
        // it is (600, -64).
        int middley= -DimenUtil.getScreenHeight()/30;
        AddToCartHelper.startAnimationForTop(
                view,
                dur,
                -35,0,
                endPointX,
                endPointY,
                middlex, middley,
                endX, endY,
                new AddToCartHelper.AnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        // Each landing shakes the reward icon for 600 ms, so five landings give
                        // five shakes.
                        YoYo.with(Techniques.Wave)
                                .duration(600)
                                .playOn(cartView);
                        if (dur==600){
                            // Only the first landing starts the number roll, so it runs once per
                            // reward, from the old total to the new.
                            mTvMb.withNumber(old,total).start();
                        }
                        if (dur==1000){
                            // Two seconds after the last landing, the container slides back by the
                            // negated width saved before it slid out.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AddToCartHelper.changeViewByUpDown(-mResWidth, mLlMbContainer, new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                            super.onAnimationCancel(animation);
                                        }


                                    });
                                }
                            },2000);
                        }
                    }
                });
        }
    }


    /**
     * Returns this so it can be chained after create().
     */
    public FullScreenVideoHandler setCollectionCallback(MomentsCollectionHandler.SuccessCollectionCallback collectionCallback) {
        mCollectionCallback = collectionCallback;
        return this;
    }

    @Override
    public void success(boolean collection, int collectionCount) {
        mCollectionCallback.success(collection, collectionCount);
    }

    public void setHeadListener(ClickCivHeadListener headListener) {
        mHeadListener = headListener;
    }

    /**
     * Shared callback for the avatar and replay buttons. The hosting code decides what either tap
     * does.
     */
    public interface ClickCivHeadListener {
        void clickCivHead();
    }
}
