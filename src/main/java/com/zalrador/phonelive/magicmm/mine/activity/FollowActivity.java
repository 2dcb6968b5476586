/*
 * Shows one of three user lists, chosen by the "type" extra: the signed-in user's fans, the users
 * they follow, or a hot-user list. The list is paged from the server ten entries at a time.
 * onCreate binds the views, then initView picks the title, header button and endpoint for the
 * type. firstRequestData then resets paging and requestData posts the first page, and the
 * adapter's load-more callback calls requestData again for each later page. A row click either
 * opens that user's home page for a result or toggles follow through MomentsFollowHandler, and
 * both paths update the row's entry and follow button.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsFollowHandler;
import com.zalrador.phonelive.magicmm.mine.adapter.FollowAdapter;
import com.zalrador.phonelive.magicmm.mine.entity.FollowEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表页
 */

public class FollowActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code for both activities this screen starts for a result, the hot list from the
     * header button and a user home page from a row; onActivityResult tells them apart by result
     * code.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * Set by the hot list after any follow change there; a FollowActivity that gets it back
     * reloads its list from page one.
     */
    public static final int RESULT_CODE = 102;
    /**
     * Values of the "type" extra; initView and onItemChildClick branch on them.
     */
    public static final int TYPE_MY_FANS = 1;
    public static final int TYPE_FOLLOW = 2;
    public static final int TYPE_HOT_FOLLOW = 3;
    /**
     * Read in onCreate with TYPE_MY_FANS as the default; a value matching no case in initView
     * leaves the title and endpoint unset.
     */
    private int mType;

    @BindView(R.id.delegate_complete_title_iv_back)
    AppCompatImageView mDelegateCompleteTitleIvBack;
    @BindView(R.id.delegate_complete_title_tv_title)
    AppCompatTextView mDelegateCompleteTitleTvTitle;
    @BindView(R.id.delegate_complete_title_tv_right)
    AppCompatTextView mDelegateCompleteTitleTvRight;
    @BindView(R.id.delegate_follow_tv_tip)
    AppCompatTextView mDelegateFollowTvTip;
    @BindView(R.id.delegate_follow_rv)
    RecyclerView mDelegateFollowRv;

    /**
     * Rows of the loaded pages; onItemChildClick reads the clicked row from this list by adapter
     * position.
     */
    private ArrayList<FollowEntity> mFollowList = new ArrayList<>();
    private FollowAdapter mFollowAdapter = new FollowAdapter();
    /**
     * Number of the page last requested, counted from 1; firstRequestData sets it to 0 so the next
     * request sends page_no 1.
     */
    private int mPageNo;
    /**
     * Sent as page_size and also used after the first page to decide whether more pages can exist.
     */
    private int mPageSize = 10;
    /**
     * True until a non-empty page arrives; that first page replaces the adapter data and later
     * pages are appended.
     */
    private boolean mIsFirst = true;

    private Unbinder mUnbinder;
    /**
     * Endpoint chosen by type in initView and used for every page request.
     */
    private String mUrl;
    /**
     * Follow button and entry of the row whose user page was opened last, updated in
     * onActivityResult when that page returns.
     */
    private AppCompatTextView mTv;
    private FollowEntity mHomeEntity;


    @OnClick(R.id.delegate_complete_title_iv_back)
    public void onMDelegateCompleteTitleIvBackClicked() {
        finish();
    }

    @OnClick(R.id.delegate_complete_title_tv_right)
    public void onMDelegateCompleteTitleTvRightClicked() {
        // Only reachable in TYPE_FOLLOW, the one type that makes this button visible.
        startFollowActForResult(this, TYPE_HOT_FOLLOW, REQUEST_CODE);
    }


    /**
     * 跳转到 {@link FollowActivity} 页面
     *
     * @param context
     * @param type    (1代表我的粉丝，2代表我的关注,3代表热门关注)
     */
    public static void startFollowAct(Context context, int type) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转到 {@link FollowActivity} 页面并等待返回结果
     *
     * @param context
     * @param type          (1代表我的粉丝，2代表我的关注,3代表热门关注)
     * @param requestCode
     */
    public static void startFollowActForResult(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_follow);
        mUnbinder = ButterKnife.bind(this);
        mType = getIntent().getIntExtra("type", 1);
        initView();
        // initView must run first because it sets mUrl, which requestData posts to.
        firstRequestData();
    }

    private void initView() {
        mDelegateFollowRv.setLayoutManager(new LinearLayoutManager(this));
        mDelegateFollowRv.setHasFixedSize(true);
        mDelegateFollowRv.setAdapter(mFollowAdapter);
        mFollowAdapter.setOnItemChildClickListener(this);
        switch (mType) {
            case TYPE_MY_FANS:
                mDelegateCompleteTitleTvTitle.setText("我的粉丝");
                mDelegateCompleteTitleTvRight.setVisibility(View.GONE);
                mUrl = "api/person/follow/list";
                break;
            case TYPE_FOLLOW:
                mDelegateCompleteTitleTvTitle.setText("我的关注");
                mDelegateCompleteTitleTvRight.setText("推荐 ");
                mDelegateCompleteTitleTvRight.setVisibility(View.VISIBLE);
                mUrl = "api/person/my/follow/list";
                break;
            case TYPE_HOT_FOLLOW:
                mDelegateCompleteTitleTvTitle.setText("热门关注");
                // The tip line is shown only for the hot list.
                mDelegateFollowTvTip.setVisibility(View.VISIBLE);
                mDelegateCompleteTitleTvRight.setVisibility(View.GONE);
                mUrl = "api/moments/hot/user";
                break;
        }
    }

    /**
     * Empties the list, shows the empty adapter and re-arms load-more before fetching page 1; runs
     * on create and again when a hot list returns RESULT_CODE.
     */
    protected void firstRequestData() {
        mIsFirst = true;
        mFollowList.clear();
        mFollowAdapter.notifyDataSetChanged();
        mPageNo = 0;
        mFollowAdapter.setOnLoadMoreListener(this);
        requestData();
    }

    private void requestData() {
        // The page number advances before the request is sent and is stepped back on error or
        // failure, so a retry asks for the same page.
        mPageNo++;

        // Posts the session id, page number and page size; the success callback applies the paging
        // rules and the two failure callbacks let load-more retry.
        RestClient.builder()
                .url(mUrl)
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", mPageSize)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed as an MmEntity whose getData gives the page's
                        // FollowEntity list.
                        MmEntity<FollowEntity> followEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<FollowEntity>>() {
                        });
                        List<FollowEntity> entityList = followEntityMmEntity.getData();
                        // A null or empty page ends load-more, so after a full last page the next
                        // request returns nothing and the list stops there.
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {
                                mIsFirst = false;
                                mFollowList.addAll(entityList);
                                mFollowAdapter.setNewData(mFollowList);
                                // For example, a first page of 7 entries is below the page size of
                                // 10, so load-more ends with no further request; a first page of
                                // exactly 10 leaves it open.
                                if (mFollowList.size() < mPageSize) {
                                    mFollowAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Later pages are appended, and loadMoreComplete lets the adapter
                                // request the next one when the list is scrolled to its end.
                                mFollowAdapter.addData(entityList);
                                mFollowAdapter.loadMoreComplete();
                            }
                        } else {
                            mFollowAdapter.loadMoreEnd(true);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mPageNo--;
                        mFollowAdapter.loadMoreFail();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mPageNo--;
                        mFollowAdapter.loadMoreFail();
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter at the end of the list; each call fetches the page after mPageNo.
        requestData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        int viewId = view.getId();
        // The position indexes mFollowList, which holds every row the adapter shows.
        final FollowEntity followEntity = mFollowList.get(position);
        String tempUserId = "";
        // The user a row stands for is read from follow_user_id in the followed list and from
        // user_id in the fans and hot lists.
        if (mType == TYPE_FOLLOW) {
            tempUserId = followEntity.getFollow_user_id();
        } else if (mType == TYPE_MY_FANS || mType == TYPE_HOT_FOLLOW) {
            tempUserId = followEntity.getUser_id();
        }

        if (viewId == R.id.item_follow_rl_container) {
            // Keeps this row's follow button and entry so a follow change made on the user page is
            // shown and kept on return.
            mTv = ((AppCompatTextView) view.findViewById(R.id.item_follow_tv_like));
            mHomeEntity = followEntity;
            UserHomePageActivity.startUserHomePageActivityForResult(this, tempUserId, AccountManager.getSessionId(), followEntity.getNick_name(), followEntity.getUser_image_url(), REQUEST_CODE);
        } else if (viewId == R.id.item_follow_tv_like) {
            final String finalTempUserId = tempUserId;
            Log.e("DevLog", "onItemChildClick:  ===   " + finalTempUserId);
            // The entry's current state is passed so the handler can follow or unfollow; the
            // callback then stores the new state and redraws this row's button.
            MomentsFollowHandler.create(this, followEntity.isFollowed(), tempUserId, new MomentsFollowHandler.SuccessFollowCallback() {
                @Override
                public void success(boolean isFollow) {
                    followEntity.setFollowed(isFollow);
                    AppCompatTextView tv = ((AppCompatTextView) view.findViewById(R.id.item_follow_tv_like));
                    setFollowView(tv, isFollow);
                    // Marks the hot list as changed so the list that opened it reloads on return.
                    if (mType == TYPE_HOT_FOLLOW) {
                        setResult(RESULT_CODE);
                    }
                }
            }).follow();
        }
    }

    /**
     * Sets the button text and background for the followed or not-followed state; a null view is
     * ignored.
     */
    private void setFollowView(AppCompatTextView tv, boolean isFollow) {
        if (tv != null) {
            if (isFollow) {
                tv.setText("已关注");
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_moments_follow));
            } else {
                tv.setText("+关注");
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_moments_no_follow));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The user page's result carries "is_follow". A missing extra shows the row as not
            // followed.
            if (resultCode == UserHomePageActivity.RESULT_CODE) {
                boolean isFollow = data.getBooleanExtra("is_follow", false);
                // A follow change made from the hot list's user page also marks the hot list as
                // changed.
                if (mType == TYPE_HOT_FOLLOW) {
                    setResult(RESULT_CODE);
                }
                // Applies the returned state to the entry and button saved when the row was
                // clicked.
                mHomeEntity.setFollowed(isFollow);
                setFollowView(mTv, isFollow);
            } else if (resultCode == RESULT_CODE) {
                // The hot list reported a follow change, so this list is reloaded from page one.
                firstRequestData();
            }
        }
    }
}
