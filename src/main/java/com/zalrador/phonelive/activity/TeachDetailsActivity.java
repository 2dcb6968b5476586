/*
 * Shows one teaching video's detail screen: a player with a pay mask, a header with title, labels,
 * price badge and recommended videos, a paged comment list, and a bottom bar for favorite, share
 * and comment. onInitialize builds the views and listeners once. onResume, login events and each
 * successful purchase call initData, which reloads the details into onTeachDetails through
 * TeachPresenter and restarts comments at page 1, while getMCoinTotal refreshes the coin balance
 * and ticket count. For status 0 or 2, the pay buttons open the ticket dialog when ticketCount is
 * above zero and the coin dialog otherwise. After a purchase, mEndPosition carries the playback
 * position across the reload so playback can resume.
 */
package com.zalrador.phonelive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CommentAdapter;
import com.zalrador.phonelive.adapter.TeachDetailsRdAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CommentBean;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.bean.TeachBean;
import com.zalrador.phonelive.bean.TicketBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.hepler.DecorateHelper;
import com.zalrador.phonelive.hepler.ShareDialogManger;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.TeachPresenter;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.presenter.VideoPresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCPlayerStatusListener;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.GaussianBlur;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.NoScrollListView;
import z.ld.utils.widget.XListView;

/**
 * 教学视频详情页面
 */
public class TeachDetailsActivity extends BaseActivity implements TeachPresenter.TeachView {

    private TextView mTvTitle;
    private TextView mTvDescription;
    private XListView mXListView;
    private NoScrollListView mNscListView;

    /**
     * Id of the video being shown, read again from the current intent on every initData call.
     */
    private int videoId;

    //creat大图布局控件
    private ImageView mIvMask;
    private ImageView mIvPlay;
    private ImageView mIvBack;
    private RelativeLayout mLayoutBigImg;
    private JCVideoPlayerStandard mVideoPlayer;
    /**
     * Player container received in Fullscreen on zoom-in; it is kept so the overlay can be removed
     * from the same parent on zoom-out or on reload.
     */
    private ViewGroup root;
    /**
     * Overlay holding the full-screen pay button; a new one is inflated on each zoom-in.
     */
    private View FullViewGroup;


    //creat底部功能控件
    private ImageView mIvFavorite;//收藏
    private TextView mTvFavorite;//收藏次数
    private RelativeLayout mLayoutFavorite;//底部view
    private ImageView mIvShare;//分享
    private TextView mTvShare;//所有分享
    private RelativeLayout mLayoutShare;
    private ImageView mIvComment;//创建评论图标
    private TextView mTvComment;
    private RelativeLayout mLayoutComment;
    private TextView mTvInput;//评论框点击跳转


    private TeachDetailsRdAdapter detailsRdAdapter;//无框listView（相关推荐）


    //status
    private ImageView mIvStatus;
    private TextView mTvStatus;
    private LinearLayout mLayoutStatus;
    private TextView mTvLevel;
    private TextView mTvLabel;//标签
    private TextView mTvPrice;
    private LinearLayout mLayoutPrice;
    private TextView mTvPlay;//观看次数

    private TeachPresenter teachPresenter;


    /**
     * Playback position to resume from after a purchase; 0 means nothing to resume. It is set by
     * playComplete or savePlayingPosition and is consumed and reset in onTeachDetails.
     */
    private int mEndPosition;

    private CommentAdapter commentAdapter;//评论的adapter

    private ShareDialogManger shareDialogManger;

    private TextView mTvPayTeach;
    private TextView mBtnPay;

    private FrameLayout mLayoutMaskPay;

    //编辑评论
    private Dialog inputDialog;
    private TextView mDialogTitle;
    private TextView mBtnInput;
    private EditText mEdtInput;
    private Dialog payDialog;//支付弹出框
    private TextView mTvDialogPrice;
    private TextView mBtnToPay;

    //视频
    private TeachBean mTeachBean;
    /**
     * Comment page to request next; 1 restarts the list and values above 1 append.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private VideoPresenter presenter;
    private RelativeLayout footlayout;

    private Dialog ticketDialog;//使用教学券的dialog
    private TextView mTicketCount;
    private TextView mBtnUseTicket;

    /**
     * Teaching tickets the user holds, from getMCoinTotal; a value above 0 makes the pay buttons
     * offer the ticket dialog instead of coin payment.
     */
    private int ticketCount = 0;//教学券数量

    /**
     * Usable coin balance from getMCoinTotal, compared with the video price before paying.
     */
    private int mMCoinTotal;
    private UserInfoPresenter userPresenter;

    private LinearLayout mLayoutCommentEmpty;
    private View commentEmpty;

    private TextView mTvPayTeachFull;

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP reuses or recreates an
     * existing instance above which other activities are dropped; the id travels as the "videoId"
     * extra that initData reads.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, TeachDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("videoId", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teach_details;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // The activity draws its own back button over the player, so the shared head bar and its
        // line are hidden.
        getHeadBarView().setVisibility(View.GONE);
        mTopLine.setVisibility(View.GONE);
        initViews();
        initOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details and comments reload on every resume, so returning from login, recharge or
        // another video shows current purchase state and counts.
        initData();
        getMCoinTotal();
    }

    public void initViews() {
        // VideoPresenter is built without a view and only supplies the video API for comments,
        // favorites, shares and purchases; TeachPresenter delivers details back through
        // onTeachDetails.
        presenter = new VideoPresenter(getActivity(), null);
        teachPresenter = new TeachPresenter(getActivity(), this);
        userPresenter = new UserInfoPresenter(getActivity(), this);
        commentAdapter = new CommentAdapter(getActivity());
        detailsRdAdapter = new TeachDetailsRdAdapter(getActivity());

        //播放器
        mVideoPlayer = (JCVideoPlayerStandard) findViewById(R.id.videoPlayer);
        mVideoPlayer.setShowZoom(true);
        mVideoPlayer.setShowTop(false);
        mVideoPlayer.widthRatio = 0;
        mVideoPlayer.heightRatio = 0;

        mTvPayTeach = (TextView) findViewById(R.id.tv_pay_teach);
        mBtnPay = (TextView) findViewById(R.id.btn_pay);
        mLayoutMaskPay = (FrameLayout) findViewById(R.id.layout_mask_pay);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mLayoutBigImg = (RelativeLayout) findViewById(R.id.layout_big_img);
        mIvMask = (ImageView) findViewById(R.id.iv_mask);

        //列表
        mXListView = (XListView) findViewById(R.id.XListView);
        mTvInput = (TextView) findViewById(R.id.tv_input);
        mIvFavorite = (ImageView) findViewById(R.id.iv_favorite);
        mTvFavorite = (TextView) findViewById(R.id.tv_favorite);
        mLayoutFavorite = (RelativeLayout) findViewById(R.id.layout_favorite);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mTvShare = (TextView) findViewById(R.id.tv_share);
        mLayoutShare = (RelativeLayout) findViewById(R.id.layout_share);
        mIvComment = (ImageView) findViewById(R.id.iv_comment);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mLayoutComment = (RelativeLayout) findViewById(R.id.layout_comment);


        // Pull-to-refresh is off; the list only pages forward through onLoadMore.
        mXListView.setPullRefreshEnable(false);
        // Header order is the detail head view, then the empty-comments view, then the comment
        // rows, then the bottom logo footer.
        mXListView.addHeaderView(addHeadView(), null, false);
        mXListView.addHeaderView(addEmptyView(), null, false);
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setAdapter(commentAdapter);

        shareDialogManger = new ShareDialogManger(getActivity());


    }

    /**
     * Inflates the header with status, price, title and description, and the non-scrolling list of
     * recommended videos, keeping references that onTeachDetails fills.
     */
    private View addHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_teach_details_head, null);
        mIvStatus = (ImageView) view.findViewById(R.id.iv_status);
        mTvStatus = (TextView) view.findViewById(R.id.tv_status);
        mLayoutStatus = (LinearLayout) view.findViewById(R.id.layout_status);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvLabel = (TextView) view.findViewById(R.id.tv_label);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mLayoutPrice = (LinearLayout) view.findViewById(R.id.layout_price);
        mTvDescription = (TextView) view.findViewById(R.id.tv_description);
        mTvLevel = (TextView) view.findViewById(R.id.tv_level);
        mTvPlay = (TextView) view.findViewById(R.id.tv_play);
        mNscListView = (NoScrollListView) view.findViewById(R.id.nsc_listView);
        mNscListView.setAdapter(detailsRdAdapter);
        return view;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes the next initData read the new videoId, and clearing
        // mEndPosition keeps a position saved for the previous video from being applied to this
        // one.
        setIntent(intent);
        mEndPosition = 0;
    }

    private void initData() {
        // getExtras() is assumed non-null here, since every launch path shown puts "videoId".
        videoId = getIntent().getExtras().getInt("videoId");
        teachPresenter.getTeachDetails(videoId);
        pageNumber = 1;
        getCommentList();
    }

    /**
     * Requests comment page pageNumber of pageSize entries for videoId and updates the adapter,
     * the empty view and load-more state from the result.
     */
    private void getCommentList() {
        presenter.getVideoApi().getVideoCommentList("" + videoId, "", "" + pageNumber, "" + pageSize)
                .subscribe(new Subscriber<BaseListBean<CommentBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is rolled back so the next load-more asks for the same page
                        // again; page 1 is never lowered.
                        if (pageNumber > 1) pageNumber--;
                        mXListView.stopViews();
                    }

                    @Override
                    public void onNext(BaseListBean<CommentBean> commentBeanBaseListBean) {
                        // On the first page the list is replaced: a non-empty result hides the
                        // empty view, and an empty one clears the adapter and shows it.
                        if (pageNumber == 1) {
                            if (!commentBeanBaseListBean.getList().isEmpty()) {
                                mLayoutCommentEmpty.setVisibility(View.GONE);
                                commentAdapter.setList(commentBeanBaseListBean.getList());
                                // A short first page ends paging: with pageSize 10, 8 or fewer
                                // comments show the footer logo, while 9 or 10 enable load-more.
                                if (commentBeanBaseListBean.getList().size() < pageSize - 1) {
                                    hideFootView(View.VISIBLE);
                                } else {
                                    mXListView.setPullLoadEnable(true);
                                }
                            } else {
                                commentAdapter.setList(new ArrayList<CommentBean>());
                                mLayoutCommentEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages append; an empty page shows the footer and turns
                            // load-more off.
                            if (commentBeanBaseListBean.getList().size() != 0) {
                                commentAdapter.addList(commentBeanBaseListBean.getList());
                            } else {
                                hideFootView(View.VISIBLE);
                                mXListView.setPullLoadEnable(false);
                            }
                        }
                        mXListView.stopViews();
                    }
                });
    }


    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and getCommentList steps it back if the
                // request fails.
                pageNumber++;
                getCommentList();
            }
        });
        mVideoPlayer.setPlayerStatusListener(new JCPlayerStatusListener() {
            @Override
            public void playProgress(int currentPosition, int position) {
                LogUtils.e("播放的progress：", "" + currentPosition);
                if (currentPosition == 0) return;
                if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                    JCVideoPlayerManager.getCurrentJcvd().setEnable(true);
                }

            }

            @Override
            public void showControlUi(boolean isShow) {
                if (isShow) {
                    // Arguments map to maskPay, startBtn, rightPay and fullBtn: visible controls
                    // show only the start button, hidden controls show the side and full-screen
                    // pay buttons.
                    setAllControlsVisible(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                } else {
                    setAllControlsVisible(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                }

            }

            @Override
            public void playStart() {
                mIvPlay.setVisibility(View.GONE);
                mVideoPlayer.thumbImageView.setEnabled(true);
            }

            @Override
            public void playComplete() {
                // On completion the full duration becomes the resume position, so
                // savePlayingPosition keeps it and a purchase after the end resumes at the end. If
                // the player throws, 0 means no resume.
                try {
                    if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                        mEndPosition = JCVideoPlayerManager.getCurrentJcvd().getDuration();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mEndPosition = 0;
                }
                mIvPlay.setVisibility(View.VISIBLE);
                // A finished video shows the play icon and the pay mask over the player.
                setAllControlsVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }

            @Override
            public void Fullscreen(ViewGroup root, boolean isZoom) {
                // On zoom-in an overlay with its own pay button is added to the player's root,
                // with the same status check and ticket-or-coin choice as the other pay buttons;
                // on zoom-out that overlay is removed from the saved root.
                if (isZoom) {
                    TeachDetailsActivity.this.root = root;
                    FullViewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.view_mask_teach_pay_match, null);
                    mTvPayTeachFull = (TextView) FullViewGroup.findViewById(R.id.tv_pay_teach_full);
                    mTvPayTeachFull.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mTeachBean != null && (mTeachBean.getStatus() == 0 || mTeachBean.getStatus() == 2)) {
                                if (ticketCount > 0) {
                                    showTickerDialog();
                                } else {
                                    showPayDialog();
                                }
                            }
                        }
                    });
                    root.addView(FullViewGroup);

                } else {
                    TeachDetailsActivity.this.root.removeView(FullViewGroup);
                }
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting needs a login; otherwise the login screen opens instead of the input
                // dialog.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    showInputDialog();
                }
            }
        });
        mLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTeachBean != null) {
                    // The share link is the server's share endpoint with the video id appended,
                    // sent with the title, description and cover image; umShareListener counts the
                    // share when it succeeds.
                    shareDialogManger.ShareDialog(BaseApi.SERVER_URL + "/api/share/videoShare?id=" + mTeachBean.getId(), mTeachBean.getTitle(), mTeachBean.getDescription(), mTeachBean.getVideoImg(), umShareListener);
                }
            }
        });
        mLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the list to position 3, counting header views, to bring the comment area
                // to the top.
                mXListView.setSelectionFromTop(3, 0);
            }
        });
        // Passing null still makes the mask clickable, so it takes taps and keeps them from
        // reaching the player under it.
        mLayoutMaskPay.setOnClickListener(null);//消除MaskPay布局的点击事件
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else if (mTeachBean != null && (mTeachBean.getStatus() == 0 || mTeachBean.getStatus() == 2)) {
                    if (ticketCount > 0) {
                        showTickerDialog();
                    } else {
                        showPayDialog();
                    }
                }
            }
        });
        mTvPayTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else if (mTeachBean != null && (mTeachBean.getStatus() == 0 || mTeachBean.getStatus() == 2)) {
                    if (ticketCount > 0) {
                        showTickerDialog();
                    } else {
                        showPayDialog();
                    }
                }
            }
        });

        mIvFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                } else {
                    if (mTeachBean != null) {
                        // The icon is disabled while the request runs so repeated taps cannot send
                        // overlapping add or delete calls; both callbacks of each request enable
                        // it again.
                        mIvFavorite.setEnabled(false);
                        // isFavorite 0 means not yet favorited, so the tap adds; any other value
                        // removes.
                        if (mTeachBean.getIsFavorite() == 0) {
                            addFavorite();
                        } else {
                            deleteFavorite();
                        }
                    }
                }

            }
        });

        mNscListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped recommendation through launch, which delivers the new id to
                // this screen.
                launch(getActivity(), ((TeachBean) detailsRdAdapter.getItem(position)).getId());
            }
        });
    }

    @Override
    protected void onPause() {
        // The pay dialog is closed and every player released, so nothing keeps playing or stays
        // open while the screen is in the background.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    //显示隐藏控件
    public void setAllControlsVisible(int maskPay, int startBtn, int rightPay, int fullBtn) {

        mVideoPlayer.startButton.setVisibility(startBtn);
        if (mTeachBean != null && (mTeachBean.getStatus() == 0 || mTeachBean.getStatus() == 2)) {
            mLayoutMaskPay.setVisibility(maskPay);
            mTvPayTeach.setVisibility(rightPay);
            if (mTvPayTeachFull != null) mTvPayTeachFull.setVisibility(fullBtn);
        } else {
            mLayoutMaskPay.setVisibility(View.GONE);
            mTvPayTeach.setVisibility(View.GONE);
            if (mTvPayTeachFull != null)
                mTvPayTeachFull.setVisibility(View.GONE);
        }


    }

    /**
     * Builds a new bottom dialog on each call with the video title as heading. Blank or
     * whitespace-only text is rejected with a toast, and the send button stays disabled until
     * addComment finishes.
     */
    public void showInputDialog() {
        // details not loaded yet
        if (mTeachBean == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input, null);
        mDialogTitle = (TextView) view.findViewById(R.id.tv_title);
        mBtnInput = (TextView) view.findViewById(R.id.btn_input);
        mEdtInput = (EditText) view.findViewById(R.id.edt_input);

        inputDialog = new GearCustomDialog.Builder(getActivity())
                .setContentView(view)
                .setBottomUp(true)
                .create();
        inputDialog.show();

        mDialogTitle.setText(mTeachBean.getTitle());
        mBtnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEdtInput.getText().toString();
                if (TextUtils.isEmpty(s) || s.trim().length() == 0) {
                    ToastUtils.showshort(getActivity(), "请输入评论内容");
                } else {
                    mBtnInput.setEnabled(false);
                    addComment(mTeachBean.getTitle(), s);
                }
            }
        });
    }

    /**
     * The empty-comments view starts hidden and is shown only when page 1 returns no comments.
     */
    private View addEmptyView() {
        commentEmpty = DecorateHelper.addCommentEmptyView(getActivity());
        mLayoutCommentEmpty = (LinearLayout) commentEmpty.findViewById(R.id.layout_root);
        mLayoutCommentEmpty.setPadding((int) getResources().getDimension(R.dimen.dimen_15), 0, (int) getResources().getDimension(R.dimen.dimen_15), 0);
        mLayoutCommentEmpty.setVisibility(View.GONE);
        return commentEmpty;
    }


    /**
     * Turns the duration's decimal form into minutes and seconds marks: "12.30" becomes "12'
     * 30\"". A value without a dot gets only the trailing mark.
     */
    private String getTime(String timems) {
        String s = timems.replace(".", "\' ");
        StringBuffer sb = new StringBuffer(s).append(("\""));
        return sb.toString();

    }

    private void showPayDialog() {

        // The dialog is built once. The price text and the coin balance are refreshed on every
        // show.
        if (payDialog == null) {
            payDialog = new Dialog(getActivity(), R.style.CustomDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay_video_details, null);
            mTvDialogPrice = (TextView) view.findViewById(R.id.tv_dialog_price);
            mTvMCoin = (TextView) view.findViewById(R.id.tv_Coin);
            TextView mTvReCharge = (TextView) view.findViewById(R.id.btn_recharge);
            mBtnToPay = (TextView) view.findViewById(R.id.btn_toPay);


            // Recharge needs a login, then a user name set, before the coin recharge screen opens.
            mTvReCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        // The price is compared with the balance from getMCoinTotal: a 50-coin
                        // video with 30 coins available shows the not-enough-coins toast and sends
                        // nothing.
                        int price = mTeachBean.getMagicCoin();//商品所需要的魔币
                        if (price <= mMCoinTotal) {
                            if (mTeachBean != null)
                                payProduct("" + mTeachBean.getId(), mTeachBean.getSequence());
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
        mTvDialogPrice.setText("" + mTeachBean.getMagicCoin());
        setMCoin(mMCoinTotal);
        payDialog.show();
    }

    /**
     * Disables the pay button while the request runs. On success the position is saved, full
     * screen is left, the player is disabled until progress resumes, the screen reloads, the
     * balance refreshes and a TeachEvent with status 3 and the id is posted. On failure the button
     * is restored and the full-screen pay button is hidden.
     */
    private void payProduct(final String videoId, final String sequence) {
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
                if (mTvPayTeachFull != null)
                    mTvPayTeachFull.setVisibility(View.GONE);
            }

            @Override
            public void onNext(VideoBean bean) {
                mBtnToPay.setText("确定支付");
                ToastUtils.showshort(getActivity(), "支付成功");
                savePlayingPosition();//保存播放位置、退出全屏、关闭JCdiv
                JCVideoPlayer.backPress();
                if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                    JCVideoPlayerManager.getCurrentJcvd().setEnable(false);
                }
                initData();
                getMCoinTotal();
                EventBus.getDefault().post(new TeachEvent(true, 3, Integer.valueOf(videoId)));
                payDialog.dismiss();
                mBtnToPay.setEnabled(true);
            }
        });
    }

    /**
     * Built once and reused; only the ticket count text changes between shows. Using a ticket
     * needs a login and a user name.
     */
    private void showTickerDialog() {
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
                        payProductByTicket("" + mTeachBean.getId());
                    }

                }
            });
            ticketDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ticketDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
            ticketDialog.setCanceledOnTouchOutside(true);
        }
        mTicketCount.setText("我的教学劵:" + ticketCount + "张");
        ticketDialog.show();
    }

    /**
     * Mirrors payProduct for ticket redemption; the ticket dialog is dismissed on both success and
     * failure, and on success the same TeachEvent is posted.
     */
    private void payProductByTicket(final String id) {
        mBtnUseTicket.setEnabled(false);
        mBtnUseTicket.setText("正在抵用中");
        presenter.getVideoApi().buyProductByTicket(id).subscribe(new Subscriber<TicketBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mBtnUseTicket.setText("确定抵用");
                mBtnUseTicket.setEnabled(true);
                ticketDialog.dismiss();
                ToastUtils.showshort(getActivity(), "抵用失败,请重新抵用");
                if (mTvPayTeachFull != null)
                    mTvPayTeachFull.setVisibility(View.GONE);
            }

            @Override
            public void onNext(TicketBean stuTicketBean) {
                mBtnUseTicket.setText("确定抵用");
                ToastUtils.showshort(getActivity(), "抵用成功");
                savePlayingPosition();//保存播放位置、退出全屏、关闭JCdiv
                JCVideoPlayer.backPress();
                if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                    JCVideoPlayerManager.getCurrentJcvd().setEnable(false);
                }
                initData();
                getMCoinTotal();
                EventBus.getDefault().post(new TeachEvent(true, 3, Integer.valueOf(id)));
                ticketDialog.dismiss();
                mBtnUseTicket.setEnabled(true);
            }
        });
    }


    /**
     * Captures the current position only when none is held, so a duration saved by playComplete is
     * kept. A player error leaves 0, which means no resume.
     */
    private void savePlayingPosition() {

        if (mEndPosition == 0) {
            try {
                if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                    mEndPosition = JCVideoPlayerManager.getCurrentJcvd().getCurrentPositionWhenPlaying();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mEndPosition = 0;
            }
        }
    }

    /**
     * Builds a blurred backdrop from the cover when the server sends no blurred image.
     */
    private class BlurAsyncTask extends AsyncTask<Bitmap, String, Bitmap> {

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            //图片缩放比例
            final float BITMAP_SCALE = 0.6f;
            //模糊度
            final float BLUR_RADIUS = 234f;

            // 将缩小后的图片做为预渲染的图片
            Matrix matrix = new Matrix();
            // Scaling to 0.6 shrinks a 1000x600 cover to 600x360 before blurring, which lowers the
            // cost of the large-radius blur.
            matrix.postScale(BITMAP_SCALE, BITMAP_SCALE);
            Bitmap inputBitmap = Bitmap.createBitmap(params[0], 0, 0, params[0].getWidth(), params[0].getHeight(), matrix, true);

            return GaussianBlur.blur(inputBitmap, BLUR_RADIUS);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // isDestroyed only exists from API 17, so older devices check isFinishing instead;
            // either way a closed screen does not get the bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!getActivity().isDestroyed()) {
                    mIvMask.setImageBitmap(bitmap);
                    // The blurred image is flipped vertically when shown.
                    mIvMask.setScaleY(-1);
                }
            } else {
                if (!getActivity().isFinishing()) {
                    mIvMask.setImageBitmap(bitmap);
                    mIvMask.setScaleY(-1);
                }
            }
        }
    }

    /**
     * Only a completed share reaches addShareCount; start, error and cancel do nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            addShareCount();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void addShareCount() {
        // The local share count goes up by one only after the server accepts the share, then the
        // label is redrawn.
        presenter.getVideoApi().addShareCount("" + mTeachBean.getId()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                ToastUtils.showshort(getActivity(), "分享成功");
                mTeachBean.setShareCount(mTeachBean.getShareCount() + 1);
                setShareNumber();
            }
        });
    }

    private TextView mTvMCoin;

    private void setMCoin(int mMCoinTotal) {
        // Fills the coin line of the pay dialog from a string resource with the balance as its
        // argument.
        mTvMCoin.setText(String.format(getResources().getString(R.string.string_coin), "" + mMCoinTotal));
    }

    private void getMCoinTotal() {
        // Skipped when logged out, so the balance and ticket count keep their last values,
        // starting at 0.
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
                    // The balance is parsed from its string form; a non-integer value would throw
                    // inside onNext.
                    mMCoinTotal = Integer.valueOf("" + coin.getUsableMagicCoin());
                    ticketCount = coin.getTeachingCouponQty();
                }
            });
        }
    }

    private void addFavorite() {
        presenter.getVideoApi().addVideoFavorite("" + mTeachBean.getId()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIvFavorite.setEnabled(true);
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showCenter(getActivity(), "收藏成功\n可以在我里面收藏夹中查看");
                // The favorite flag and count are changed locally after the server confirms, so no
                // full reload is needed.
                mTeachBean.setIsFavorite(1);
                mTeachBean.setFavoriteCount(mTeachBean.getFavoriteCount() + 1);
                setFavoriteNumber();
                mIvFavorite.setEnabled(true);
            }
        });
    }

    private void deleteFavorite() {
        presenter.getVideoApi().deleteVideoFavorite("" + mTeachBean.getId()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIvFavorite.setEnabled(true);
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showCenter(getActivity(), "取消收藏成功");
                // Removing lowers the local count by one and clears the flag before redrawing.
                mTeachBean.setIsFavorite(0);
                mTeachBean.setFavoriteCount(mTeachBean.getFavoriteCount() - 1);
                setFavoriteNumber();
                mIvFavorite.setEnabled(true);
            }
        });
    }


    /**
     * A zero share count hides the number altogether.
     */
    private void setShareNumber() {
        if (mTeachBean.getShareCount() > 0) {
            mTvShare.setText("" + mTeachBean.getShareCount());
            mTvShare.setVisibility(View.VISIBLE);
        } else {
            mTvShare.setVisibility(View.GONE);
        }
    }

    /**
     * A count above 0 shows the number and picks the filled icon when isFavorite is 1. A count of
     * 0 keeps the label's space with INVISIBLE and always shows the outline icon.
     */
    private void setFavoriteNumber() {
        if (mTeachBean.getFavoriteCount() > 0) {
            mTvFavorite.setText("" + mTeachBean.getFavoriteCount());
            mTvFavorite.setVisibility(View.VISIBLE);
            if (mTeachBean.getIsFavorite() == 1) {
                mIvFavorite.setImageResource(R.mipmap.ic_teach_favorite_p);
            } else {
                mIvFavorite.setImageResource(R.mipmap.ic_teach_favorite);
            }
        } else {
            mTvFavorite.setVisibility(View.INVISIBLE);
            mIvFavorite.setImageResource(R.mipmap.ic_teach_favorite);
        }
    }

    /**
     * A zero comment count hides the number, as with shares.
     */
    private void setCommentNumber() {
        if (mTeachBean.getCommentCount() > 0) {
            mTvComment.setText("" + mTeachBean.getCommentCount());
            mTvComment.setVisibility(View.VISIBLE);
        } else {
            mTvComment.setVisibility(View.GONE);
        }
    }


    //填充视频详情
    @Override
    public void onTeachDetails(final TeachBean teachBean) {

        // Stored first because the click handlers, dialogs and setAllControlsVisible all read it.
        mTeachBean = teachBean;
        mTvTitle.setText(teachBean.getTitle());
        mTvDescription.setText(teachBean.getDescription());
        // Level 0 hides the level tag.
        mTvLevel.setVisibility(teachBean.getLevel() == 0 ? View.GONE : View.VISIBLE);
        mTvLevel.setText(StringUtils.getLevel(teachBean.getLevel()));
        mTvLabel.setText(teachBean.getLabels() + "  " + getTime("" + teachBean.getDuration()));
        mTvPlay.setText(teachBean.getPv() + "  次观看");
        // The player is set up again with the URL on every reload.
        mVideoPlayer.setUp(teachBean.getVideoUrl()
                , 1, teachBean.getTitle());

        Glide.with(getActivity()).load(teachBean.getVideoImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mVideoPlayer.thumbImageView.setImageBitmap(resource);
                // A blurred image URL from the server is loaded directly; without one,
                // BlurAsyncTask blurs the cover locally.
                if (TextUtils.isEmpty(teachBean.getGaussianBlur())) {
                    TeachDetailsActivity.BlurAsyncTask task = new TeachDetailsActivity.BlurAsyncTask();
                    task.execute(resource);
                } else {
                    Glide.with(getActivity()).load(teachBean.getGaussianBlur()).into(mIvMask);
                }

            }
        });
        // Resume path after a purchase. payProduct or payProductByTicket records mEndPosition and
        // then reloads the details; once the server reports status 3, the saved position is
        // written for this URL and playback starts from it. mEndPosition is then reset, so later
        // reloads do not resume again.
        if (mEndPosition != 0 && teachBean.getStatus() == 3) {
            JCUtils.saveProgress(getActivity(), teachBean.getVideoUrl(), mEndPosition);//保存播放位置
            mVideoPlayer.startPlayLogic();
            mVideoPlayer.thumbImageView.setEnabled(false);
            mEndPosition = 0;
        }


        // The special entry is handed to the adapter only when there are recommendations; the list
        // is set either way.
        if (!teachBean.getRecommendList().isEmpty()) {
            if (teachBean.getSpecial() != null) {
                detailsRdAdapter.setSpecial(teachBean.getSpecial());
            }

        }
        detailsRdAdapter.setList(teachBean.getRecommendList());
        // A price of 0 hides both the status badge and the price. Status 2 shows the sale badge
        // like 0.
        if (teachBean.getMagicCoin() > 0) {
            mLayoutStatus.setVisibility(View.VISIBLE);
            mLayoutPrice.setVisibility(View.VISIBLE);
            switch (teachBean.getStatus()) {
                case 0:
                case 2:
                    mIvStatus.setImageResource(R.mipmap.ic_teach_sale);
                    mTvStatus.setText("SALE");
                    break;
                case 1:
                    mIvStatus.setImageResource(R.mipmap.ic_teach_free);
                    mTvStatus.setText("免\t费");
                    break;
                case 3:
                    mIvStatus.setImageResource(R.mipmap.ic_teach_pay);
                    mTvStatus.setText("已购买");
                    break;

            }

            mTvPrice.setText("" + teachBean.getMagicCoin());
        } else {
            mLayoutStatus.setVisibility(View.GONE);
            mLayoutPrice.setVisibility(View.GONE);
        }
        setFavoriteNumber();
        setShareNumber();
        setCommentNumber();
        // Any full-screen overlay left from before the reload is removed.
        if (root != null && FullViewGroup != null) {
            root.removeView(FullViewGroup);
        }
        // Resets to the idle state: mask and start button hidden, side pay button shown when the
        // video is payable.
        setAllControlsVisible(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onErrorEvent(String string) {

    }

    @Override
    public void onErrorEvent(int code, String string) {

    }

    /**
     * Posts the comment with the video title and shows the server's error message on failure.
     */
    private void addComment(String title, final String text) {
        presenter.getVideoApi().addVideoComment("" + mTeachBean.getId(), title, text)
                .subscribe(new Subscriber<CommentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtnInput.setEnabled(true);
                        ToastUtils.showCenter(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onNext(CommentBean bean) {

                        ToastUtils.showCenter(getActivity(), "评论成功");
                        inputDialog.dismiss();
                        mEdtInput.setText("");
                        InputMethodManager imm = (InputMethodManager) mEdtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEdtInput.getWindowToken(), 0); //强制隐藏键盘
                        // The adapter list is null or empty when no comment has been loaded, so a
                        // fresh list is created and the empty view is hidden before the new
                        // comment is inserted.
                        if (commentAdapter.getList() == null || commentAdapter.getList().isEmpty()) {
                            ArrayList<CommentBean> list = new ArrayList<>();
                            commentAdapter.setList(list);
                            mLayoutCommentEmpty.setVisibility(View.GONE);
                        }
                        commentAdapter.getList().add(0, bean);
                        commentAdapter.notifyDataSetChanged();

                        // Scrolls to the comment area, counted as in the comment-bar click, so the
                        // new comment is on screen.
                        mXListView.setSelectionFromTop(3, 0);
                        // The count shown grows by one for the new comment.
                        mTeachBean.setCommentCount(mTeachBean.getCommentCount() + 1);
                        setCommentNumber();
                        mBtnInput.setEnabled(true);
                    }
                });

    }


    /**
     * Builds the footer logo and collapses it until a short or empty page calls hideFootView with
     * VISIBLE.
     */
    public View addBottomView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) view.findViewById(R.id.layout_bg);
        hideFootView(View.GONE);
        return view;
    }


    /**
     * GONE collapses the footer by also setting a negative top padding equal to its current
     * height; any other value shows it with no padding.
     */
    public void hideFootView(int isShow) {
        if (isShow == View.GONE) {
            footlayout.setVisibility(isShow);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, leaving full screen; only when it does not is the screen
        // closed.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * EventBus calls this on the main thread for a LoginEvent; reloading details and balance makes
     * the purchase state and pay buttons match the new user.
     */
    public void onEventMainThread(LoginEvent tEvent) {
        initData();
        getMCoinTotal();
    }
}
