/*
 * Lists the user's coin transactions page by page, ten rows per request. A pull-down refresh
 * resets to page 1 and reloads, and a pull-up loads the next page and appends it. pageNumber is
 * shared state: getData reads it to build the request, and the callbacks read it to decide whether
 * to replace the list or append to it. Pull-up stays off until a full first page arrives.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableListView;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CoinRecordAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.MCoinRecordBean;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import rx.Subscriber;

/**
 * 魔币明细
 */
public class MineCoinRecordActivity extends BaseActivity {


    private PullToRefreshLayout mPullToRefreshLayout;
    private PullableListView mXListView;

    private View footView;
    private CoinRecordAdapter adapter;
    /**
     * 1-based page index. The callbacks compare it with 1 to tell a refresh from a load-more, so
     * it must not change while a request is in flight.
     */
    private int pageNumber = 1;
    /**
     * Sent as a string with each request. A first page of more than 9 rows is taken as full, which
     * enables pull-up.
     */
    private int pageSize = 10;
    private UserInfoPresenter presenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MineCoinRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coin_record;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("魔币明细");
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout);
        mXListView = (PullableListView) mPullToRefreshLayout.getPullableView();
        mPullToRefreshLayout.setGifRefreshView();
        // Pull-up starts off and is turned on only by onNext, so an empty or short history never
        // offers load-more.
        mPullToRefreshLayout.setPullUpEnable(false);
        adapter = new CoinRecordAdapter(getActivity());
        mXListView.setAdapter(adapter);
        presenter = new UserInfoPresenter(getActivity(), null);
        // The loading state ends in onNext, or in onError when the first request fails.
        showLoading();
    }

    private void initData() {
        getData();
    }

    private void initOnClick() {
        mPullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 1 makes onNext replace the adapter's list instead of appending to
                // it.
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number advances before the request and is not stepped back if an empty
                // page comes back.
                pageNumber++;
                getData();
            }
        });
    }

    private void getData() {
        // Both numbers are sent as strings; for example, page 2 with size 10 sends "2" and "10".
        presenter.getUserApi().getMCoinRecord(pageNumber + "", pageSize + "")
                .subscribe(new Subscriber<BaseListBean<MCoinRecordBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh ends the loading view and the refresh animation. A
                        // failed load-more steps pageNumber back so the next pull-up asks for the
                        // same page again; for example, 3 becomes 2 and the retry requests 3.
                        if (pageNumber == 1) {
                            showContent();
                            mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        } else {
                            pageNumber--;
                            mPullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                        }
                    }

                    @Override
                    public void onNext(BaseListBean<MCoinRecordBean> response) {
                        if (pageNumber == 1) {
                            if (response.getList().size() != 0) {
                                adapter.setList(response.getList());
                                showContent();
                                // A first page of 10 rows enables pull-up; 9 or fewer leaves it
                                // off because no further page is expected.
                                if (response.getList().size() > 9) {
                                    mPullToRefreshLayout.setPullUpEnable(true);
                                }
                            } else {
                                showEmpty("暂无消费记录");
                            }
                            // refreshFinish and loadmoreFinish receive 0 as the result code here,
                            // while onError passes the FAIL constant.
                            mPullToRefreshLayout.refreshFinish(0);
                        } else {
                            mPullToRefreshLayout.loadmoreFinish(0);
                            if (response.getList().size() != 0) {
                                adapter.addList(response.getList());
                                showContent();
                                mPullToRefreshLayout.setPullUpEnable(true);
                            }
                        }
                    }
                });
    }
}
