/*
 * Drives a user's profile page: a header with avatar, name, follower count and signature sits
 * above a paged list of that user's moments, under a title bar that fades in as the list scrolls.
 * create inflates the header, binds the views, sets up the list and wires the listeners. The
 * caller then calls initData to load page one, and the adapter's load-more callback fetches each
 * later page. Every response and every completed follow action update mIsFollow and redraw through
 * setFollowState, and follow changes are also passed on to an optional outside callback. The back
 * button finishes the activity in activity mode, or turns a ViewPager back to its first page in
 * adapter mode.
 */
package com.zalrador.phonelive.magicmm.mine.handler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.mine.entity.PersonEntity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.mine.adapter.UserHomePageAdapter;
import com.zalrador.phonelive.magicmm.mine.entity.UserEntity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHomeHandler implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
        MomentsFollowHandler.SuccessFollowCallback {

    /**
     * Values for mType: the handler runs either inside an activity or as a page hosted by an
     * adapter inside a ViewPager.
     */
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_ADAPTER = 2;

    private CircleImageView mCivHead;
    private AppCompatTextView mTvFollow;
    private AppCompatTextView mTvTitle;
    private View mHeadView;
    /**
     * Page last requested; it is raised before each request and lowered again when that request
     * fails.
     */
    private int mPageNo;
    private String mUserId;
    private String mSessionId;
    private Context mContext;
    private String mUserName;
    private String mUserNameUrl;
    private List<MomentsEntity> mMomentsList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private AppCompatTextView mTvContent;
    /**
     * True until the first page of the current load arrives; it picks between replacing the list
     * and appending to it.
     */
    private boolean mIsFirst = true;
    private MomentsFollowHandler.SuccessFollowCallback mFollowCallback;
    private ContentFrameLayout mFlContainer;
    private AppCompatTextView mTvTitleTitle;
    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitleFollow;
    private RelativeLayout mRlTitle;
    private boolean mIsFollow;
    private AppCompatImageView mIvFollow;
    private View mView;
    private ViewPager mViewPager;
    private int mType;
    /**
     * In adapter mode, initData starts a load only on the first call that sees this flag still
     * true.
     */
    private boolean mIsAdapterOneRequest = true;

    /**
     * Scroll distance over which the title bar fades in; the integer division runs before the
     * multiply, so if dip2px(320) gives 960, this is 960/4*3 = 720.
     */
    private final int mHeadHeight;
    /**
     * Sum of every vertical scroll delta, so it tracks how far the list sits below its top.
     */
    int mDistance = 0;

    private BaseQuickAdapter mAdapter = new UserHomePageAdapter();

    private UserHomeHandler(Context context, View view, String userId,
                            String sessionId, String userName, String userNameUrl, int fragment) {
        mContext = context;
        mView = view;
        mUserId = userId;
        mSessionId = sessionId;
        mUserName = userName;
        mUserNameUrl = userNameUrl;
        mType = fragment;
        // The remaining steps must run in this order: initView and initListener use views that
        // initHeadView and findView look up.
        mHeadHeight = DimenUtil.dip2px(320) / 4 * 3;
        initHeadView();
        findView();
        initView();
        initListener();
    }

    /**
     * Only way to build the handler; fragment must be TYPE_ACTIVITY or TYPE_ADAPTER.
     */
    public static UserHomeHandler create(Context context, View view, String userId,
                                         String sessionId, String userName, String userNameUrl, int fragment) {
        return new UserHomeHandler(context, view, userId, sessionId, userName, userNameUrl, fragment);
    }

    private void findView() {
        mFlContainer = (ContentFrameLayout) mView.findViewById(R.id.delegate_user_home_page_fl_container);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.delegate_user_home_page_rv);
        mRlTitle = (RelativeLayout) mView.findViewById(R.id.delegate_user_home_page_rl);
        mTvTitleTitle = (AppCompatTextView) mView.findViewById(R.id.delegate_user_home_page_title_tv_title);
        mTvTitleFollow = (AppCompatTextView) mView.findViewById(R.id.delegate_user_home_page_tv_right);
        mIvBack = (AppCompatImageView) mView.findViewById(R.id.delegate_user_home_page_iv_back);
    }

    /**
     * 在适配器中使用时只请求一次，并延迟请求
     */
    public void initData() {
        // The 200 ms delay is posted on Magic's shared handler, and a later call in adapter mode
        // never starts a reload; in activity mode every call reloads from page one.
        if (mType == TYPE_ADAPTER) {
            if (mIsAdapterOneRequest) {
                mIsAdapterOneRequest = false;
                Magic.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initRequestComments();
                    }
                },200);
            }
        } else {
            initRequestComments();
        }
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvTitleFollow.setOnClickListener(this);
        mIvFollow.setOnClickListener(this);
    }

    /**
     * Needed only in adapter mode, where the back button reads and sets this pager's current page.
     */
    public UserHomeHandler setAdapterViewPager(ViewPager mFrg) {
        mViewPager = mFrg;
        return this;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                // Example: with mHeadHeight 720 and mDistance 360, alpha is 0.5 * 255 = 127; past
                // 720 the result is capped at 255.
                int alpha = (int) ((new Float(mDistance) / new Float(mHeadHeight)) * 255);
                setSystemBarAlpha(Math.min(alpha, 255));
            }
        });
        // The header is added before any data arrives, so it shows while the first page loads.
        mAdapter.addHeaderView(mHeadView);
        mAdapter.setOnItemChildClickListener(this);
        mTvTitle.setText(mUserName);
        mTvTitleTitle.setText(mUserName);
        Glide.with(mContext)
                .load(mUserNameUrl)
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(mCivHead);
        showFollowVisibility();
    }

    /**
     * The follow controls are hidden on the signed-in user's own page; INVISIBLE keeps the space
     * they take in the layout.
     */
    public void showFollowVisibility() {
        if (mUserId != null && mUserId.equals(AccountManager.getUserId())) {
            mTvTitleFollow.setVisibility(View.INVISIBLE);
            mIvFollow.setVisibility(View.INVISIBLE);
        } else {
            mTvTitleFollow.setVisibility(View.VISIBLE);
            mIvFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reset must come before the request: with mPageNo at 0 the request raises it to 1, and
     * with mIsFirst true the reply replaces the list instead of appending to it.
     */
    public void initRequestComments() {
        mMomentsList.clear();
        mIsFirst = true;
        mPageNo = 0;
        requestPersonDynamic();
        mAdapter.setOnLoadMoreListener(this);
    }

    private void requestPersonDynamic() {
        // Raised before the request so the next page is fetched; the failure and error callbacks
        // lower it again so that a retry asks for the same page.
        mPageNo++;
        RestClient.builder()
                .url("api/moments/user/moments")
                .params("session_id", mSessionId)
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .params("user_id", mUserId)
                .params("is_video", -1)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<UserEntity> entity = JSON.parseObject(response,
                                new TypeReference<MmEntity<UserEntity>>() {
                                });
                        // Only the first element of the data list is read; it holds both this page
                        // of moments and the profile fields.
                        UserEntity userEntity = entity.getData().get(0);
                        if (userEntity != null) {
                            List<MomentsEntity> list = userEntity.getList();
                            // The follow state is refreshed from every page, not only the first.
                            mIsFollow = userEntity.isFollowed();
                            setFollowState();
                            if (mIsFirst) {
                                mIsFirst = false;
                                PersonEntity entity1 = userEntity.getPerson();
                                mMomentsList.addAll(list);
                                mAdapter.setNewData(mMomentsList);
                                setHeadViewData(entity1);
                                // page_size is 10, so a first page shorter than that means there
                                // is nothing more to load.
                                if (mMomentsList.size() < 10) mAdapter.loadMoreEnd(true);
                            } else {
                                if (list != null && list.size() > 0) {
                                    mAdapter.addData(list);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty later page ends paging.
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mPageNo--;
                        mAdapter.loadMoreFail();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mPageNo--;
                        mAdapter.loadMoreFail();
                        // Besides failing the load, the error code and message go to
                        // LoginUntil.Logoff together with the context.
                        LoginUntil.Logoff(mContext, code, msg);
                    }
                })
                .build().post();
    }

    private void initHeadView() {
        mHeadView = LayoutInflater.from(mContext)
                .inflate(R.layout.head_user_home_page, null);
        mCivHead = (CircleImageView) mHeadView.findViewById(R.id.delegate_user_home_page_title_civ);
        mTvFollow = (AppCompatTextView) mHeadView.findViewById(R.id.delegate_user_home_page_title_tv_follow);
        mTvContent = (AppCompatTextView) mHeadView.findViewById(R.id.delegate_user_home_page_title_tv_content);
        mTvTitle = (AppCompatTextView) mHeadView.findViewById(R.id.delegate_user_home_page_tv_title);
        mIvFollow = (AppCompatImageView) mHeadView.findViewById(R.id.delegate_user_home_page_title_iv_follow_icon);
    }

    /**
     * Fills the follower-count label and the signature text.
     */
    private void setHeadViewData(PersonEntity mPerson) {
        mTvFollow.setText(String.format("%s粉丝", mPerson.getFollow_count()));
        mTvContent.setText(mPerson.getSignature());
    }

    @Override
    public void onLoadMoreRequested() {
        requestPersonDynamic();
    }

    /**
     * 根据滚动距离设置标题栏透明度
     *
     * @param alpha 透明度
     */
    private void setSystemBarAlpha(int alpha) {
        // Each call with alpha below 300 reapplies the dark back icon and the title colours at the
        // given opacity; the block below then decides visibility.
        if (alpha < 300) {
            if (alpha > 255) {
                alpha = 255;
            }
            mRlTitle.getBackground().setAlpha(alpha);
            mTvTitleTitle.setTextColor(Color.argb(alpha, 51, 51, 51));
            mTvTitleFollow.setTextColor(Color.argb(alpha, 51, 51, 51));
            mIvBack.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_left_black_back));
        }
        // Near the top (alpha under 10) the follow text is hidden and the back icon is white.
        // Further down the follow text is shown again only when nobody is signed in or the page
        // belongs to someone else.
        if (alpha < 10) {
            mTvTitleFollow.setVisibility(View.GONE);
            mIvBack.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_left_white_back));
        } else if ("".equals(AccountManager.getUserId()) || mUserId == null || !mUserId.equals(AccountManager.getUserId())) {
            mTvTitleFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.item_user_home_page_ll_container) {
            MomentsEntity entity = mMomentsList.get(position);
            // An is_video of 0 opens the full-screen video screen at that moment's page and id;
            // any other value opens the picture detail screen.
            if (entity.getIs_video() == 0) {
                FullScrVideoActivity.startFullScrActivity(mContext,
                        -1, "", -1, mUserId, 1,
                        entity.getPage_no(), entity.getMoments_id());
            } else {
                MomentsPicDetailActivity.startActByMomentsEntity(mContext, entity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delegate_user_home_page_iv_back) {
            if (mType == TYPE_ADAPTER) {
                // Turns the pager back to page 0 only when it is showing page 1.
                if (mViewPager != null && mViewPager.getCurrentItem() == 1) {
                    mViewPager.setCurrentItem(0);
                }
            } else if (mContext instanceof UserHomePageActivity) {
                ((UserHomePageActivity) mContext).finish();
            }
        } else if (id == R.id.delegate_user_home_page_title_iv_follow_icon
                || id == R.id.delegate_user_home_page_tv_right) {
            // Nothing happens for a signed-out user; otherwise the current follow state is passed
            // in so the follow handler can toggle it, and it reports back through success.
            if (AccountManager.isSignIn(mContext)) {
                MomentsFollowHandler.create(mContext, mIsFollow, mUserId, this).follow();
            }
        }
    }

    @Override
    public void success(boolean isFollowed) {
        // Updates this page first, then passes the new state on to the outside callback if one is
        // set.
        mIsFollow = isFollowed;
        setFollowState();
        if (mFollowCallback != null) mFollowCallback.success(isFollowed);
    }

    public void setFollowCallback(MomentsFollowHandler.SuccessFollowCallback mCallBack) {
        mFollowCallback = mCallBack;
    }

    /**
     * The title-bar text and the header icon are always changed together, so both controls show
     * the same state.
     */
    private void setFollowState() {
        if (mIsFollow) {
            mTvTitleFollow.setText("已关注");
            mIvFollow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_user_home_follow));
        } else {
            mIvFollow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_user_home_no_follow));
            mTvTitleFollow.setText("关注");
        }
    }

}
