/*
 * Shows one moment in detail: a header with the author, time, text, follow button and one, two or
 * a three-column grid of images; a bar with praise, comment and share counts; and a comment list
 * paged five at a time, all over a blurred copy of the first image. onCreate copies the moment's
 * fields from whichever extra the static starters put in the intent, then runs findView,
 * initHeadView, initView, initListener and initData in that order, since each step uses views or
 * adapters the one before set up. RxBus events for replies, shares and login update the same
 * fields and the list while the activity is registered, from onCreate until onDestroy. Taps go
 * through dealClick; most actions need a signed-in account. Comment praise changes come back
 * through a network callback or a comment-detail result, and both reach changePraise by way of
 * mClickPosition.
 */
package com.zalrador.phonelive.magicmm.moments.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.net.entity.ShareEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQShareListener;
import com.zalrador.phonelive.magiccore.util.image.BlurBitmapUtils;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.comment.activity.CommentDetailDynamicActivity;
import com.zalrador.phonelive.magicmm.comment.adapter.CommentDynamicListAdapter;
import com.zalrador.phonelive.magicmm.comment.entity.CommentDynamicEntity;
import com.zalrador.phonelive.magicmm.comment.entity.CommentVideoEntity;
import com.zalrador.phonelive.magicmm.comment.handler.InputCommentHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsPraiseHandler;
import com.zalrador.phonelive.magicmm.mine.entity.DynamicMsgEntity;
import com.zalrador.phonelive.magicmm.moments.adapter.HeadPicAdapter;
import com.zalrador.phonelive.magicmm.moments.entity.FollowAndPraiseEntity;
import com.zalrador.phonelive.magicmm.moments.handler.ShareDialogHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.tencent.tauth.Tencent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Item child clicks from both the comment adapter and the image grid's HeadPicAdapter end in
 * dealClick. Load-more requests fetch the next comment page, and ICommentCallBack reports a
 * comment posted from the input view.
 */
public class MomentsPicDetailActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,
        InputCommentHandler.ICommentCallBack {


    private View mHeadView;
    private RecyclerView mRecyclerView;
    /**
     * Image URLs of the moment, in display order; initView reads index 0, so at least one image is
     * expected.
     */
    private ArrayList<String> mImageArray;
    private LinearLayoutCompat mLlPraiseContainer;
    private LinearLayoutCompat mLlMsgContainer;
    private LinearLayoutCompat mLlShareContainer;
    private AppCompatImageView mIvPraise;
    private AppCompatTextView mTvPraise;
    private AppCompatTextView mTvMsg;
    private AppCompatTextView mTvShare;
    private CircleImageView mCivHead;
    private AppCompatTextView mTvHeadTitle;
    private AppCompatTextView mTvHeadTime;
    private AppCompatTextView mTvHeadContent;
    private AppCompatTextView mTvHeadFollow;
    private SelectableRoundedImageView mOneIv;
    private RelativeLayout mTwoRlContainer;
    private SelectableRoundedImageView mTwoIvOne;
    private SelectableRoundedImageView mTwoIvTwo;
    private RecyclerView mThreeRv;
    private HeadPicAdapter headPicAdapter;
    private String mUserImageUrl;
    private String mUserName;
    private String mCreateTime;
    private String mMomentsContent;
    private int mCommentCount;
    private int mPraiseCount;
    private int mShareCount;
    private AppCompatImageView mIvBack;
    private boolean mIsFollow;
    private boolean mIsPraised;
    private MomentsPraiseHandler mMomentsPraiseHandler;
    private MomentsFollowHandler mMomentsFollowHandler;
    private String mMomentsId;
    private AppCompatTextView mTvCommentCount;
    private String mSessionId;
    /**
     * Holds mHeadView as a header, so the comment at data index i sits at adapter position i + 1.
     */
    private BaseQuickAdapter mMainAdapter = new CommentDynamicListAdapter();
    /**
     * Backing list of loaded comments; after setNewData the adapter works on this same list, so
     * later addData calls grow it too and its indices match the rows.
     */
    private List<CommentDynamicEntity> mCommentData = new ArrayList<>();
    /**
     * Last page requested, 1-based; requestCommentsData raises it before each call and the failure
     * paths lower it again.
     */
    private int mPageNo;
    private MomentsEntity mMomentsEntity;
    private AppCompatImageView mIvBg;
    private DynamicMsgEntity mDynamicMsgEntity;
    private String mUserId;
    /**
     * Data index of the comment last tapped; changePraise updates the row at this index.
     */
    private int mClickPosition;
    private LinearLayoutManager mRvManager;
    /**
     * Request code for the comment detail screen; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE = 111;

    /**
     * Puts the entity under the "moments" key; onCreate reads the same key.
     */
    public static void startActByMomentsEntity(Context context, MomentsEntity momentsEntity) {
        Intent intent = new Intent(context, MomentsPicDetailActivity.class);
        intent.putExtra("moments", momentsEntity);
        context.startActivity(intent);
    }

    /**
     * Uses the "moments_msg" key, which onCreate checks after "moments".
     */
    public static void startActByDynamicMsgEntity(Context context, DynamicMsgEntity momentsEntity) {
        Intent intent = new Intent(context, MomentsPicDetailActivity.class);
        intent.putExtra("moments_msg", momentsEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_moments_pic_detail);

        // Either extra may be absent. If both are present, the DynamicMsgEntity block runs second
        // and its values win.
        mMomentsEntity = getIntent().getParcelableExtra("moments");
        mDynamicMsgEntity = getIntent().getParcelableExtra("moments_msg");
        if (mMomentsEntity != null) {

            mMomentsId = mMomentsEntity.getMoments_id();
            mImageArray = mMomentsEntity.getImage_array();
            mUserImageUrl = mMomentsEntity.getUser_image_url();
            mUserName = mMomentsEntity.getUser_name();
            mCreateTime = mMomentsEntity.getCreate_time();
            mMomentsContent = mMomentsEntity.getMoments_content();
            mCommentCount = mMomentsEntity.getComment_count();
            mPraiseCount = mMomentsEntity.getPraise_count();
            mShareCount = mMomentsEntity.getShare_count();
            mIsPraised = mMomentsEntity.isPraised();
            mIsFollow = mMomentsEntity.isFollowed();
            mUserId = mMomentsEntity.getUser_id();
        }
        if (mDynamicMsgEntity != null) {
            mMomentsId = mDynamicMsgEntity.getMoments_id();
            mImageArray = mDynamicMsgEntity.getImage_array();
            mUserImageUrl = mDynamicMsgEntity.getUser_image_url();
            // For a message entity the author shown and followed is the comment user, not a
            // moments user field.
            mUserName = mDynamicMsgEntity.getComment_user_name();
            mCreateTime = mDynamicMsgEntity.getCreate_time();
            mMomentsContent = mDynamicMsgEntity.getMoments_content();
            mCommentCount = mDynamicMsgEntity.getComment_count();
            mPraiseCount = mDynamicMsgEntity.getPraise_count();
            mShareCount = mDynamicMsgEntity.getShare_count();
            mIsPraised = mDynamicMsgEntity.isPraised();
            mIsFollow = mDynamicMsgEntity.isFollowed();
            mUserId = mDynamicMsgEntity.getComment_user_id();
        }
        mSessionId = AccountManager.getSessionId();
        // The header is inflated on its own before findView, which looks up the header views
        // inside it.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.head_delegate_moments_pic_detail, null);
        findView();
        initHeadView();
        initView();
        initListener();
        initData();
        // Registers only after the views exist, since the subscribers write to them.
        RxBus.get().register(this);
    }

    /**
     * Delivered on the main thread, as it touches the list. It reloads the comment list only when
     * a session exists.
     */
    @Subscribe(
            tags = {
                    @Tag("reply_dynamic_comments_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void video_bought_success(String msg) {
        if (!TextUtils.isEmpty(mSessionId)) {
            initRequestComments();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("dynamic_share_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void shareSuccess(String msg) {
        // Runs on the main thread because it updates mTvShare directly. The payload is
        // "<momentsId>,<share_count>"; only a share of this moment counts.
        if (!msg.startsWith(String.format("%s,", mMomentsId))) {
            return;
        }
        // Counted locally. The comma in the prefix test keeps moment "12" from matching a payload
        // of "123,4".
        mShareCount += 1;
        mTvShare.setText(String.format("%s", mShareCount));
    }

    /**
     * Delivered on the main thread, as it touches the list. It refreshes the session, re-reads the
     * follow and praise state for this user and reloads the comments.
     */
    @Subscribe(
            tags = {
                    @Tag("login_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void loginSuccess(String msg) {
        mSessionId = AccountManager.getSessionId();
        checkMomentsFollowAndPraise();
        initRequestComments();
        // Rebuilt so praise requests carry the new session id; checkMomentsFollowAndPraise
        // rebuilds it again when its reply arrives.
        mMomentsPraiseHandler = MomentsPraiseHandler.create(this, mTvPraise, mIvPraise, mSessionId,
                mMomentsId, 0, 0, mIsPraised, mPraiseCount);
    }

    private void findView() {
        // Bar and background views live in the activity layout, header views in mHeadView.
        mIvBg = (AppCompatImageView) findViewById(R.id.delegate_moments_pic_iv_bg);
        mRecyclerView = (RecyclerView) findViewById(R.id.delegate_moments_pic_rv);
        mLlPraiseContainer = (LinearLayoutCompat) findViewById(R.id.item_moments_common_ll_praise);
        mIvPraise = (AppCompatImageView) findViewById(R.id.item_moments_common_iv_praise);
        mTvPraise = (AppCompatTextView) findViewById(R.id.item_moments_common_tv_praise);
        mLlMsgContainer = (LinearLayoutCompat) findViewById(R.id.item_moments_common_ll_msg);
        mTvMsg = (AppCompatTextView) findViewById(R.id.item_moments_common_tv_msg);
        mLlShareContainer = (LinearLayoutCompat) findViewById(R.id.item_moments_common_ll_share);
        mTvShare = (AppCompatTextView) findViewById(R.id.item_moments_common_tv_share);
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_moments_pic_title_iv_back);
        mCivHead = (CircleImageView) mHeadView.findViewById(R.id.head_moments_pic_iv_head);
        mTvHeadTitle = (AppCompatTextView) mHeadView.findViewById(R.id.head_moments_pic_tv_title);
        mTvHeadTime = (AppCompatTextView) mHeadView.findViewById(R.id.head_moments_pic_tv_time);
        mTvHeadContent = (AppCompatTextView) mHeadView.findViewById(R.id.head_moments_pic_tv_content);
        mTvHeadFollow = (AppCompatTextView) mHeadView.findViewById(R.id.head_moments_pic_tv_follow);
        mOneIv = (SelectableRoundedImageView) mHeadView.findViewById(R.id.head_moments_pic_one_iv);
        mTwoRlContainer = (RelativeLayout) mHeadView.findViewById(R.id.head_moments_pic_two_rl_container);
        mTwoIvOne = (SelectableRoundedImageView) mHeadView.findViewById(R.id.head_moments_pic_two_iv_one);
        mTwoIvTwo = (SelectableRoundedImageView) mHeadView.findViewById(R.id.head_moments_pic_two_iv_two);
        mThreeRv = (RecyclerView) mHeadView.findViewById(R.id.head_moments_pic_three_rv);
        mTvCommentCount = (AppCompatTextView) mHeadView.findViewById(R.id.head_moments_pic_tv_comment_count);
    }

    private void initView() {

        // Blurs the first image into the background with radius 15; an empty image list would
        // throw here.
        BlurBitmapUtils.create().setBlurBg(mIvBg, 15, mImageArray.get(0));
        Timber.e("====          %s", mImageArray.get(0));
        Glide.with(this).load(mUserImageUrl).dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(mCivHead);
        mTvHeadTitle.setText(mUserName);
        mTvHeadTime.setText(mCreateTime);
        mTvHeadContent.setText(mMomentsContent);
        setCommentCount();
        mTvPraise.setText(String.format("%s", mPraiseCount));
        mTvShare.setText(String.format("%s", mShareCount));
        // Initial praise icon comes from the passed entity; checkMomentsFollowAndPraise may redraw
        // it.
        mIvPraise.setImageDrawable(mIsPraised
                ? getResources().getDrawable(R.mipmap.icon_moments_praise)
                : getResources().getDrawable(R.mipmap.icon_moments_no_praise));

        // The handler gets the praise views, session, moment id, praised state and count.
        mMomentsPraiseHandler = MomentsPraiseHandler.create(this, mTvPraise, mIvPraise, mSessionId,
                mMomentsId, 0, 0, mIsPraised, mPraiseCount);
        mRvManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvManager);
        mRecyclerView.setHasFixedSize(true);
        // The header is added before the adapter is attached, so it takes adapter position 0.
        mMainAdapter.addHeaderView(mHeadView);
        mMainAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mMainAdapter);

    }

    private void setCommentCount() {
        // Writes the same count to the header label, for example "评论(7)", and to the bar, for
        // example "7".
        mTvCommentCount.setText(String.format("评论(%s)", mCommentCount));
        mTvMsg.setText(String.format("%s", mCommentCount));
    }

    private void initData() {
        initRequestComments();
    }

    /**
     * Restarts paging: clears loaded comments, marks the next page as first and resets mPageNo to
     * 0, so the request asks for page 1.
     */
    public void initRequestComments() {

        mCommentData.clear();
        mIsFirst = true;
        mPageNo = 0;
        requestCommentsData();
        // Attached after each reload so scrolling to the end fetches page 2, 3 and so on.
        mMainAdapter.setOnLoadMoreListener(this);

    }

    private void requestCommentsData() {
        // Raised before the request, so the first call after initRequestComments sends page_no 1.
        mPageNo += 1;
        RestClient.builder()
                .url("api/moments/comment/list")
                .params("moments_id", mMomentsId)
                .params("session_id", mSessionId)
                .params("page_no", mPageNo)
                .params("page_size", 5)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        MmEntity<CommentDynamicEntity> comments = JSON.parseObject(response, new TypeReference<MmEntity<CommentDynamicEntity>>() {
                        });
                        List<CommentDynamicEntity> commentsData = comments.getData();


                        // A page counts only if the server code is SUCCESS and the page has at
                        // least one comment; anything else ends paging.
                        if (comments.getCode() == IResultCode.SUCCESS && commentsData != null && commentsData.size() > 0) {


                            if (mIsFirst) {
                                mIsFirst = false;
                                mCommentData.addAll(commentsData);
                                mMainAdapter.setNewData(mCommentData);
                                // A first page with fewer than 5 comments (the page size) means
                                // there is nothing more to load, so load-more ends at once. For
                                // example, 3 comments end it, while 5 leave it open for page 2.
                                if (mCommentData.size() < 5) {
                                    mMainAdapter.loadMoreEnd(true);

                                }
                            } else {
                                // Later pages are appended through the adapter, which also appends
                                // them to mCommentData.
                                mMainAdapter.addData(comments.getData());
                                mMainAdapter.loadMoreComplete();
                            }
                        } else {
                            mMainAdapter.loadMoreEnd(true);
                        }


                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Failure and error both mark the load as failed rather than ended, and
                        // mPageNo is stepped back so the next load-more request asks for the same
                        // page again.
                        mPageNo -= 1;
                        mMainAdapter.loadMoreFail();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Same rollback as in onFailure; the code and message then go to
                        // LoginUntil.Logoff.
                        mPageNo -= 1;
                        mMainAdapter.loadMoreFail();
                        LoginUntil.Logoff(MomentsPicDetailActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * True until the first non-empty page of a load; initRequestComments sets it again. That page
     * replaces the data, later pages go through the addData branch.
     */
    private boolean mIsFirst = true;

    /**
     * Asks the server for this user's follow, praise and collection state for the moment. It reads
     * the session from AccountManager directly, so it works right after login. Only success is
     * handled, and only the first element of a non-empty data list is used.
     */
    private void checkMomentsFollowAndPraise() {
        RestClient.builder()
                .url("api/moments/followed")
                .params("moments_id", mMomentsId)
                .params("session_id", AccountManager.getSessionId())
                .params("follow_user_id", mUserId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Timber.e(response);
                        MmEntity<FollowAndPraiseEntity> comments = JSON.parseObject(response,
                                new TypeReference<MmEntity<FollowAndPraiseEntity>>() {
                                });
                        List<FollowAndPraiseEntity> data = comments.getData();


                        if (data != null && data.size() > 0) {
                            Timber.e("  data    %s", data.get(0).isCollectioned());
                            FollowAndPraiseEntity followAndPraiseEntity = data.get(0);

                            boolean followed = followAndPraiseEntity.isFollowed();
                            boolean collectioned = followAndPraiseEntity.isCollectioned();
                            boolean praised = followAndPraiseEntity.isPraised();
                            // The state goes into whichever entity exists, because setFollow reads
                            // the follow state from the entities, not from mIsFollow.
                            if (mMomentsEntity != null) {
                                mMomentsEntity.setFollowed(followed);
                                mMomentsEntity.setPraised(praised);
                                mMomentsEntity.setCollectioned(collectioned);
                            }
                            if (mDynamicMsgEntity != null) {
                                mDynamicMsgEntity.setFollowed(followed);
                                mDynamicMsgEntity.setPraised(praised);
                                mDynamicMsgEntity.setCollectioned(collectioned);
                            }

                            mIsPraised = praised;
                            setFollow();
                            mIvPraise.setImageDrawable(mIsPraised
                                    ? getResources().getDrawable(R.mipmap.icon_moments_praise)
                                    : getResources().getDrawable(R.mipmap.icon_moments_no_praise));
                            // Recreated with the fresh praised state; the praise count keeps its
                            // earlier value.
                            mMomentsPraiseHandler = MomentsPraiseHandler.create(MomentsPicDetailActivity.this,
                                    mTvPraise, mIvPraise, mSessionId, mMomentsId, 0, 0, mIsPraised, mPraiseCount);


                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Only the container for the image count is made visible: one image, two images, or a
     * three-column grid for three or more. No image container is shown for zero images.
     */
    private void initHeadView() {
        setFollow();
        int size = mImageArray.size();
        if (size == 1) {
            mOneIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageArray.get(0)).dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into(mOneIv);
        } else if (size == 2) {
            mTwoRlContainer.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageArray.get(0)).dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into(mTwoIvOne);
            Glide.with(this).load(mImageArray.get(1)).dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into(mTwoIvTwo);
        } else if (size > 2) {
            mThreeRv.setVisibility(View.VISIBLE);
            mThreeRv.setHasFixedSize(true);
            headPicAdapter = new HeadPicAdapter(mImageArray);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mThreeRv.setLayoutManager(gridLayoutManager);
            mThreeRv.setAdapter(headPicAdapter);
        }
        // The follow callback writes the new state into the entities and then redraws through
        // setFollow; mIsFollow keeps its starting value.
        mMomentsFollowHandler = MomentsFollowHandler.create(this, mIsFollow, mUserId, new MomentsFollowHandler.SuccessFollowCallback() {
            @Override
            public void success(boolean isFollow) {
                if (mMomentsEntity != null) {
                    mMomentsEntity.setFollowed(isFollow);
                }
                if (mDynamicMsgEntity != null) {
                    mDynamicMsgEntity.setFollowed(isFollow);
                }
                setFollow();

            }
        });
    }

    /**
     * Reads the follow state from the entities, with the message entity winning if both exist, and
     * sets the follow label text and background to match.
     */
    private void setFollow() {
        boolean isFollow = false;
        if (mMomentsEntity != null) {
            isFollow = mMomentsEntity.isFollowed();
        }
        if (mDynamicMsgEntity != null) {
            isFollow = mDynamicMsgEntity.isFollowed();
        }
        Timber.e("  isFollow        %s", isFollow);
        mTvHeadFollow.setText(isFollow ? "已关注" : "+关注");
        mTvHeadFollow.setBackgroundResource(isFollow ? R.drawable.shape_dynamic_pic_detail_follow : R.drawable.shape_dynamic_pic_detail_no_follow);
    }

    private void initListener() {
        mLlPraiseContainer.setOnClickListener(this);
        mLlMsgContainer.setOnClickListener(this);
        mLlShareContainer.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mOneIv.setOnClickListener(this);
        mTwoIvOne.setOnClickListener(this);
        mTwoIvTwo.setOnClickListener(this);
        mTvHeadFollow.setOnClickListener(this);
        // headPicAdapter exists only when initHeadView built the grid for three or more images,
        // which is why initListener runs after it.
        if (headPicAdapter != null) {
            headPicAdapter.setOnItemChildClickListener(this);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        dealClick(view, position);

    }

    @Override
    public void onLoadMoreRequested() {
        requestCommentsData();
    }

    @Override
    public void onClick(View v) {

        // Plain view clicks carry no list position, so the one-argument dealClick passes 0.
        dealClick(v);

    }

    private void dealClick(View v){
        dealClick(v, 0);
    }

    /**
     * Image taps and back work without sign-in. All other taps are handled only when
     * AccountManager.isSignIn is true, and they refresh mSessionId first. Positions are image
     * indices for grid taps and comment indices for comment-row taps.
     */
    private void dealClick(View v, int position) {
        int viewId = v.getId();
        if (viewId == R.id.head_moments_pic_one_iv) {


            // Opens the image browser at the tapped image, with the tapped view passed along as
            // the shared element.
            PhotoBrowseActivity.startWithElement(this, mImageArray, 0, mOneIv);


        } else if (viewId == R.id.head_moments_pic_two_iv_one) {

            PhotoBrowseActivity.startWithElement(this, mImageArray, 0, mTwoIvOne);


        } else if (viewId == R.id.head_moments_pic_two_iv_two) {

            PhotoBrowseActivity.startWithElement(this, mImageArray, 1, mTwoIvTwo);


        } else if (viewId == R.id.riv) {

            // The clicked view is itself the riv view, so this lookup returns v; position is the
            // grid index of the image.
            SelectableRoundedImageView iv = (SelectableRoundedImageView) v.findViewById(R.id.riv);
            PhotoBrowseActivity.startWithElement(this, mImageArray, position, iv);

        }
        else if (viewId == R.id.delegate_moments_pic_title_iv_back) {
            finish();
        }
        else if (AccountManager.isSignIn(this)) {
            mSessionId = AccountManager.getSessionId();
            if (viewId == R.id.head_moments_pic_tv_follow) {

                mMomentsFollowHandler.follow();

            }
            else if (viewId == R.id.item_moments_common_ll_praise) {

                mMomentsPraiseHandler.praise();

            }
            else if (viewId == R.id.item_moments_common_ll_msg) {

                // Opens the comment input for this moment; a posted comment comes back through
                // commentResult.
                InputCommentHandler.create(this, 4, 2,
                        mMomentsId, mSessionId, this).showInputView();

            }
            else if (viewId == R.id.item_moments_common_ll_share) {
                // Each entity that exists opens its own share dialog with its share data and
                // moment id.
                if (mMomentsEntity != null) {
                    ShareEntity share = mMomentsEntity.getShare();
                    // Without share data the dialog gets null values and still offers the
                    // report button.
                    if (share == null) {
                        share = new ShareEntity();
                    }
                    ShareDialogHandler.create(this, new ShareDialog(this), share.getShare_title(),
                            share.getShare_url(), share.getShare_content(), share.getShare_image_url(), mMomentsEntity.getMoments_id()).show();
                }
                if (mDynamicMsgEntity != null) {
                    DynamicMsgEntity.ShareBean share = mDynamicMsgEntity.getShare();
                    if (share == null) {
                        share = new DynamicMsgEntity.ShareBean();
                    }
                    ShareDialogHandler.create(this, new ShareDialog(this), share.getShare_title(),
                            share.getShare_url(), share.getShare_content(), share.getShare_image_url(), mDynamicMsgEntity.getMoments_id()).show();
                }

            }
            else if (viewId == R.id.item_video_comments_ll_praise_container) {

                // 点赞评论消息
                mClickPosition = position;
                // position is a data index, so it indexes mCommentData directly. Only an unpraised
                // comment sends a request; tapping a praised one does nothing.
                CommentDynamicEntity dynamicEntity = mCommentData.get(mClickPosition);
                boolean praised = dynamicEntity.isPraised();
                if (!praised) {
                    praise(dynamicEntity);
                }
            }
            // A separate if chain: after the praise case, the comment row and its two reply views
            // open the comment detail.
            if (viewId == R.id.item_video_comments_ll_container) {

                // A replyPosition of -1 means the whole comment was tapped; 0 and 1 are its first
                // and second reply.
                startCommentActivity(position, -1);
            }
            else if (viewId == R.id.item_video_comments_tv_reply_one) {

                startCommentActivity(position, 0);
            }
            else if (viewId == R.id.item_video_comments_tv_reply_two) {

                startCommentActivity(position, 1);
            }
        }
    }

    private void startCommentActivity(int position, int replyPosition) {
        // Ignores positions beyond the loaded comments. It records the position so a praise change
        // reported back by the detail screen updates this row.
        if (mCommentData.size() > position) {
            mClickPosition = position;
            CommentDynamicEntity comment = mCommentData.get(position);
            CommentDetailDynamicActivity.startAcForResult(this,
                    REQUEST_CODE, comment, mSessionId, replyPosition);
        }
    }

    @Override
    public void commentResult(CommentVideoEntity.ReplyListBean VReply,
                              CommentDynamicEntity.ReplyListBean DReply) {

        // Only replies to moment comments are handled; a video reply alone does nothing. The list
        // reloads from page 1 so the new comment appears.
        if (DReply != null) {
            initRequestComments();
            mCommentCount += 1;
            setCommentCount();
            // Broadcasts "<momentsId>,<count>", for example "42,8" after the seventh comment on
            // moment 42.
            String s = String.format("%s,%s", mMomentsId, mCommentCount);
            RxBus.get().post("dynamic_comment_success", s);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment detail's result carries the comment's new praised state in "praise". It is
        // inverted because changePraise expects the state from before the change. For example,
        // with a count of 3 and "praise" set to true, changePraise(false) is called, giving 4 and
        // praised.
        if (requestCode == REQUEST_CODE && resultCode == CommentDetailDynamicActivity.RESULT_CODE) {
            boolean praise = data.getBooleanExtra("praise", false);
            changePraise(!praise);
        }
        else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        }
        else if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        }
    }


    /**
     * praise is the comment's state before the change: true takes one praise off and clears the
     * flag, false adds one and sets it.
     */
    private void changePraise(boolean praise) {


        if (mCommentData.size() > mClickPosition) {
            CommentDynamicEntity commentEntity = mCommentData.get(mClickPosition);
            commentEntity.setPraise_count(praise ? commentEntity.getPraise_count() - 1 : commentEntity.getPraise_count() + 1);
            commentEntity.setPraised(!praise);
            // The adapter row is the data index plus 1 because of the header. It is redrawn only
            // if it is on screen; for example, index 2 maps to row 3 and is redrawn when rows 1 to
            // 4 are visible. Off-screen rows show the new values when they are bound again.
            int first = mRvManager.findFirstVisibleItemPosition();
            int last = mRvManager.findLastVisibleItemPosition();
            if ((mClickPosition + 1 - first) >= 0 && (mClickPosition + 1) <= last) {
                mMainAdapter.notifyItemChanged((mClickPosition) + 1);
            }
        }


    }

    /**
     * Sends one praise request for a comment. Only the success and error callbacks are set.
     */
    private void praise(CommentDynamicEntity cde) {
        RestClient.builder()
                .url("api/moments/comment/praise")
                .params("session_id", mSessionId)
                .params("comment_id", cde.getComment_id())
                .params("moments_id", cde.getMoments_id())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // praise is only called for comments that are not yet praised, so this is
                        // false and the row holding this comment gains one praise and becomes
                        // praised. A second success (double tap) finds it praised and does nothing.
                        boolean praised = cde.isPraised();
                        // Looks up where the comment is now; -1 means it is no longer in the list
                        // and nothing is updated.
                        int index = mCommentData.indexOf(cde);
                        if (index >= 0 && !praised) {
                            // mClickPosition is swapped in only for this call and then restored,
                            // so a pending comment-detail result still updates its own row.
                            int clickPosition = mClickPosition;
                            mClickPosition = index;
                            changePraise(praised);
                            mClickPosition = clickPosition;
                        }

                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(MomentsPicDetailActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no bus event reaches the views after
        // destruction.
        RxBus.get().unregister(this);
    }
}
