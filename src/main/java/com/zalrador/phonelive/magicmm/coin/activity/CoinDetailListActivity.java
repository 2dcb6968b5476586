/*
 * Lists the account's coin consumption records page by page in a RecyclerView. initDetailList
 * resets the page counter and list and starts the first request. requestComments posts the session
 * id, page number and page size; the reply either fills the adapter (first page) or appends to it
 * (later pages). The adapter's load-more callback calls requestComments again, so mPageNo is
 * shared state that each request advances and each failure rolls back.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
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

public class CoinDetailListActivity extends BaseActivity implements BaseQuickAdapter
        .RequestLoadMoreListener {

    @BindView(R.id.delegate_title_tv_title)
    AppCompatTextView mDelegateTitleTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Holds the ButterKnife binding made in onCreate; it is released in onDestroy.
     */
    private Unbinder mUnbinder;

    //是否为首次加载
    protected boolean mIsFirst = true;
    //当前页码
    protected int mPageNo;
    //每页条数
    protected int mPageSize = 20;
    private List<BoughtRecordEntity> entityList = new ArrayList<>();
    private MdAdapter mMainAdapter = new MdAdapter();

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CoinDetailListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.delegate_coin_detail_list);
        mUnbinder = ButterKnife.bind(this);
        // initView needs the bound RecyclerView, so binding must come first. The first request
        // follows once the adapter is attached.
        initView();
        initDetailList();
    }

    private void initView() {
        mDelegateTitleTvTitle.setText("明细");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mMainAdapter);
    }

    public void initDetailList() {
        entityList.clear();
        // Starting from 0 means the first request asks for page 1, because requestComments
        // increments before sending.
        mPageNo = 0;
        requestComments();
        // The load-more listener is attached after the first request is issued. Every later page
        // is requested only through onLoadMoreRequested.
        mMainAdapter.setOnLoadMoreListener(this);
    }

    public void requestComments() {
        // The page number advances before the response arrives, and a failed request steps it
        // back.
        mPageNo++;
        RestClient.builder()
                .url("api/magb/consume/list")
                .params("session_id", AccountManager.getSessionId())
                .params("page_no", mPageNo)
                .params("page_size", mPageSize)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<BoughtRecordEntity> comments = JSON.parseObject(response, new
                                TypeReference<MmEntity<BoughtRecordEntity>>() {
                                });
                        // A reply counts only when its code is IResultCode.SUCCESS and its data
                        // list is non-empty; anything else ends paging through the else branch.
                        if (comments.getCode() == IResultCode.SUCCESS && comments.getData() != null && comments
                                .getData().size() > 0) {
                            // mIsFirst is true only until the first accepted reply. After that,
                            // every accepted reply is appended rather than replacing the list.
                            if (mIsFirst) {
                                mIsFirst = false;
                                entityList.addAll(comments.getData());
                                mMainAdapter.setNewData(entityList);
                                // The first record of the first page is given tag 1; records from
                                // later pages get no tag here.
                                entityList.get(0).setTag(1);
                                // With mPageSize 20, a first page of 12 records ends paging at
                                // once because 12 < 20. A full page of 20 leaves load-more active.
                                if (entityList.size() < mPageSize) {
                                    mMainAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // Later pages report completion even when they hold fewer than
                                // mPageSize records. Paging ends only when a later reply fails the
                                // check above.
                                mMainAdapter.addData(comments.getData());
                                mMainAdapter.loadMoreComplete();
                            }
                        } else {
                            mMainAdapter.loadMoreEnd(true);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Stepping back keeps mPageNo at the last page that loaded, so the next
                        // load-more request asks for the same page again.
                        mPageNo--;
                        mMainAdapter.loadMoreFail();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mPageNo--;
                        mMainAdapter.loadMoreFail();
                        // A server error also passes its code and message, with this activity, to
                        // LoginUntil.Logoff; a network failure does not.
                        LoginUntil.Logoff(CoinDetailListActivity.this, code, msg);
                    }
                })
                .build()
                .post();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields and detaches the back
        // button's click listener.
        mUnbinder.unbind();
    }

    @OnClick(R.id.delegate_title_iv_left_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        requestComments();
    }

}
