/*
 * Shows the moments of one topic in a RecyclerView whose header holds two sort tabs, latest and
 * hot. Construction inflates the header and adds it to the adapter; show() then selects the latest
 * tab and fetches sort 0. Tapping the other tab recolours both tabs and fetches sort 1 or 0. Each
 * fetch asks for up to 1000 moments on page one and refills the shared list only when the reply
 * has items, and a reply for a tab that is no longer selected is dropped.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.moments.adapter.MomentsAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailHandler implements View.OnClickListener {

    /**
     * Backing list given to the adapter; it is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private final List<MomentsEntity> mMomentsList = new ArrayList<>();
    private final MomentsAdapter mAdapter = new MomentsAdapter(mMomentsList);
    private final String TOPIC_ID;
    private final RecyclerView RECYCLER_VIEW;
    private final Context CONTEXT;
    private View mHeadView;
    private AppCompatTextView mLatest;
    private AppCompatTextView mHot;
    /**
     * Selected tab; null until show() runs, which keeps tab taps inert before the first load.
     */
    private AppCompatTextView mCur;

    private TopicDetailHandler(Context context, RecyclerView recyclerView, String topicId) {
        CONTEXT = context;
        RECYCLER_VIEW = recyclerView;
        TOPIC_ID = topicId;
        // The header must be inflated first, because initRecyclerView adds mHeadView to the
        // adapter.
        initHead();
        initRecyclerView();
    }

    public static TopicDetailHandler create(Context context, RecyclerView recyclerView, String topicId) {
        return new TopicDetailHandler(context, recyclerView, topicId);
    }

    /**
     * Marks latest as current but leaves the tab colours as the layout sets them.
     */
    public void show() {
        mCur = mLatest;
        requestMomentsList(0);
    }

    /**
     * sort 0 is latest and 1 is hot, matching the tab that made the request; the session id is
     * sent empty.
     */
    private void requestMomentsList(final int sort) {
        RestClient.builder()
                .url("api/moments/list")
                .params("session_id", "")
                .params("page_no", 1)
                .params("page_size", 1000)
                .params("type", 0)
                .params("topic_id", TOPIC_ID)
                .params("sort", sort)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Drops stale replies: if hot was tapped and then latest, the hot reply
                        // (sort 1) finds mHot differing from mCur and is ignored.
                        if ((sort == 0 ? mLatest : mHot) != mCur) {
                            return;
                        }
                        MmEntity<MomentsEntity> momentsEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsEntity>>() {
                        });
                        List<MomentsEntity> momentsEntityData = momentsEntity.getData();
                        // An empty or missing list leaves the previous tab's items on screen.
                        if (momentsEntityData != null) {
                            if (momentsEntityData.size() > 0) {
                                mMomentsList.clear();
                                mMomentsList.addAll(momentsEntityData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CONTEXT, code, msg);
                    }
                })
                .build()
                .post();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(CONTEXT);
        RECYCLER_VIEW.setLayoutManager(manager);
        RECYCLER_VIEW.setHasFixedSize(true);
        mAdapter.addHeaderView(mHeadView);
        RECYCLER_VIEW.setAdapter(mAdapter);
    }

    private void initHead() {
        // Inflated without a parent; the adapter places it as the list header.
        mHeadView = LayoutInflater.from(CONTEXT).inflate(R.layout.head_topic_detail, null);
        mLatest = (AppCompatTextView) mHeadView.findViewById(R.id.head_topic_detail_tv_latest);
        mHot = (AppCompatTextView) mHeadView.findViewById(R.id.head_topic_detail_tv_hot);
        mLatest.setOnClickListener(this);
        mHot.setOnClickListener(this);
    }

    private void changeShow(AppCompatTextView tv) {
        // Ignores taps on the tab already selected and any tap before show().
        if (mCur != tv && mCur != null) {
            mCur.setTextColor(CONTEXT.getResources().getColor(R.color.color_d0cfd1));
            if (tv == mLatest) {
                requestMomentsList(0);
            } else if (tv == mHot) {
                requestMomentsList(1);
            }
            // Updated right after the request is issued, so a reply for the tab being left is
            // recognised as stale.
            mCur = tv;
            mCur.setTextColor(CONTEXT.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_topic_detail_tv_latest) {
            changeShow(mLatest);
        } else if (id == R.id.head_topic_detail_tv_hot) {
            changeShow(mHot);
        }
    }
}
