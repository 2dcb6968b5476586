/*
 * Pages a moments list from the api/moments/list endpoint into a single-column RecyclerView, with
 * pull-to-refresh, load-more and taps on each row's child views. Subclasses choose the list
 * through getType and getIsVideo. firstRequestData clears the shared mMomentsEntityData list and
 * the page counter, then requestMomentsList fetches one page of ten rows per call as the adapter
 * asks for more. The success callback replaces or appends rows, while notifyOver rolls the page
 * counter back after a failed request. A type of 2 reloads on every onResume instead of once at
 * view binding.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.DynamicVideoAdapter;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.moments.activity.MomentsPicDetailActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.FullScrVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The delegate is itself the refresh listener of the SwipeRefreshLayout and the load-more and
 * child-click listener of the adapter, so all three flows share its page and flag state.
 */
public abstract class BaseFollowAndTalkDelegate extends MagicDelegate implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Sent as the request's type parameter; the value 2 also moves the first load from onBindView
     * to onResume.
     */
    protected abstract int getType();

    /**
     * Sent unchanged as the is_video request parameter.
     */
    protected abstract int getIsVideo();

    @BindView(R.id.rv_delegate_topic)
    RecyclerView mRecyclerView;

    private DynamicVideoAdapter mAdapter;

    /**
     * First-page rows are gathered here and handed to the adapter; onItemChildClick looks rows up
     * by position in this list, so a click past its size is ignored.
     */
    protected ArrayList<MomentsEntity> mMomentsEntityData = new ArrayList<>();

    /**
     * Number of the last page requested. firstRequestData resets it to 0, so its first request
     * asks for page 1; notifyOver decrements it after a failure, so the next load-more asks for
     * the same page again.
     */
    private int mPageNo;
    @BindView(R.id.srl_delegate_topic)
    SwipeRefreshLayout mSrl;

    @Override
    public Object setLayout() {
        return R.layout.delegate_topic;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        // Type 2 loads in onResume, which follows at once; a second page 1 would be appended.
        if (getType() != 2) {
            firstRequestData();
        }
    }

    private void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DynamicVideoAdapter("123");
        mRecyclerView.setAdapter(mAdapter);
        // The refresh spinner scales in and travels from 120 px to 300 px below the top.
        mSrl.setProgressViewOffset(true, 120, 300);
        mSrl.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * True from firstRequestData until any response arrives; notifyOver uses it to refresh the
     * adapter once after a failed reload, because the list was already cleared.
     */
    private boolean mUpdateReq = false;

    @Override
    public void onResume() {
        super.onResume();
        if (getType() == 2) {
            firstRequestData();
        }
    }

    /**
     * Tells the success callback that the next non-empty response is page 1 and must replace the
     * adapter data rather than append to it. Only a non-empty response clears it, so after an
     * empty first page the next rows still replace.
     */
    private boolean mIsFirst = true;

    /**
     * Restarts the list from page 1; reached from onBindView, from onResume for type 2 and from a
     * swipe refresh.
     */
    protected void firstRequestData() {
        mIsFirst = true;
        // Cleared and the adapter notified at once, so the shown rows stay in step with the list.
        mMomentsEntityData.clear();
        mAdapter.notifyDataSetChanged();
        mPageNo = 0;
        mUpdateReq = true;
        requestMomentsList();
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        requestMomentsList();
    }

    /**
     * Posts one page request. topic_id is sent empty and sort is fixed at 1; the callbacks below
     * decide whether the adapter replaces, appends or ends paging.
     */
    private void requestMomentsList() {
        // Incremented before the request is built, so after firstRequestData the page goes 0 to 1,
        // and each load-more asks for the next one, 1 to 2 and so on.
        mPageNo++;
        RestClient.builder()
                .url("api/moments/list")
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .params("type", getType())
                .params("topic_id", "")
                .params("sort", 1)
                .params("is_video", getIsVideo())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Parsed as the generic envelope whose data is a list of moments.
                        MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                        });
                        List<MomentsEntity> entityList = momentsEntity.getData();
                        mUpdateReq = false;
                        // A null or empty data list stops the spinner, shows the empty layout and
                        // ends load-more.
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {
                                mIsFirst = false;
                                if (mSrl != null) {
                                    mSrl.setRefreshing(false);
                                }
                                mMomentsEntityData.addAll(entityList);
                                // Hands over the whole gathered list, replacing the rows shown
                                // before the refresh.
                                mAdapter.setNewData(mMomentsEntityData);
                                if (mMomentsEntityData.size() == 1) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Later pages append only the new rows and re-arm load-more for
                                // the next page.
                                mAdapter.addData(entityList);
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            if (mSrl != null) {
                                mSrl.setRefreshing(false);
                            }
                            setEmptyView();
                            mAdapter.loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        notifyOver();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        notifyOver();
                    }
                })
                .build()
                .post();
    }

    /**
     * Shared by transport failure and server error. It undoes the page increment, marks load-more
     * as failed and stops the spinner, and the empty layout is set so a failed first load still
     * shows something.
     */
    private void notifyOver() {
        mPageNo--;
        mAdapter.loadMoreFail();
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }

        setEmptyView();
        // A failed reload leaves the list cleared by firstRequestData. One more notify keeps the
        // view in step, and the flag is dropped so later failed load-more calls skip this.
        if (mUpdateReq && mAdapter != null) {
            mUpdateReq = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Skipped when getEmptyView returns null, which happens while the delegate has no context.
     */
    protected void setEmptyView() {
        View emptyView = getEmptyView();
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Inflated without a parent, so the layout's root params are not applied. Subclasses may
     * override this to supply another view.
     */
    protected View getEmptyView() {
        View view = null;
        if (getContext() != null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        }
        return view;
    }

    @Override
    public void onRefresh() {
        firstRequestData();
    }


    /**
     * Picks a screen from the clicked child view's id and the row's is_video value. When is_video
     * is 1, the image views, the row container and the message area open the picture detail.
     * Otherwise, the container, the message area and the single image open full-screen video. The
     * avatar opens the author's home page in both cases.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        if (mMomentsEntityData.size() > position) {
            MomentsEntity momentsEntity = mMomentsEntityData.get(position);
            if (momentsEntity.getIs_video() == 1) {
                momentsEntity.getImage_array();
                if (id == R.id.item_moments_topic_one_iv) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_three_iv_one) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_three_iv_two) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_three_iv_three) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_two_iv_one) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
                if (id == R.id.item_moments_topic_two_iv_two) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }

                if (id == R.id.item_moments_common_rl_container || id == R.id.item_moments_common_ll_msg) {
                    MomentsPicDetailActivity.startActByMomentsEntity(getContext(), momentsEntity);
                }
            } else {
                if (id == R.id.item_moments_common_rl_container || id ==  R.id.item_moments_common_ll_msg || id == R.id.item_moments_topic_one_iv) {
                    // Passes fixed literals for the list arguments, then the row's own page number
                    // and moment id.
                    FullScrVideoActivity.startFullScrActivity(getContext(), 2, "", -1, "", 0,
                            momentsEntity.getPage_no(), momentsEntity.getMoments_id());
                }
            }

            if (id == R.id.item_moments_common_civ) {
                UserHomePageActivity.startUserHomePageActivity(getContext(), momentsEntity.getUser_id(),
                        AccountManager.getSessionId(), momentsEntity.getUser_name(), momentsEntity.getUser_image_url());
            }
        }
    }
}
