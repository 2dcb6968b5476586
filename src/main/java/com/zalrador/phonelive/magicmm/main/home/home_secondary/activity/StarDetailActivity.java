/*
 * Shows one host's detail page: a header with the host's name, description and background image,
 * category tags and album count, above a list of that host's albums. The "type" extra decides
 * whether the host arrives as a parcelable MasterEntity or as an id string. With an id, the host
 * record is fetched first and the page is built in the success callback. Building the page
 * inflates the header and attaches it to a StarDetailAdapter over mCategoryList. It then requests
 * the album list, whose callback fills that shared list, the tags and the count and refreshes the
 * adapter; tapping an album's image opens VideoActivity for that album.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.zalrador.phonelive.magicmm.main.home.entity.AlbumListEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.MasterEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.StarDetailAdapter;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

import timber.log.Timber;

public class StarDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    //主持人id 类型标识
    public static final int TYPE_MASTER_ID = 0x01;
    //主持人实体 类型标识
    public static final int TYPE_MASTER_ENTITY = 0x00;
    //视图
    private View mView;
    /**
     * Backing list shared with the adapter; only SaleEntity albums are ever added to it, which the
     * cast in onItemChildClick relies on.
     */
    private List<IEntity> mCategoryList = new ArrayList<>();
    private AppCompatTextView mTvTitle, mTvDesc, mTag_1, mTag_2, mTag_3, mTag_4, mTvAlbumCount;
    private AppCompatImageView mIvBack;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Host shown in the header; it must be set before initData runs, since initHeadView reads it
     * directly.
     */
    private MasterEntity mMaster;
    //类型标识
    private int mType;
    /**
     * Id used for the album request; initData skips that request when it stays null.
     */
    private String mMasterId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.delegate_star_detail);

        // A missing "type" extra falls back to TYPE_MASTER_ENTITY, and any value other than the
        // two constants loads nothing.
        mType = getIntent().getIntExtra("type", TYPE_MASTER_ENTITY);
        // findView must run before initListener, which attaches the back click listener to
        // mIvBack.
        findView();
        initListener();
        if (mType == TYPE_MASTER_ENTITY) {
            mMaster = getIntent().getParcelableExtra("master");
            // The id is taken from the entity only when one was passed; otherwise mMasterId stays
            // null and no album request is made.
            if (mMaster != null) {
                mMasterId = mMaster.getMasterId();
            }
            initData();
        } else if (mType == TYPE_MASTER_ID) {
            mMasterId = getIntent().getStringExtra("master_id");
            // Here the page is built only after the host record arrives, inside the success
            // callback; on error or failure the problem is only logged and the page stays empty.
            requestStarData(mMasterId);
        }
    }

    /**
     * Posts the id as "master_id" with a loader shown, parses the response as an MmEntity of
     * MasterEntity and keeps the first entry of its data as mMaster.
     */
    private void requestStarData(String master_id) {
        RestClient.builder()
                .url("api/video/master/detail")
                .loader(this)
                .params("master_id", master_id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MasterEntity> masterEntity = JSON.parseObject(response, new TypeReference<MmEntity<MasterEntity>>() {
                        });
                        mMaster = masterEntity.getData().get(0);
                        // The page is built here rather than in onCreate because initHeadView
                        // needs mMaster to be set.
                        StarDetailActivity.this.initData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Timber.e("StarDetailActivity:       %s", msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Timber.e("StarDetailActivity:       onFailure");
                    }
                })
                .build()
                .post();
    }

    /**
     * Looks up views in the activity layout; header views are found later in initHeadView, since
     * the header is inflated separately.
     */
    private void findView() {
        mRecyclerView = (RecyclerView) this.findViewById(R.id.delegate_star_detail_rv);
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_title_iv_left_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_title_tv_title);
    }

    /**
     * Order matters: the header must exist before initRecyclerView attaches it, and both must be
     * in place before the album callback writes to the tag views and to mAdapter.
     */
    private void initData() {
        initHeadView();
        initRecyclerView();
        if (mMasterId != null) {
            requestAlbumList(mMasterId);
        }
    }

    private void initRecyclerView() {

        // The adapter wraps mCategoryList itself, so later addAll calls followed by
        // notifyDataSetChanged show new albums without a new adapter.
        mAdapter = new StarDetailAdapter(mCategoryList, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // mView is set by initHeadView, which initData calls just before this method.
        mAdapter.addHeaderView(mView);
    }

    private void initHeadView() {
        // Inflated without a parent, since the adapter places it in the list as its header row.
        mView = LayoutInflater.from(this).inflate(R.layout.head_star_detail, null);
        AppCompatTextView tvTitle = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_head_title);
        mTag_1 = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_tag_1);
        mTag_2 = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_tag_2);
        mTag_3 = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_tag_3);
        mTag_4 = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_tag_4);
        mTvDesc = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_desc);
        mTvAlbumCount = (AppCompatTextView) mView.findViewById(R.id.head_star_detail_tv_album_number);

        mTvDesc.setText(mMaster.getIntr());
        tvTitle.setText(mMaster.getName());
        Glide.with(this)
                .load(mMaster.getImageUrl())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((ImageView) (mView.findViewById(R.id.head_star_detail_iv_head_bg)));

    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delegate_title_iv_left_back) {
            finish();
        }
    }

    /**
     * Requests page 1 with a page size of 1000, so a host's albums come in one response; the first
     * data entry carries both the album list and the category list.
     */
    private void requestAlbumList(String masterId) {
        RestClient.builder()
                .url("api/video/master/album/list")
                .params("masterId", masterId)
                .params("pageNo", 1)
                .params("pageSize", 1000)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<AlbumListEntity> album = JSON.parseObject(response, new TypeReference<MmEntity<AlbumListEntity>>() {
                        });
                        AlbumListEntity albumListEntity = album.getData().get(0);
                        List<SaleEntity> albumList = albumListEntity.getAlbum_list();
                        List<CategoryEntity> categoryList = albumListEntity.getCategory_list();
                        if (albumList.size() > 0) {
                            mCategoryList.addAll(albumList);
                        }

                        int categorySize = categoryList.size();


                        // Shows one tag per category, up to four. For example, 2 categories make
                        // tags 1 and 2 visible with their names, while 6 categories fill all four
                        // tags and the rest are not shown. With no categories, the tags are left
                        // as they are.
                        if (categorySize == 1) {
                            mTag_1.setVisibility(View.VISIBLE);
                            mTag_1.setText(categoryList.get(0).getCategoryName());
                        } else if (categorySize == 2) {
                            mTag_1.setVisibility(View.VISIBLE);
                            mTag_2.setVisibility(View.VISIBLE);
                            mTag_1.setText(categoryList.get(0).getCategoryName());
                            mTag_2.setText(categoryList.get(1).getCategoryName());
                        } else if (categorySize == 3) {
                            mTag_1.setVisibility(View.VISIBLE);
                            mTag_2.setVisibility(View.VISIBLE);
                            mTag_3.setVisibility(View.VISIBLE);
                            mTag_1.setText(categoryList.get(0).getCategoryName());
                            mTag_2.setText(categoryList.get(1).getCategoryName());
                            mTag_3.setText(categoryList.get(2).getCategoryName());
                        } else if (categorySize >= 4) {
                            mTag_1.setVisibility(View.VISIBLE);
                            mTag_2.setVisibility(View.VISIBLE);
                            mTag_3.setVisibility(View.VISIBLE);
                            mTag_4.setVisibility(View.VISIBLE);
                            mTag_1.setText(categoryList.get(0).getCategoryName());
                            mTag_2.setText(categoryList.get(1).getCategoryName());
                            mTag_3.setText(categoryList.get(2).getCategoryName());
                            mTag_4.setText(categoryList.get(3).getCategoryName());
                        }
                        // The count is the number of albums received, e.g. 3 albums give
                        // "视频专辑(3)".
                        mTvAlbumCount.setText(String.format("视频专辑(%s)", albumList.size()));
                        // Needed after addAll because the adapter holds the same list object and
                        // is not told about the change otherwise.
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(StarDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show the message that came with the error code, while
                        // transport failures above show a fixed text.
                        Toast.makeText(StarDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                })

                .build()
                .post();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.item_star_detail_iv) {
            // The click position indexes mCategoryList directly, and the cast holds because only
            // SaleEntity albums are added to it.
            SaleEntity saleEntity = (SaleEntity) mCategoryList.get(position);
            VideoActivity.startByAlbumId(StarDetailActivity.this, saleEntity.getAlbumId(), saleEntity.getImageUrl());
        }
    }
}
