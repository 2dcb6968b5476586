/*
 * Shows a secondary home list screen whose content and layout depend on an integer type from the
 * intent. The type picks a two-column grid for the category list or a linear list otherwise. It
 * also picks the endpoint RefreshHandler loads its first page from, with RecommendDataConverter
 * turning responses into items. The intent title fills the header text, and the back arrow closes
 * the screen.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.home.handler.RefreshHandler;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.RecommendDataConverter;

public class HomeSomeSecondaryActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRv;
    private SwipeRefreshLayout mSfl;
    private AppCompatTextView mTvTitle;
    private AppCompatImageView mIvBack;


    private RefreshHandler mRefreshHandler;

    /**
     * Defaults to TITLE_RECYCLER_IMAGE_INTRODUCTION when the intent has no type extra.
     */
    private int mType;
    private String mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.delegate_recommend);

        mType = getIntent().getIntExtra("type", ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION);
        mTitle = getIntent().getStringExtra("title");

        // Order matters: initView reads mType to choose the layout manager, and initHandler needs
        // the views that initView found.
        initView();
        initHandler();
        initListener();

        // A type matching none of the three branches gets no request, so the list stays empty.
        if (mType == ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION) {//每日
            mRefreshHandler.firstPage(mType, ItemType.HOME_SECOND_PAGE, "api/video/daily/list", "");
        } else if (mType == ItemType.TITLE_RECYCLER_LIST) {//新品
            mRefreshHandler.firstPage(mType, ItemType.HOME_SECOND_PAGE, "api/video/album/sale/list", "");
        } else if (mType == ItemType.TITLE_RECYCLER_THREE_INTRODUCTION) {//全部分类
            // Passes the constant directly; inside this branch it equals mType.
            mRefreshHandler.firstPage(ItemType.TITLE_RECYCLER_THREE_INTRODUCTION, ItemType.HOME_SECOND_PAGE, "api/video/category/list", "");
        }
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
    }


    private void initHandler() {
        mRefreshHandler = RefreshHandler.create(this,
                mRv,
                mSfl,
                new RecommendDataConverter());
    }

    private void initView() {
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_title_tv_title);
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_title_iv_left_back);
        mRv = (RecyclerView) findViewById(R.id.delegate_recommend_rv);
        mSfl = (SwipeRefreshLayout) findViewById(R.id.recommend_srl);
        if (mType == ItemType.TITLE_RECYCLER_THREE_INTRODUCTION) {
            initGridRecyclerView();
        } else {
            initLinearRecyclerView();
        }
        // A null title, from an absent extra, leaves the header text empty.
        mTvTitle.setText(mTitle);
    }

    private void initGridRecyclerView() {
        // Two items per row; the 10 dp padding on every side is converted to pixels with
        // DimenUtil.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setPadding(DimenUtil.dip2px(10), DimenUtil.dip2px(10), DimenUtil.dip2px(10), DimenUtil.dip2px(10));
    }

    private void initLinearRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
    }

    /**
     * Only the back arrow is given this listener, in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_title_iv_left_back:
                finish();
                break;

        }
    }


}
