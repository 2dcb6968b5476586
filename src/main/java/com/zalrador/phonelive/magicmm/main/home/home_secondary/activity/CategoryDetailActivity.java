/*
 * Shows one category's detail screen: a collapsing header with the category's image, intro text
 * and name, above a list of that category's videos. The category comes from the launching intent
 * and feeds both the header and the single list request. The request's success callback adds the
 * parsed entries to mCategoryList and refreshes the adapter. Tapping an item's image opens
 * VideoActivity for that entry's album. An offset listener on the app bar swaps the back icon and
 * share menu items between white and black variants as the header collapses and expands.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.StarDetailAdapter;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the adapter's child click listener, so image taps inside list rows come back to
 * onItemChildClick.
 */
public class CategoryDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private AppCompatTextView mTvContent;
    private AppCompatImageView mIvHeadBg;
    private Menu mMenu;
    /**
     * Read once from the intent extra category_entity; onCreate, initView and the request all
     * dereference it.
     */
    private CategoryEntity mCategory;

    /**
     * Backing list for the adapter; it only grows, through the request callback.
     */
    private List<IEntity> mCategoryList = new ArrayList<>();

    private BaseQuickAdapter mAdapter = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.delegate_category_detail);

        // Must be set before initView, which reads the category's intro, image and name.
        mCategory = getIntent().getParcelableExtra("category_entity");

        initView();
        initRecyclerView();

        // The id is sent as the categoryId parameter of the list request.
        requestAlbumList(mCategory.getCategoryId());
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.delegate_category_detail_toolbar);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.delegate_category_detail_abl);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.delegate_category_detail_ctl);
        mRecyclerView = (RecyclerView) findViewById(R.id.delegate_category_detail_rv);
        mTvContent = (AppCompatTextView) findViewById(R.id.delegate_category_detail_title_tv_content);
        mIvHeadBg = (AppCompatImageView) findViewById(R.id.delegate_category_detail_head_iv_bg);

        // A color value of 0 is fully transparent, so the toolbar's own title is hidden and the
        // collapsing layout's title is the one seen.
        mToolbar.setTitleTextColor(0);
        mToolbar.inflateMenu(R.menu.menu_delegate_star_white);
        // Kept so the offset listener can toggle the two share items later.
        mMenu = mToolbar.getMenu();



        mTvContent.setText(mCategory.getCategoryIntr());
        Glide.with(this)
                .load(mCategory.getCategoryImg())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(mIvHeadBg);


        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_share_white:

                        break;
                    case R.id.item_share_black:

                        break;
                    default:
                        break;
                }
                return false;
            }

        });

        // The title starts white both expanded and collapsed; the offset listener later changes
        // the collapsed color to black.
        mCollapsingToolbarLayout.setTitle(mCategory.getCategoryName());
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        mCollapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.color_white));
        mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.color_white));


        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range when
        // fully collapsed; with a range of 300 px, an offset of -300 gives abs 300 >= 300 and
        // takes the collapsed branch.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mIsChange = true;
                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.color_black));
                    mToolbar.setNavigationIcon(R.mipmap.icon_left_black_back);
                    mMenu.findItem(R.id.item_share_white).setVisible(false);
                    mMenu.findItem(R.id.item_share_black).setVisible(true);
                } else if (mIsChange) {
                    mIsChange = false;
                    mToolbar.setNavigationIcon(R.mipmap.icon_left_white_back);
                    mMenu.findItem(R.id.item_share_white).setVisible(true);
                    mMenu.findItem(R.id.item_share_black).setVisible(false);
                }
            }
        });
    }


    private void initRecyclerView() {
        // The adapter receives mCategoryList; rows are later added to that list and followed by
        // notifyDataSetChanged.
        mAdapter = new StarDetailAdapter(mCategoryList, 1);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Starts true, so the first offset callback while not collapsed applies the white back icon
     * and the white share item.
     */
    private boolean mIsChange = true;

    /**
     * Requests page 1 with a page size of 1000 in one POST; the response is read as an MmEntity
     * holding SaleEntity data.
     */
    private void requestAlbumList(String masterId) {
        RestClient.builder()
                .url("api/video/list")
                .loader(this)
                .params("categoryId", masterId)
                .params("pageNo", 1)
                .params("pageSize", 1000)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<SaleEntity> saleEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<SaleEntity>>() {
                        });
                        final List<SaleEntity> data = saleEntityMmEntity.getData();
                        // Entries are appended, so a second call would show every item twice.
                        // Rows are added 500 ms later, together with the adapter notification.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCategoryList.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        },500);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Transport failures show a fixed message, while onError below shows the
                        // message the server sent.
                        Toast.makeText(CategoryDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(CategoryDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_star_detail_iv:

                // The cast holds because every entry added to mCategoryList comes from the
                // request's SaleEntity data.
                SaleEntity entity = (SaleEntity) mCategoryList.get(position);
                // Passes the album id and image url so the video screen opens that album.
                VideoActivity.startByAlbumId(this, entity.getAlbumId(), entity.getImageUrl());
                break;
            default:
                break;
        }
    }
}
