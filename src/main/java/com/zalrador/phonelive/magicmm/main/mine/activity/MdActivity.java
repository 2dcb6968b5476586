/*
 * Shows the user's point balance, passed in by the caller, above a list of consumption records
 * fetched from the server. onCreate reads the "account_md" extra, binds views, fills the title and
 * balance text, wires clicks, then posts one request for the first page of up to 50 records. A
 * successful response refills mBoughtRecordList, the same list mAdapter was built around, so the
 * adapter only needs a notify call. Error codes go to LoginUntil.Logoff. Clicks close the screen,
 * open RechargeActivity, or open ProtocolActivity with an explanatory page.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.mine.adapter.MdAdapter;
import com.zalrador.phonelive.magicmm.main.mine.entity.BoughtRecordEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class MdActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private LinearLayoutCompat mTvCharge;
    private AppCompatTextView mTvMd;
    private AppCompatTextView mTvAboutMd;
    private RecyclerView mRv;
    private int mAccountMd;
    /**
     * Owned by this activity and handed to mAdapter when the adapter is built. It is changed in
     * place rather than replaced, so the adapter keeps reading the same instance.
     */
    private List<BoughtRecordEntity> mBoughtRecordList = new ArrayList<>();
    private MdAdapter mAdapter = new MdAdapter(mBoughtRecordList);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.delegate_md);
        // Falls back to 0 when the caller passed no "account_md" extra, so the balance then shows
        // "0".
        mAccountMd = getIntent().getIntExtra("account_md", 0);
        // findView must run first, because initView and initListener dereference the view fields
        // it assigns.
        findView();
        initView();
        initListener();
        requestBoughtRecord();
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvCharge.setOnClickListener(this);
        mTvAboutMd.setOnClickListener(this);
    }

    private void initView() {
        mTvTitle.setText("我的魔点");
        mTvAboutMd.setText("关于魔点");
        // %s renders the int in decimal, e.g. 1200 becomes "1200".
        mTvMd.setText(String.format("%s",mAccountMd));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private void findView() {
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_complete_title_iv_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_title);
        mTvCharge = (LinearLayoutCompat) findViewById(R.id.delegate_md_tv_charge);
        mTvMd = (AppCompatTextView) findViewById(R.id.delegate_md_tv_md);
        mTvAboutMd = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_right);
        mRv = (RecyclerView) findViewById(R.id.delegate_md_rv);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The ids must match those bound in findView, including the shared
        // title bar's right-hand text, which this screen reuses as the "about" link.
        int id = v.getId();
        if (id == R.id.delegate_complete_title_iv_back){
            finish();
        }else if (id == R.id.delegate_md_tv_charge){
            startActivity(new Intent(this,RechargeActivity.class));
        }else if (id == R.id.delegate_complete_title_tv_right){
            ProtocolActivity.startActivity(this,"魔点介绍","http://shop.example/api/magic.html");
        }
    }

    /**
     * Sends the session id with a fixed page 1 of size 50, so at most the first 50 records the
     * server returns are shown. No further pages are requested.
     */
    private void requestBoughtRecord(){
        RestClient.builder()
                .url("api/account/consume")
                .loader(this)
                .params("sessionId", AccountManager.getSessionId())
                .params("pageNo",1)
                .params("pageSize",50)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Parses the body into the MmEntity wrapper, whose getData yields the
                        // record list.
                        MmEntity<BoughtRecordEntity>  boughtRecordEntityMmEntity= JSON.parseObject(response,new TypeReference<MmEntity<BoughtRecordEntity>>(){});
                        final List<BoughtRecordEntity> data = boughtRecordEntityMmEntity.getData();
                        // Nothing is posted for an empty result, so the list keeps the visibility
                        // set in the layout. Rows are filled 500 ms later, together with the
                        // adapter notification.
                        if (data.size() > 0){
                            mRv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing before addAll means a repeated delivery replaces
                                    // the rows instead of appending to them.
                                    mBoughtRecordList.clear();
                                    mBoughtRecordList.addAll(data);
                                    mRv.setVisibility(View.VISIBLE);
                                    // Tags only the first record with 1. Index 0 exists here
                                    // because the size check above guarantees at least one record.
                                    mBoughtRecordList.get(0).setTag(1);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }, 500);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server-reported errors are passed with their code and message to
                        // LoginUntil.Logoff.
                        LoginUntil.Logoff(MdActivity.this,code,msg);
                    }
                })
                .build()
                .post();
    }
}
