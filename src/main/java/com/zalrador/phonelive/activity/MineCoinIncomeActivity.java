/*
 * Income screen that shows paged coin records from UserInfoPresenter in an XListView below a
 * static header. Pull-to-refresh resets to page 1 and pull-to-load advances the page before asking
 * the presenter. The presenter answers through onRefresh, onLoadMore or onErrorEvent, and each of
 * them stops the list's pull indicators. A page holding exactly 10 records is treated as full, so
 * more may follow.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CoinIncomeAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.MCoinRecordBean;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.XListView;

/**
 * 收入列表
 */
public class MineCoinIncomeActivity extends BaseActivity implements UserInfoPresenter.ListView<MCoinRecordBean> {

    private XListView mListView;
    private CoinIncomeAdapter adapter;
    private UserInfoPresenter presenter;
    /**
     * 1-based page of the next request. It is raised before a load-more request and rolled back if
     * that request fails.
     */
    private int pageNumber = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MineCoinIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coin_income;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        setBarTitle("收入");
        mListView = (XListView) findViewById(R.id.listView);
        adapter = new CoinIncomeAdapter(getActivity());
        presenter = new UserInfoPresenter(getActivity(), this);
        // The loading state is shown and the first request is sent before the header and adapter
        // are attached; results arrive through the callbacks below.
        showLoading();
        getData();
        mListView.addHeaderView(addHeadView(), null, false);
        mListView.setAdapter(adapter);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onRequestFailed undoes this if the
                // request fails.
                pageNumber++;
                getData();
            }
        });


    }


    private void getData() {
        presenter.inComeList(pageNumber);
    }

    /**
     * 顶部
     */
    private View addHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_income_head, null);
        return view;
    }


    @Override
    public void onRefresh(ArrayList<MCoinRecordBean> list) {
        if (list.size() > 0) {
            adapter.setList(list);
            showContent();
            // Further loading is offered only after a full page: 10 records enable pull load,
            // while 7 records mean there are no more.
            mListView.setPullLoadEnable(list.size() == 10);
        } else {
            showEmpty("暂无收入");
        }
        mListView.stopViews();
    }

    @Override
    public void onLoadMore(ArrayList<MCoinRecordBean> list) {
        if (list.size() > 0) {
            adapter.addList(list);
            // A short page, such as 4 records, ends paging. An empty page also turns pull load off
            // without touching the adapter.
            if (list.size() != 10) {
                mListView.setPullLoadEnable(false);
            }
        } else {
            mListView.setPullLoadEnable(false);
        }
        mListView.stopViews();

    }

    @Override
    public void onErrorEvent(String msg) {
        onRequestFailed();
    }

    @Override
    public void onErrorEvent(int type, String msg) {
        onRequestFailed();
    }

    private void onRequestFailed() {
        // The failed page is rolled back so the next pull asks for it again. For example, a failed
        // load of page 3 resets to 2, and the next load-more requests 3 again. A failure on page 1
        // stays at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Clears the loading state even after a failed first load, so the screen does not stay on
        // the spinner.
        showContent();
        mListView.stopViews();
    }


}
