/*
 * Lists hosts under a collapsing toolbar and opens a detail page for the one tapped. onCreate sets
 * up the toolbar, its menu and an offset listener, then requests the first page of hosts. Only a
 * non-empty response fills mMasterList and creates the StarAdapter over it. As the app bar
 * collapses and expands, the offset listener switches the navigation icon, the visible share item
 * and the collapsed title colour. Tapping a host's image starts StarDetailActivity with the whole
 * MasterEntity, so that page needs no second host request.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.MasterEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.StarAdapter;

import java.util.ArrayList;

public class StarListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Filled once from the response and read by position in onItemChildClick; it only ever
     * receives MasterEntity items, which the cast there depends on.
     */
    private ArrayList<IEntity> mMasterList = new ArrayList<>();
    private BaseQuickAdapter mAdapter = null;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    /**
     * Toolbar menu, kept so the offset listener can toggle the two share items.
     */
    private Menu mMenu;
    /**
     * Starts true so the first offset that is not fully collapsed switches to the white icons; it
     * is set back to true each time the bar fully collapses.
     */
    private boolean mIsChange = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.delegate_star);
        initView();
        requestStarList();
    }

    private void initView() {
        mToolbar = (Toolbar) this.findViewById(R.id.delegate_star_toolbar);
        mAppBarLayout = (AppBarLayout) this.findViewById(R.id.delegate_star_abl);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) this.findViewById(R.id.delegate_star_ctl);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.delegate_star_rv);
        //设置标题透明
        mToolbar.setTitleTextColor(Color.TRANSPARENT);
        //设置toolbar
        mToolbar.inflateMenu(R.menu.menu_delegate_star_white);
        mMenu = mToolbar.getMenu();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回按钮
                StarListActivity.this.finish();
            }
        });
        //toolbar的条目监听
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Every item, the share ones included, returns false, so no click is reported as
                // handled.
                int type_item_id = menuItem.getItemId();
                if (type_item_id == R.id.item_share_black) {
                    return false;
                } else if (type_item_id == R.id.item_share_white) {
                    return false;
                }
                return false;
            }
        });
        mCollapsingToolbarLayout.setTitle("明星教你玩魔术");
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        mCollapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        //设置折叠时字体颜色
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.color_white));
        //设置展开时字体颜色
        mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.color_white));
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Counts as fully collapsed when the offset's magnitude reaches the total scroll
                // range, e.g. an offset of -300 with a range of 300; this branch reapplies the
                // black icon and share item on every such callback.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mIsChange = true;
                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(StarListActivity.this.getResources().getColor(R.color.color_black));
                    mToolbar.setNavigationIcon(R.mipmap.icon_left_black_back);
                    mMenu.findItem(R.id.item_share_white).setVisible(false);
                    mMenu.findItem(R.id.item_share_black).setVisible(true);

                } else {
                    // The flag limits the switch to white to the first callback after leaving the
                    // collapsed state, so further scrolling does not reset the icon and menu each
                    // time.
                    if (mIsChange) {
                        mIsChange = false;
                        mToolbar.setNavigationIcon(R.mipmap.icon_left_white_back);
                        mMenu.findItem(R.id.item_share_white).setVisible(true);
                        mMenu.findItem(R.id.item_share_black).setVisible(false);
                    }
                }

            }
        });
    }

    private void requestStarList() {
        // Asks for page 1 with 10 entries; this code requests no further pages.
        RestClient.builder()
                .params("pageNo", 1)
                .params("pageSize", 10)
                .url("api/video/master/all")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MasterEntity> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<MasterEntity>>() {
                        });
                        // The adapter is created only when data is present. Null or empty data, as
                        // well as failures and errors, leave the RecyclerView without an
                        // adapter.
                        if (mmEntity.getData() != null && mmEntity.getData().size() > 0) {
                            mMasterList.addAll(mmEntity.getData());
                            StarListActivity.this.initRecyclerView();
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(StarListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(StarListActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .post();
    }

    /**
     * Called only from the success callback after mMasterList is filled, so the adapter starts
     * with data and needs no refresh call.
     */
    private void initRecyclerView() {
        mAdapter = new StarAdapter(mMasterList);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(StarListActivity.this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.item_star_page_iv) {
            // The click position indexes mMasterList directly.
            MasterEntity masterEntity = (MasterEntity) mMasterList.get(position);
            Intent intent = new Intent(this, StarDetailActivity.class);
            intent.putExtra("master", masterEntity);
            // TYPE_MASTER_ENTITY makes StarDetailActivity read the "master" extra and build its
            // page at once instead of fetching the host by id.
            intent.putExtra("type", StarDetailActivity.TYPE_MASTER_ENTITY);
            this.startActivity(intent);
        }
    }
}
