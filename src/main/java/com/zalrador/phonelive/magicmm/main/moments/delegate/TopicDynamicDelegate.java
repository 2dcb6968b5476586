/*
 * Topic tab built on BaseDynamicDelegate. getAdapter wraps mMomentsTopicData, and requestData
 * posts to api/moments/topic/list and refills that list on success. Pull-to-refresh, refresh
 * completion and listener setup do nothing here.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.RecycleViewAdapter;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;

import java.util.ArrayList;
import java.util.List;

public class TopicDynamicDelegate extends BaseDynamicDelegate {

    /**
     * Shared with the adapter from getAdapter, so it is cleared and refilled in place.
     */
    ArrayList<MomentsTopicEntity> mMomentsTopicData = new ArrayList<>();

    @Override
    protected void initListener() {

    }

    /**
     * Only success is handled; an error, a failure or null or empty data leaves the previous
     * topics on screen.
     */
    @Override
    protected void requestData() {
        RestClient.builder()
                .url("api/moments/topic/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MomentsTopicEntity> momentsTopic =
                                JSON.parseObject(response, new TypeReference<MmEntity<MomentsTopicEntity>>() {
                                });
                        List<MomentsTopicEntity> momentsTopicData = momentsTopic.getData();
                        if (momentsTopicData != null && momentsTopicData.size() > 0) {
                            mMomentsTopicData.clear();
                            mMomentsTopicData.addAll(momentsTopicData);
                            // mAdapter comes from the base class; the shown list refreshes only if
                            // it is the adapter built by getAdapter over this list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build().post();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Each call creates a new adapter over the same list instance.
        return new RecycleViewAdapter(mMomentsTopicData, getContext());
    }

    @Override
    public String getTitle() {
        return "话题";
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public int getPaddingBottom() {
        return DimenUtil.dip2px(45);
    }
}
