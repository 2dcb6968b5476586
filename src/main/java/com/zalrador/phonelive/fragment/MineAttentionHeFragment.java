/*
 * Lists the users linked to the signed-in user, paged ten at a time through
 * UserInfoPresenter.getAttentionList. onPostCreate builds the views, requests the first page and
 * then wires the listeners. The presenter delivers results to onRefresh, which replaces the list,
 * or to onLoadMore, which appends to it. pageNumber is shared by load-more, retry and
 * AttentionEvent. Tapping a row opens MineDynamicActivity for that user.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.MineDynamicActivity;
import com.zalrador.phonelive.adapter.AttentionHeAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class MineAttentionHeFragment extends BaseFragment implements UserInfoPresenter.ListView<UserBean> {

    private XListView mXListView;
    private PageStatusLayout mPageStatusLayout;
    private AttentionHeAdapter adapter;
    private UserInfoPresenter presenter;
    private UserBean userBean;
    /**
     * One-based page that initData requests next; load-more raises it, while retry and a
     * successful AttentionEvent reset it to 1.
     */
    private int pageNumber = 1;

    public static MineAttentionHeFragment newInstance() {
        MineAttentionHeFragment fragment = new MineAttentionHeFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_attention;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        // Both pull gestures start off; onRefresh turns load-more on only after a full page
        // arrives.
        mXListView.setPullLoadEnable(false);
        mXListView.setPullRefreshEnable(false);
        adapter = new AttentionHeAdapter(getActivity());

        presenter = new UserInfoPresenter(getActivity(), this);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        mPageStatusLayout.showLoading();
        mXListView.setAdapter(adapter);
        // initData reads this user, so initViews must run before it.
        userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
    }

    private void initData() {
        // The signed-in user's id goes in the first slot and an empty string in the second, with a
        // page size of 10.
        presenter.getAttentionList(userBean.getUserId(),"",0,pageNumber, 10);
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                initData();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the list header
                UserBean userBean = (UserBean) adapter.getItem(position - 1);
                MineDynamicActivity.launch(getActivity(), userBean.getUserId());
            }
        });
    }

    @Override
    public void onRefresh(ArrayList<UserBean> t) {
        if (t.size() != 0) {
            mPageStatusLayout.showContent();
            adapter.setList(t);
            // A page of more than 9 rows, that is a full page of 10, enables load-more; 7 rows
            // leave it off.
            if (t.size() > 9) {
                mXListView.setPullLoadEnable(true);
            }
        }else {
            mPageStatusLayout.showEmpty("暂无数据",null);
        }
        // Called on both paths so the list leaves its loading state.
        mXListView.stopViews();
    }

    @Override
    public void onLoadMore(ArrayList<UserBean> t) {
        if (t.size() != 0) {
            adapter.addList(t);
        }else {
            // An empty page turns load-more off; pageNumber keeps its raised value.
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(String string) {
        mPageStatusLayout.showEmpty("网络异常，请点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry starts again from page 1.
                pageNumber = 1;
                initData();
                mPageStatusLayout.showLoading();
            }
        });
    }

    @Override
    public void onErrorEvent(int resultCode, String msg) {

    }

    public void onEventMainThread(AttentionEvent event){
        // pageNumber is reset only on success; otherwise the current page is requested again.
        if(event.isSuccess()){
            pageNumber = 1;
        }
        initData();
    }
}
