/*
 * Shows the user's purchased teaching videos in a vertical list and opens a tapped one in the
 * video screen. onCreate inflates the layout, looks up the views, attaches an adapter over
 * mBoughtStudyList, and then posts a single list request. The success callback appends the parsed
 * items to that shared list and refreshes the adapter. Item taps then index the same list the
 * request filled.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.mine.adapter.MyLikeAdapter;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;

/**
 * 已购教学
 */

public class BoughtStudyActivity extends BaseActivity implements
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvCount;
    private RecyclerView mRv;
    private ArrayList<VideoEntity> mBoughtStudyList = new ArrayList<>();
    /**
     * Field initializers run in textual order, so mBoughtStudyList already exists when it is
     * handed to the adapter here. Placing this line above the list's declaration would pass null.
     */
    private BaseQuickAdapter mAdapter = new MyLikeAdapter(mBoughtStudyList);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The layout must be set before findView. The steps after it depend on this order:
        // initView and initListener use the views that findView looks up, and initData's callback
        // writes to mTvCount.
        setContentView(R.layout.delegate_bought_study);
        findView();
        initView();
        initListener();
        initData();
    }



    private void findView() {
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_title_iv_left_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_title_tv_title);
        mTvCount = (AppCompatTextView) findViewById(R.id.delegate_bought_study_tv_count);
        mRv = (RecyclerView) findViewById(R.id.delegate_bought_study_rv);
    }



    private void initView() {
        mTvTitle.setText("已购教学");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }



    private void initListener() {
        mIvBack.setOnClickListener(this);
    }



    private void initData() {
        // Only page 1 with a page_size of 100 is requested, and nothing in this class loads later
        // pages.
        RestClient.builder()
                .url("api/order/buy/list")
                .loader(this)
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", 1)
                .params("page_size", 100)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<VideoEntity> dailyEntityMmEntity
                                = JSON.parseObject(response,
                                new TypeReference<MmEntity<VideoEntity>>() {
                                });
                        // addAll appends rather than replaces. initData runs once from onCreate,
                        // so the list is empty before this call.
                        mBoughtStudyList.addAll(dailyEntityMmEntity.getData());
                        // With an empty result, the count label keeps its layout text and the
                        // adapter is not notified.
                        if (mBoughtStudyList.size() > 0) {
                            // Only the first entry gets tag 1 before the refresh. No other entry's
                            // tag is set here.
                            mBoughtStudyList.get(0).setTag(1);
                            // For example, 7 items give 共7个视频.
                            mTvCount.setText(String.format("共%s个视频",mBoughtStudyList.size()));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Every error code goes to LoginUntil.Logoff. Its boolean result is
                        // ignored here, so no server message is toasted on this screen.
                        LoginUntil.Logoff(BoughtStudyActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_title_iv_left_back:
                // The back icon just closes the screen; no result is set.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only taps on the row's container view react. Other child views fall through to
            // default.
            case R.id.item_bought_study_rl_container:
                // position is used directly as an index into mBoughtStudyList, the list passed to
                // the adapter's constructor, so the two must stay in step.
                VideoEntity videoEntity = mBoughtStudyList.get(position);
                VideoActivity.startByAlbumIdAndType(this, videoEntity, VideoActivity.TYPE_NO_ALBUM_ID);
                break;

            default:
                break;
        }
    }
}
