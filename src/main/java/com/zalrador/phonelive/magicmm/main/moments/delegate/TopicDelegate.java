/*
 * Shows the moments topic list in a RecyclerView with pull-to-refresh. onBindView builds the list
 * and adapter, then posts to api/moments/topic/list. The success callback parses the response with
 * fastjson and copies the topics into the list the adapter already holds. Success, error and
 * failure all stop the refresh spinner, and a swipe simply reposts the same request.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.RecycleViewAdapter;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;

import java.util.ArrayList;
import java.util.List;

public class TopicDelegate extends MagicDelegate implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_delegate_topic)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_delegate_topic)
    SwipeRefreshLayout mSrl;
    /**
     * The adapter is given this exact list, so updates must clear and refill it in place rather
     * than replace the reference.
     */
    ArrayList<MomentsTopicEntity> mMomentsTopicData = new ArrayList<>();
    private RecycleViewAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_topic;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView must run first, because the request callbacks call
        // mAdapter.notifyDataSetChanged, which would fail if the adapter were not yet created.
        initView();
        initData();
    }

    private void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecycleViewAdapter(mMomentsTopicData, getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The spinner scales in and travels from 120 to 300 pixels below the top.
        mSrl.setProgressViewOffset(true, 120, 300);
        mSrl.setOnRefreshListener(this);
    }

    private void initData() {
        RestClient.builder()
                .url("api/moments/topic/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MomentsTopicEntity> momentsTopic =
                                JSON.parseObject(response, new TypeReference<MmEntity<MomentsTopicEntity>>() {
                                });
                        List<MomentsTopicEntity> momentsTopicData = momentsTopic.getData();
                        // A null or empty topic list keeps the topics already shown; a null mSrl
                        // is taken to mean the view is gone, so the list is not touched.
                        if (momentsTopicData != null && momentsTopicData.size() > 0 && mSrl != null) {
                            mMomentsTopicData.clear();
                            mMomentsTopicData.addAll(momentsTopicData);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The spinner is stopped even when no data was applied, so a refresh never
                        // stays spinning.
                        if (mSrl != null) {
                            mSrl.setRefreshing(false);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors and network failures leave the list unchanged and only end
                        // the refresh.
                        if (mSrl != null) {
                            mSrl.setRefreshing(false);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (mSrl != null) {
                            mSrl.setRefreshing(false);
                        }
                    }
                })
                .build().post();
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
