/*
 * Shows a paged list of videos for one level and category, five per request, with more pages
 * loaded as the user scrolls. onBindView reads the ids and sets up the recycler and its load-more
 * listener. onLazyInitView asks for the first page, and later pages come from the load-more
 * callback. The first non-empty page becomes the adapter's data through dailyList, and later pages
 * are appended through the adapter. Tapping an item's container opens VideoActivity for that
 * video.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.HierarchySonItemAdapter;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class HierarchyItemDelegate extends BaseDelegate implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public Object setLayout() {
        return R.layout.layout_recycler_view;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * onItemChildClick indexes this list by adapter position, so it depends on the adapter keeping
     * this same list as its data after setNewData.
     */
    private List<IEntity> dailyList = new ArrayList<>();
    private HierarchySonItemAdapter mAdapter = new HierarchySonItemAdapter();
    /**
     * Stays true until the first non-empty page arrives. That page replaces the adapter data, and
     * each later page is appended.
     */
    private boolean mIsFirst = true;
    private String mLevelId;
    private String mCategoryId;
    /**
     * Starts at 0 and is raised before every request, so the first request asks for page 1. It is
     * lowered again when a request fails, so a retry asks for the same page.
     */
    private int mPageNo;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested here rather than in onBindView, and later pages come from
        // the load-more listener.
        requestData();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Both ids come from the arguments and are sent unchanged with every page request.
        mLevelId = getArguments().getString("level_id");
        mCategoryId = getArguments().getString("category_id");
        initRecyclerView();
    }

    private void initRecyclerView(){
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        });
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestData(){
        // Example: after two successful pages mPageNo is 2, so the next load-more request sends
        // pageNo 3.
        mPageNo = mPageNo + 1;
        RestClient.builder()
                .url("api/video/level/video/list")
                .params("pageNo", mPageNo)
                .params("pageSize", 5)
                .params("levelId", mLevelId)
                .params("categoryId", mCategoryId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<VideoEntity> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<VideoEntity>>(){});
                        if(mmEntity.getData() != null && mmEntity.getData().size() > 0){
                            if(mIsFirst){
                                mIsFirst = false;
                                dailyList.addAll(mmEntity.getData());
                                mAdapter.setNewData(dailyList);
                                // Example: if the first page returns 3 items, 3 < 5, so loading
                                // ends at once and the end view is hidden.
                                if(dailyList.size() < 5){
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Later pages are not checked for size. A short page completes
                                // normally, and loading only ends when a following request comes
                                // back empty.
                                mAdapter.addData(mmEntity.getData());
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or null page keeps mPageNo raised, unlike a failure, and
                            // ends load-more for good.
                            setEmptyView();
                            mAdapter.loadMoreEnd(true);
                            mAdapter.loadMoreComplete();
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mPageNo = mPageNo - 1;
                        // On failure the empty view is set and the adapter shows its load-more
                        // failure state, from which the next load-more request repeats the page.
                        setEmptyView();
                        mAdapter.loadMoreFail();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server-reported error is treated exactly like a transport failure.
                        mPageNo = mPageNo - 1;
                        setEmptyView();
                        mAdapter.loadMoreFail();
                    }
                })
                .build()
                .post();
    }

    /**
     * When no context is available, getEmptyView returns null and the adapter's empty view is left
     * unchanged.
     */
    private void setEmptyView(){
        View view = getEmptyView();
        if(view != null){
            mAdapter.setEmptyView(view);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            case R.id.item_hierarchy_item_rl_container:
                // The cast assumes every element of dailyList is a VideoEntity.
                VideoEntity videoEntity = (VideoEntity) dailyList.get(position);
                VideoActivity.startByAlbumIdAndType(getContext(), videoEntity, VideoActivity.TYPE_NO_ALBUM_ID);
                break;
        }
    }

    public View getEmptyView(){
        View inflate = null;
        Context context = getContext();
        if(context != null){
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        }
        return inflate;
    }
}
