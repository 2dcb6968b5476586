/*
 * Shows a list of moment topics fetched from the server and returns the one the user taps to the
 * calling screen. onCreate looks up the views, wires the adapter and back button, then posts the
 * list request. The adapter shares the mData list, so the success callback only refills that list
 * and notifies. Tapping a row's container puts topic_id and topic_name in the result intent with
 * RESULT_CODE and closes the screen.
 */
package com.zalrador.phonelive.magicmm.topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;
import com.zalrador.phonelive.magicmm.topic.adapter.ChooseTopicAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseTopicActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Result code sent with the chosen topic; a caller that started this screen for a result can
     * match on 66 to read the topic_id and topic_name extras.
     */
    public static final int RESULT_CODE = 66;
    private List<MomentsTopicEntity> mData = new ArrayList<>();
    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private RecyclerView mRecyclerView;
    /**
     * Built in the field initializer around mData itself, so the adapter reads the same list that
     * requestData refills.
     */
    private ChooseTopicAdapter mAdapter = new ChooseTopicAdapter(mData);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_choose_topic);
        // findView must run first, because initView and initListener dereference the views it
        // assigns.
        findView();
        initView();
        initListener();
        requestData();
    }

    private void requestData() {
        RestClient.builder()
                .url("api/moments/topic/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MomentsTopicEntity> momentsTopic = JSON.parseObject(response, new TypeReference<MmEntity<MomentsTopicEntity>>(){});
                        List<MomentsTopicEntity> momentsTopicData = momentsTopic.getData();
                        // A null or empty list keeps whatever rows are already shown instead of
                        // clearing them.
                        if(momentsTopicData !=null && momentsTopicData.size()>0){
                            mData.clear();
                            mData.addAll(momentsTopicData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build()
                .post();
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
    }

    private void initView() {
        mTvTitle.setText("选择话题");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void findView() {
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_title_iv_left_back);
        mTvTitle= (AppCompatTextView) findViewById(R.id.delegate_title_tv_title);
        mRecyclerView= (RecyclerView) findViewById(R.id.delegate_choose_topic_rv);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any other id falls through and
        // nothing happens.
        switch (v.getId()){
            case R.id.delegate_title_iv_left_back:
                this.finish();
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.item_moments_topic_tv_container:
                // position indexes mData, which is the adapter's own list, so it matches the
                // tapped row.
                String topicId = mData.get(position).getTopic_id();
                String topicName = mData.get(position).getTopic_name();
                Intent intent=new Intent();
                intent.putExtra("topic_id",topicId);
                intent.putExtra("topic_name",topicName);
                this.setResult(RESULT_CODE,intent);
                this.finish();
                break;
        }
    }

}
