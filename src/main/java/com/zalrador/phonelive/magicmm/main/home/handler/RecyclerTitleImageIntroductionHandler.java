/*
 * Sets a RecyclerView up as a horizontal list and, in show(), picks a home-page module adapter
 * from the content type, giving it the shared data list and routing child clicks back here.
 * create() only configures the layout manager; nothing is displayed until show() is called. A
 * click on an image-introduction item opens VideoActivity with the entity at that position.
 */
package com.zalrador.phonelive.magicmm.main.home.handler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleCategoryAdapter;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleDailyAdapter;
import com.zalrador.phonelive.magicmm.main.home.adapter.HomeModuleLevelAdapter;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;

/**
 * 横向滚动的首页模块列表控件
 */

public class RecyclerTitleImageIntroductionHandler implements BaseQuickAdapter.OnItemChildClickListener {
    private final RecyclerView mRecyclerView;
    private final Context mContext;
    /**
     * Chooses the adapter in show(); TITLE_SPECIAL_CARD makes show() do nothing.
     */
    private final int CONTENT_TYPE;
    /**
     * The same list object is handed to the adapter and indexed in onItemChildClick, so adapter
     * positions map straight into it.
     */
    private final ArrayList<IEntity> mData;
    private BaseQuickAdapter mModuleAdapter;

    private RecyclerTitleImageIntroductionHandler(Context context, int contentType, ArrayList<IEntity> data, RecyclerView recyclerView) {
        mContext = context;
        CONTENT_TYPE = contentType;
        mData = data;
        mRecyclerView = recyclerView;
        initAdapter();
    }

    public static RecyclerTitleImageIntroductionHandler create(Context context, int contentType, ArrayList<IEntity> data, RecyclerView recyclerView) {
        return new RecyclerTitleImageIntroductionHandler(context, contentType, data, recyclerView);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * Three content types map to the daily, level and category adapters; each call that passes the
     * first check creates a new adapter, so calling show() again replaces the previous adapter and
     * its listener.
     */
    public void show() {
        if (CONTENT_TYPE != ItemType.TITLE_SPECIAL_CARD) {
            if (CONTENT_TYPE == ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION) {
                mModuleAdapter = new HomeModuleDailyAdapter(ItemType.HOME_FIRST_PAGE, mData);
            } else if (CONTENT_TYPE == ItemType.TITLE_RECYCLER_IMAGE) {
                mModuleAdapter = new HomeModuleLevelAdapter(mData);
            } else if (CONTENT_TYPE == ItemType.TITLE_RECYCLER_THREE_INTRODUCTION) {
                mModuleAdapter = new HomeModuleCategoryAdapter(mData);
            }
            mRecyclerView.setAdapter(mModuleAdapter);
            mModuleAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int childId = view.getId();

        if (childId == R.id.item_multiple_shadow_image_fl_container) {

        } else if (childId == R.id.item_image_introduction_fl_container) {
            // The cast requires the item at the clicked position to be a VideoEntity.
            VideoEntity videoEntity = (VideoEntity) mData.get(position);
            VideoActivity.startByVideoData(mContext, videoEntity);
        }
    }
}
