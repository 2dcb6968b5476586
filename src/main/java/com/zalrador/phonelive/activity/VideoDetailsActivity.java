/*
 * Shows one video's details, loaded by id from the launching intent, and lets the user play it,
 * buy or redeem it, mark it as a favorite, share it and open its comments. Each onResume calls
 * initData, which fetches the video and passes it to bindView, and getMCoinTotal, which refreshes
 * the coin balance and ticket count that the pay and ticket dialogs read. bindView waits for
 * layout, then loads the cover with Glide and starts BlurAsyncTask, which puts a blurred, flipped
 * copy behind the content. The blurred bitmap goes into a static field that is passed to
 * VideoDetailsDialogActivity. Purchases and favorite changes update the shared videoBean and its
 * labels in place.
 */
package com.zalrador.phonelive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.bean.TicketBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.CommentEvent;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.hepler.DecorateHelper;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.presenter.VideoPresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zd.umshare.ShareUtils;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import rx.Subscriber;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.GaussianBlur;
import z.ld.utils.utils.ToastUtils;

/**
 * Extends BaseActivity, which supplies the layout hook, onInitialize, the head bar and mTopLine
 * hidden in onInitialize.
 */
public class VideoDetailsActivity extends BaseActivity {

    private ImageView mIvBg, mIvBack, mIvBack1, mIvBgInvert, mIvMask, mIvStatus;
    private TextView mTvTitle, mTvDialogPrice, mTvDescription, mTvPlay, mTvLabel, mTvShare, mTvCollection, mTvComment, mTvMCoin,mTvEmpty, mTvPrice, mTvStatus;
    private TextView mBtnToPay;
    private LinearLayout mLayoutPullUp, mLayoutCommentEmpty, mLayoutPrice, mLayoutShare, mLayoutStatus;
    private RelativeLayout mLayoutDisplay;
    private VideoPresenter presenter;
    private UserInfoPresenter userPresenter;
    /**
     * Latest details from the server, replaced on every successful initData. It stays null until
     * the first response, so click handlers check it before use.
     */
    private VideoBean videoBean;
    private Dialog payDialog;
    /**
     * Static so it can be handed to VideoDetailsDialogActivity after this screen sets it.
     * BlurAsyncTask assigns it and onDestroy recycles it.
     */
    public static Bitmap blurBmp = null;
    /**
     * Scaled copy made on the background thread before blurring. It is kept so onDestroy can
     * recycle it.
     */
    public Bitmap resizeBmp = null;
    private View commentEmpty;
    /**
     * Read from the "id" extra on every initData call. It is 0 when the extra is missing.
     */
    private int videoId;
    /**
     * Usable coin balance from the last successful getMCoinTotal. The pay button compares the
     * price against it before any request is sent.
     */
    private int mMCoinTotal;
    private BlurAsyncTask task;
    private TextView mTicketCount;
    private TextView mBtnUseTicket;
    private Dialog ticketDialog;
    private GearCustomDialog shareDialog;
    /**
     * Teaching tickets from the last successful getMCoinTotal. A locked video opens the ticket
     * dialog instead of the pay dialog only when this is above 0, so it stays 0 until that call
     * returns.
     */
    private int ticketCount = 0;

    /**
     * Finishes any running live-play or live-replay screen first, so that playback and this screen
     * do not stack.
     */
    public static void launch(Context context, int VideoId) {
        Activity activity = AppUtils.getAppManager().ExistActivity("LivePlayActivity");
        if (activity != null) {
            activity.finish();
        }

        activity = AppUtils.getAppManager().ExistActivity("LiveReplayActivity");
        if (activity != null) {
            activity.finish();
        }

        Intent intent = new Intent(context, VideoDetailsActivity.class);
        // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP removes activities
        // above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", VideoId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // This screen draws its own back buttons and header, so the base class bar and divider are
        // hidden.
        getHeadBarView().setVisibility(View.GONE);
        mTopLine.setVisibility(View.GONE);
        initViews();
        initOnClick();
    }

    @Override
    protected void onResume() {
        // Runs after onInitialize. Reloading here means a return from login, recharge or the
        // dialog screen refreshes the details, the coin balance and the ticket count.
        super.onResume();

        initData();

        getMCoinTotal();
    }

    public void initViews() {
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack1 = (ImageView) findViewById(R.id.iv_back_1);

        mIvBgInvert = (ImageView) findViewById(R.id.iv_bg_invert);
        mIvMask = (ImageView) findViewById(R.id.iv_mask);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDescription = (TextView) findViewById(R.id.tv_description);

        mTvPlay = (TextView) findViewById(R.id.tv_play);
        mTvLabel = (TextView) findViewById(R.id.tv_label);
        mTvCollection = (TextView) findViewById(R.id.tv_collection);
        mTvShare = (TextView) findViewById(R.id.tv_share);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);

        mLayoutPullUp = (LinearLayout) findViewById(R.id.layout_pull_up);
        mLayoutDisplay = (RelativeLayout) findViewById(R.id.layout_display);

        // Both presenters get a null second argument and are used here only for their API objects.
        presenter = new VideoPresenter(getActivity(), null);
        userPresenter = new UserInfoPresenter(getActivity(), null);

        // 添加评论空布局
        commentEmpty = DecorateHelper.addCommentEmptyView(getActivity());
        mLayoutCommentEmpty = (LinearLayout) commentEmpty.findViewById(R.id.layout_root);
        mLayoutCommentEmpty.setVisibility(View.GONE);

        mIvStatus = (ImageView) findViewById(R.id.iv_status);
        mLayoutStatus = (LinearLayout) findViewById(R.id.layout_status);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mLayoutPrice = (LinearLayout) findViewById(R.id.layout_price);
        mLayoutShare = (LinearLayout) findViewById(R.id.layout_share);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private void initData() {
        // The id is read again on every call, so a retry or a later onResume uses the current
        // intent.
        videoId = getIntent().getIntExtra("id", 0);
        presenter.getVideoApi().getVideoDetails(videoId).subscribe(new Subscriber<VideoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the empty label shows a fixed retry prompt if the message matches one
                // fixed string, and the raw error message otherwise. Tapping the label calls
                // initData again.
                mTvEmpty.setVisibility(View.VISIBLE);
                if ("请求超时".equals(e.getMessage())) {
                    mTvEmpty.setText("加载失败,请点击重新加载");
                } else {
                    mTvEmpty.setText(e.getMessage());
                }
                mTvEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }

            @Override
            public void onNext(VideoBean Bean) {
                // A null result only shows the empty label and leaves the previous videoBean and
                // views as they were.
                if (Bean == null) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    return;
                }else {
                    mTvEmpty.setVisibility(View.GONE);
                    videoBean = Bean;
                    bindView();
                }

            }
        });
    }

    /**
     * Fills every header label from videoBean and starts the image work. It runs again after each
     * reload, including the reload after a purchase.
     */
    private void bindView() {
        mTvTitle.setText(videoBean.getTitle());
        mTvDescription.setText(videoBean.getDescription());
        // ScrollingMovementMethod lets a long description scroll inside the TextView.
        mTvDescription.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvPlay.setText(videoBean.getPv() + "  次观看");
        // The duration goes through its String form into getTime, which puts it after the labels.
        mTvLabel.setText(videoBean.getLabels() + "  " + getTime(videoBean.getDuration() + ""));
        mTvShare.setText(videoBean.getShareCount() + "");
        mTvCollection.setText(videoBean.getFavoriteCount() + "");
        mTvComment.setText(videoBean.getCommentCount() + "");

        // Each call adds a one-shot layout listener, which reloads and blurs the cover for the
        // current videoBean.
        dynamicAdjustSize();

        // The filled or plain icon is applied to match the loaded video's favorite state.
        if (videoBean.getIsFavorite() == 1) {
            setLeftDrawable(mTvCollection, R.mipmap.ic_collection_p);
        } else {
            setLeftDrawable(mTvCollection, R.mipmap.ic_collection);
        }

        // The price and status badges appear only for priced videos. Status 0, 1 and 3 each get a
        // badge, and 2 gets the sale badge like 0. Any other status keeps the previous icon and
        // text.
        if (videoBean.getMagicCoin() > 0) {
            // 填充数值 显示
            mLayoutStatus.setVisibility(View.VISIBLE);
            mLayoutPrice.setVisibility(View.VISIBLE);
            // Free or bought videos differ only in badge here. The lock decision is made in the
            // mIvBg click handler, which uses the same status field.
            switch (videoBean.getStatus()) {
                case 0:
                case 2:
                    mIvStatus.setImageResource(R.mipmap.ic_teach_sale);
                    mTvStatus.setText("SALE");
                    break;
                case 1:
                    mIvStatus.setImageResource(R.mipmap.ic_teach_free);
                    mTvStatus.setText("限 免");
                    break;
                case 3:
                    mIvStatus.setImageResource(R.mipmap.ic_teach_pay);
                    mTvStatus.setText("已 购");
                    break;
            }
            mTvPrice.setText(videoBean.getMagicCoin() + "");
        } else {
            //不显示
            mLayoutStatus.setVisibility(View.GONE);
            mLayoutPrice.setVisibility(View.GONE);
        }

        // The share layout is hidden only when the type is exactly the string "1". A null type
        // keeps it visible.
        if (videoBean.getType() != null && videoBean.getType().equals("1")) {
            mLayoutShare.setVisibility(View.GONE);
        } else {
            mLayoutShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a dotted duration into a minutes-and-seconds style label. For example, "12.30" becomes
     * "12' 30" and then "12' 30\"" once the closing quote is appended. Input with no dot gets only
     * the trailing quote.
     */
    private String getTime(String str) {
        String s = str.replace(".", "' ");
        StringBuffer sb = new StringBuffer(s).append("\"");
        return sb.toString();
    }

    /**
     * Width and height are 0 until layout has run, so the resize waits for the global layout pass.
     */
    private void dynamicAdjustSize() {
        ViewTreeObserver vto = mLayoutDisplay.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each registration runs only
                // once, not on every later layout.
                mLayoutDisplay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The flipped blur layer and the mask are sized to match the display area. For a
                // 1080x600 area, both views become 1080x600.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mLayoutDisplay.getWidth(), mLayoutDisplay.getHeight());
                mIvBgInvert.setLayoutParams(params);
                mIvMask.setLayoutParams(params);

                // 设置背景图片
                // 设置正常背景图片
                Glide.with(getActivity()).load(videoBean.getVideoImg()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvBg);

                Glide.with(getActivity()).load(videoBean.getVideoImg()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The blur runs on an AsyncTask so that scaling and blurring stay off the
                        // UI thread. Only the last task is kept in the field.
                        try {
                            task = new BlurAsyncTask();
                            task.execute(resource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void initOnClick() {
        // Statuses 0 and 2 are the locked cases and send the user to a purchase dialog. Any other
        // status plays right away. Nothing happens before the details have loaded.
        mIvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoBean != null) {
                    if (videoBean.getStatus() != 0 && videoBean.getStatus() != 2) {
                        // 点击进行播放
                        addPvCount();
                        JCVideoPlayerStandard.startFullscreen(getActivity(), JCVideoPlayerStandard.class, videoBean.getVideoUrl(), videoBean.getTitle());
                        // The player starts full screen, and the host activity is then forced into
                        // landscape.
                        JCUtils.getAppCompActivity(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        // 进行支付
                        if (ticketCount > 0) {
                            showTickerDialog();
                        } else {
                            showPayDialog();
                        }
                    }
                }
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog();
            }
        });

        mLayoutPullUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail overlay with the blurred background. The swipe-up gesture in
                // onTouchEvent does the same thing.
                VideoDetailsDialogActivity.launch(getActivity(), videoBean, blurBmp);
            }
        });

        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same overlay, but the extra true argument opens it for comments.
                VideoDetailsDialogActivity.launch(getActivity(), videoBean, true, blurBmp);
            }
        });

        mTvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login. A logged-in tap disables the label until the request
                // ends, so repeated taps cannot send two requests.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    if (videoBean != null) {
                        mTvCollection.setEnabled(false);
                        // The local isFavorite flag picks the request: 0 adds a favorite, and
                        // anything else deletes it.
                        if (videoBean.getIsFavorite() == 0) {
                            addFavorite();
                        } else {
                            deleteFavorite();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports one view to the server without waiting. Failures are ignored and the displayed play
     * count is not changed.
     */
    public void addPvCount() {
        presenter.getVideoApi().pvCount(videoBean.getId()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * Builds a new bottom-sheet dialog on each tap. Its four targets share one click listener,
     * which tells them apart by view id.
     */
    private void ShareDialog() {
        View view = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_share, null);
        TextView mTvWXC = (TextView) view.findViewById(R.id.tv_share_circle);
        TextView mTvWX = (TextView) view.findViewById(R.id.tv_share_wx);
        TextView mTvSina = (TextView) view.findViewById(R.id.tv_share_sina);
        TextView mTvQQ = (TextView) view.findViewById(R.id.tv_share_qq);
        View.OnClickListener shareOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_share_circle:
                        // The fast-double-click check and the null videoBean check both skip
                        // sharing. The dialog is still dismissed below.
                        if (!DoubleClickUtils.isFastDoubleClick() && videoBean != null) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,
                                        videoBean.getTitle(),
                                        videoBean.getDescription(),
                                        BaseApi.SERVER_URL + "/api/share/videoShare?id=" + videoBean.getId(),
                                        videoBean.getVideoImg(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_wx:
                        if (!DoubleClickUtils.isFastDoubleClick() && videoBean != null) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.WEIXIN,
                                        "我在「魔术先生」见证奇迹:" + videoBean.getTitle() + "快来围观吧!",
                                        videoBean.getDescription(),
                                        BaseApi.SERVER_URL + "/api/share/videoShare?id=" + videoBean.getId(),
                                        videoBean.getVideoImg(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_sina:
                        if (!DoubleClickUtils.isFastDoubleClick() && videoBean != null) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.SINA,
                                        videoBean.getTitle(),
                                        videoBean.getDescription(),
                                        BaseApi.SERVER_URL + "/api/share/videoShare?id=" + videoBean.getId(),
                                        videoBean.getVideoImg(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_share_qq:
                        if (!DoubleClickUtils.isFastDoubleClick() && videoBean != null) {
                            try {
                                ShareUtils.ShareAction(getActivity(), SHARE_MEDIA.QQ,
                                        videoBean.getTitle(),
                                        videoBean.getDescription(),
                                        BaseApi.SERVER_URL + "/api/share/videoShare?id=" + videoBean.getId(),
                                        videoBean.getVideoImg(),
                                        umShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                // Runs after every branch, so any tap closes the sheet, whether or not a share
                // started.
                shareDialog.dismiss();
            }
        };
        mTvWX.setOnClickListener(shareOnClick);
        mTvSina.setOnClickListener(shareOnClick);
        mTvWXC.setOnClickListener(shareOnClick);
        mTvQQ.setOnClickListener(shareOnClick);

        shareDialog = new GearCustomDialog.Builder(getActivity()).setContentView(view).setBottomUp(true).create();
        shareDialog.show();
    }

    /**
     * Callbacks for all four targets. Only a reported success changes any counter.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The share count shown on screen is raised only after the server accepts the
            // increment. See addShareCount.
            addShareCount();
            ToastUtils.showCenter(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showCenter(getActivity(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * On success the flag, count and icon change locally, without reloading the details. For
     * example, a count of 7 becomes 8. On error only the label is re-enabled, and nothing else
     * changes.
     */
    private void addFavorite() {
        presenter.getVideoApi().addVideoFavorite(videoBean.getId() + "").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mTvCollection.setEnabled(true);
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showCenter(getActivity(), "收藏成功\n可以在我里面收藏夹中查看");
                videoBean.setIsFavorite(1);
                videoBean.setFavoriteCount(videoBean.getFavoriteCount() + 1);
                mTvCollection.setText(videoBean.getFavoriteCount() + "");
                mTvCollection.setEnabled(true);
                setLeftDrawable(mTvCollection, R.mipmap.ic_collection_p);
            }
        });
    }

    private void setLeftDrawable(TextView view, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Mirror of addFavorite. On success the flag becomes 0 and the count drops by one, for example
     * from 8 to 7.
     */
    private void deleteFavorite() {
        presenter.getVideoApi().deleteVideoFavorite(videoBean.getId() + "").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mTvCollection.setEnabled(true);
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showCenter(getActivity(), "取消收藏成功");
                videoBean.setIsFavorite(0);
                videoBean.setFavoriteCount(videoBean.getFavoriteCount() - 1);
                mTvCollection.setText(videoBean.getFavoriteCount() + "");
                mTvCollection.setEnabled(true);
                setLeftDrawable(mTvCollection, R.mipmap.ic_collection);
            }
        });
    }

    /**
     * The local share count goes up by one only when the server responds with success.
     */
    private void addShareCount() {
        presenter.getVideoApi().addShareCount(videoBean.getId() + "").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                videoBean.setShareCount(videoBean.getShareCount() + 1);
                mTvShare.setText(videoBean.getShareCount() + "");
            }
        });
    }

    /**
     * EventBus calls methods with this name on the main thread for subscribers registered with it.
     * The comment count label takes the count carried in the event.
     */
    public void onEventMainThread(CommentEvent event) {
        videoBean.setCommentCount(event.getCommentCount());
        mTvComment.setText(videoBean.getCommentCount() + "");
    }

    /**
     * 弹出支付对话框
     */
    private void showPayDialog() {
        // The dialog and its views are built once per activity and reused. The price text is set
        // only at that first build.
        if (payDialog == null) {
            payDialog = new Dialog(getActivity(), R.style.CustomDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay_video_details, null);
            mTvDialogPrice = (TextView) view.findViewById(R.id.tv_dialog_price);
            mTvMCoin = (TextView) view.findViewById(R.id.tv_Coin);
            TextView mTvReCharge = (TextView) view.findViewById(R.id.btn_recharge);
            mBtnToPay = (TextView) view.findViewById(R.id.btn_toPay);
            // 设置价格
            mTvDialogPrice.setText(videoBean.getMagicCoin() + "");

            mTvReCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both dialog buttons check login first, then a non-empty user name, and act
                    // only when both pass.
                    if (!MsXsApplication.getInstance().isLogin()) {
                        UserLoginActivity.launch(getActivity());
                    } else if (TextUtils.isEmpty(MsXsApplication.getInstance().getUserBean().getName())) {
                        UserAddNameActivity.launch(getActivity());
                    } else {
                        MineCoinRechargeActivity.launch(getActivity());
                    }
                }
            });

            mBtnToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MsXsApplication.getInstance().isLogin()) {
                        UserLoginActivity.launch(getActivity());
                    } else if (TextUtils.isEmpty(MsXsApplication.getInstance().getUserBean().getName())) {
                        UserAddNameActivity.launch(getActivity());
                    } else {
                        int price = videoBean.getMagicCoin();
                        // The balance check uses the last fetched balance. For a price of 30, a
                        // balance of 25 shows the low-balance toast and sends nothing, and a
                        // balance of 30 proceeds.
                        if (price <= mMCoinTotal) {
                            if (videoBean != null) {
                                payProduct(videoBean.getId() + "", videoBean.getSequence());
                            }
                        } else {
                            ToastUtils.showshort(getActivity(), "您的魔币不足,请先充值.");
                        }
                    }
                }
            });

            payDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            payDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
            payDialog.setCanceledOnTouchOutside(true);
        }
        // The balance label is refreshed on every show, so it reflects the most recent
        // getMCoinTotal result.
        setMCoin(mMCoinTotal);
        payDialog.show();
    }

    /**
     * 显示使用教学劵对话框
     */
    private void showTickerDialog() {
        // Built lazily and reused, like payDialog. The ticket count label is rewritten on every
        // show.
        if (ticketDialog == null) {
            ticketDialog = new Dialog(getActivity(), R.style.CustomDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ticket_video_details, null);
            ticketDialog.setContentView(view);
            mTicketCount = (TextView) view.findViewById(R.id.tv_ticket_count);
            mBtnUseTicket = (TextView) view.findViewById(R.id.btn_use_ticket);
            mBtnUseTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MsXsApplication.getInstance().isLogin()) {
                        UserLoginActivity.launch(getActivity());
                    } else if (TextUtils.isEmpty(MsXsApplication.getInstance().getUserBean().getName())) {
                        UserAddNameActivity.launch(getActivity());
                    } else {
                        payProductByTicket(videoBean.getId() + "");
                    }
                }
            });
            // Called after the earlier setContentView, so this call sets the content with
            // full-width, wrap-content layout parameters.
            ticketDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ticketDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
            ticketDialog.setCanceledOnTouchOutside(true);
        }
        mTicketCount.setText("我的教学劵:" + ticketCount + "张");
        ticketDialog.show();
    }

    private void getMCoinTotal() {
        // Skipped for guests, so mMCoinTotal and ticketCount keep their last values, which start
        // at 0. Errors are ignored and also keep the previous values.
        if (MsXsApplication.getInstance().isLogin()) {
            userPresenter.getUserApi().getCoin("").subscribe(new Subscriber<MCoinBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MCoinBean coin) {
                    // The balance goes through its String form and is parsed as an int.
                    mMCoinTotal = Integer.valueOf(coin.getUsableMagicCoin() + "");
                    ticketCount = coin.getTeachingCouponQty();
                }
            });
        }
    }

    private void setMCoin(int mCoin) {
        // Puts the balance into the string resource's format placeholder as text.
        mTvMCoin.setText(String.format(getResources().getString(R.string.string_coin), mCoin + ""));
    }

    /**
     * The pay button is disabled and relabeled while the request runs, so a second tap cannot send
     * another payment.
     */
    private void payProduct(final String videoId, String sequence) {
        mBtnToPay.setEnabled(false);
        mBtnToPay.setText("正在支付中");
        presenter.getVideoApi().payVideo(videoId, sequence).subscribe(new Subscriber<VideoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showshort(getActivity(), "支付失败,请重新支付");
                mBtnToPay.setText("确定支付");
                mBtnToPay.setEnabled(true);
            }

            @Override
            public void onNext(VideoBean bean) {
                mBtnToPay.setText("确定支付");
                ToastUtils.showshort(getActivity(), "支付成功");
                // After success, the details and the balance are fetched again, so the badge, lock
                // state and coin label follow the server. Other screens hear about the purchase
                // through a TeachEvent carrying the numeric video id.
                initData();
                getMCoinTotal();
                // videoId arrives as the String form of the int id, so Integer.valueOf turns it
                // back into the same int.
                EventBus.getDefault().post(new TeachEvent(true, 3, Integer.valueOf(videoId)));
                payDialog.dismiss();
                mBtnToPay.setEnabled(true);
            }
        });
    }

    /**
     * Same flow as payProduct but uses a ticket. One difference: on error this dialog is also
     * dismissed, while payProduct leaves its dialog open.
     */
    private void payProductByTicket(final String videoId) {
        mBtnUseTicket.setEnabled(false);
        mBtnUseTicket.setText("正在抵用中");
        presenter.getVideoApi().buyProductByTicket(videoId).subscribe(new Subscriber<TicketBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mBtnUseTicket.setText("确定抵用");
                mBtnUseTicket.setEnabled(true);
                ticketDialog.dismiss();
                ToastUtils.showshort(getActivity(), "抵用失败,请重新抵用");
            }

            @Override
            public void onNext(TicketBean ticketBean) {
                mBtnUseTicket.setText("确定抵用");
                ToastUtils.showshort(getActivity(), "抵用成功");
                initData();
                getMCoinTotal();
                EventBus.getDefault().post(new TeachEvent(true, 3, Integer.valueOf(videoId)));
                ticketDialog.dismiss();
                mBtnUseTicket.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player handled the key itself. Only otherwise does
        // the activity handle back.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Any open pay dialog is closed, and all players are released before the screen leaves the
        // foreground.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        JCVideoPlayer.releaseAllVideos();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Both bitmaps are recycled and cleared when the activity is destroyed. blurBmp is static,
        // so this also clears the value read by later launches of the detail overlay.
        if (resizeBmp != null && !resizeBmp.isRecycled()) {
            resizeBmp.recycle();
            System.gc();
            resizeBmp = null;
        }
        if (blurBmp != null && !blurBmp.isRecycled()) {
            blurBmp.recycle();
            System.gc();
            blurBmp = null;
        }
        super.onDestroy();
    }

    /**
     * Takes the loaded cover bitmap, shrinks it, blurs it and shows the result upside down behind
     * the content.
     */
    private class BlurAsyncTask extends AsyncTask<Bitmap, String, Bitmap> {

        @Override
        protected Bitmap doInBackground(Bitmap... mHashMapsData) {
            Matrix matrix = new Matrix();
            // Scales both sides to 0.6. For example, a 1000x600 cover becomes 600x360, which cuts
            // the pixels the blur must process.
            matrix.postScale(0.6f, 0.6f);
            //按比例缩小图片
            resizeBmp = Bitmap.createBitmap(mHashMapsData[0], 0, 0, mHashMapsData[0].getWidth(), mHashMapsData[0].getHeight(), matrix, true);

            Bitmap bitmap = GaussianBlur.blur(resizeBmp, 234);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // isDestroyed exists only from API 17, so older devices check isFinishing instead.
            // Either way, the view is left alone once the activity is going away.
            if (Build.VERSION.SDK_INT >= 17) {
                if (!getActivity().isDestroyed()) {
                    mIvBgInvert.setImageBitmap(bitmap);
                    // A negative vertical scale flips the blurred image top to bottom.
                    mIvBgInvert.setScaleY(-1f);
                }
            } else {
                if (!getActivity().isFinishing()) {
                    mIvBgInvert.setImageBitmap(bitmap);
                    mIvBgInvert.setScaleY(-1f);
                }
            }
            // Stored even when the view was not updated, so blurBmp always holds the latest blur
            // result.
            blurBmp = bitmap;
        }
    }

    /**
     * Y positions of the touch's down and up events, in pixels, used only by onTouchEvent.
     */
    private int activityStartY;
    private int activityMoveY;

    /**
     * Gets only touches that no child view consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activityStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                activityMoveY = (int) event.getY();
                // An upward swipe of more than 100 pixels opens the overlay. For example, down at
                // 800 and up at 650 gives 150, which opens it, while up at 720 gives 80, which
                // does nothing.
                if (activityStartY - activityMoveY > 100) {
                    VideoDetailsDialogActivity.launch(getActivity(), videoBean, blurBmp);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
