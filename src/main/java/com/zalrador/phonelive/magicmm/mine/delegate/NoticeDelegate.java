/*
 * Shows system notices from "api/person/app/message", ten per page, using the same first-page and
 * load-more flow as the other list delegates. firstRequestData clears the shared list and resets
 * the page counter. requestMomentsList then posts one page without a session id, and its success
 * callback installs the first page or appends later ones. The adapter's load-more callback
 * requests the next page.
 */
package com.zalrador.phonelive.magicmm.mine.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.mine.adapter.NoticeAdapter;
import com.zalrador.phonelive.magicmm.main.mine.entity.NoticeEntity;
import com.zalrador.phonelive.magicmm.mine.activity.MyDynamicAndMsgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the load-more listener of mAdapter, set in firstRequestData, and as its child-click
 * listener, set in initListener.
 */
public class NoticeDelegate extends BaseDynamicDelegate implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    protected NoticeAdapter mVideoAdapter;
    /**
     * Set true by each reset and false once a response is handled; it selects between installing
     * and appending data.
     */
    protected boolean mIsFirst = true;
    /**
     * Backing list passed to setNewData on the first page, even when that page came back empty.
     */
    protected ArrayList<NoticeEntity> mMomentsEntityData = new ArrayList<>();
    /**
     * Last requested page number; it is 0 right after a reset.
     */
    protected int mPageNo;

    @Override
    protected void requestData() {
        firstRequestData();
    }

    @Override
    public String getTitle() {
        return "系统通知";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mVideoAdapter == null) {
            mVideoAdapter = new NoticeAdapter();
        }
        return mVideoAdapter;
    }

    protected void firstRequestData() {
        mIsFirst = true;
        mMomentsEntityData.clear();
        // Reset to 0 so the next increment requests page 1.
        mPageNo = 0;
        requestMomentsList();
        ((BaseQuickAdapter) mAdapter).setOnLoadMoreListener(this);
    }

    protected void requestMomentsList() {
        // Incremented before every request, so the first call after a reset asks for page 1 and
        // each load-more asks for the next page.
        mPageNo++;
        RestClient.builder()
                .url("api/person/app/message")
                .params("page_no", mPageNo)
                .params("page_size", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Parsed into an MmEntity of NoticeEntity; null and empty data both take
                        // the else branch.
                        MmEntity<NoticeEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<NoticeEntity>>() {
                        });
                        List<NoticeEntity> entityList = momentsEntity.getData();

                        mIsRefresh = false;
                        if (entityList != null && entityList.size() > 0) {
                            if (mIsFirst) {//第一次请求
                                refreshComplete();
                                mIsFirst = false;
                                mMomentsEntityData.addAll(entityList);
                                ((BaseQuickAdapter) mAdapter).setNewData(mMomentsEntityData);

                                // A first page of fewer than 10 notices ends load-more; for
                                // example, 3 notices show with no further requests. A full page of
                                // 10 leaves load-more on for page 2.
                                if (mMomentsEntityData.size() < 10) {
                                    ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                                }
                            } else {
                                ((BaseQuickAdapter) mAdapter).addData(entityList);
                                ((BaseQuickAdapter) mAdapter).loadMoreComplete();
                            }
                        } else {
                            // Unlike the other lists, an empty first page sets no empty view. It
                            // only stops the refresh, shows the cleared list and ends load more.
                            refreshComplete();
                            if (mIsFirst) {
                                ((BaseQuickAdapter) mAdapter).setNewData(mMomentsEntityData);
                            }
                            ((BaseQuickAdapter) mAdapter).loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Failures end the refresh through refreshOver; errors do the same and
                        // also pass the code and message to LoginUntil.Logoff.
                        refreshOver();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        refreshOver();
                        LoginUntil.Logoff(getContext(), code, msg);
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void initListener() {
        ((BaseQuickAdapter) mAdapter).setOnItemChildClickListener(this);
    }

    @Override
    public void pullToRefresh() {
        // The refresh flag is set before the reset, and the next successful response clears it.
        mIsRefresh = true;
        firstRequestData();
    }

    @Override
    public void refreshComplete() {
        // Only a MyDynamicAndMsgActivity host receives refreshComplete.
        if (getActivity() instanceof MyDynamicAndMsgActivity) {
            ((MyDynamicAndMsgActivity) getActivity()).refreshComplete();
        }
    }

    @Override
    public int getPaddingBottom() {
        return 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after mPageNo, which the success callback appends to the adapter.
        requestMomentsList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
