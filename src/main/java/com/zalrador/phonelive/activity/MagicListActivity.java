/*
 * Shows a paged list of users fetched by CollectionPresenter.magicList. Pull-to-refresh resets
 * pageNumber to 1 and load-more advances it before asking again. The presenter answers through the
 * onListView callbacks: refreshData replaces the rows, loadMoreData appends, and onErrorEvent
 * shows a retry screen. A footer logo appears only when no further page is expected, and
 * AttentionEvent messages update the follow flag and follower count of the matching row in place.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.MagicListAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.presenter.CollectionPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.XListView;

/**
 * 魅力魔术师列表页面
 */
public class MagicListActivity extends BaseActivity implements CollectionPresenter.onListView<UserBean> {
    private XListView mXListView;
    /**
     * One-based page sent to magicList; reset to 1 on refresh and on retry.
     */
    private int pageNumber = 1;
    private MagicListAdapter magicListAdapter;
    private CollectionPresenter presenter;
    private RelativeLayout footlayout;
    public static void launch(Context context) {
        Intent intent = new Intent(context, MagicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_magic_list;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("魅力魔术师");
        initViews();
        showLoading();
        initData();


    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        // Passing this as the listener routes results into refreshData, loadMoreData and
        // onErrorEvent.
        presenter = new CollectionPresenter(getActivity(), this);
        // addBottomView assigns footlayout, so it must run before initData calls hideFootView; it
        // also adds the footer before refreshData sets the adapter.
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request and not rolled back on failure; only tapping retry
                // in onErrorEvent resets it.
                pageNumber = pageNumber + 1;
                initData();
            }
        });
        magicListAdapter = new MagicListAdapter(getActivity());
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter indexes, so a tap on position 1 reads
                // item 0.
                UserBean userBean = (UserBean) magicListAdapter.getItem(position - 1);
                if (userBean != null) {
                    MineDynamicActivity.launch(getActivity(),userBean.getUserId());
                }

            }
        });
    }

    private void initData() {
        presenter.magicList(pageNumber);
        // Each request hides the footer until the response decides whether it should show.
        hideFootView(View.GONE);

    }

    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        hideFootView(View.GONE);
        return footView;

    }

    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            // Top padding of minus the height pulls the hidden footer out of the space, e.g. a
            // 120-pixel footer gets -120; before layout the height is 0, giving 0.
            footlayout.setPadding(0, -(footlayout.getHeight()), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }

    }

    @Override
    public void refreshData(ArrayList<UserBean> list) {
        int size = list.size();
        if (size > 0) {

            // Ten or more rows enable load more; a shorter first page is treated as the whole
            // list and the footer logo shows.
            if (list.size() >= 10) {
                mXListView.setPullLoadEnable(true);
            } else {
                hideFootView(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
            }
            // setAdapter runs again on every refresh, rebinding the list to the same adapter with
            // the new rows.
            magicListAdapter.setList(list);
            mXListView.setAdapter(magicListAdapter);
            showContent();
        } else {
            showEmpty("暂无内容", null);
            mXListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        // Ends the refresh animation whether or not rows came back.
        mXListView.stopRefresh();

    }

    @Override
    public void loadMoreData(ArrayList<UserBean> list) {
        if (list.size() > 0) {

            // Same ten-row rule as refreshData: a full page of ten or more means another may
            // follow.
            if (list.size() >= 10) {
                mXListView.setPullLoadEnable(true);
            } else {
                hideFootView(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
            }
            magicListAdapter.addList(list);
        } else {
            mXListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        mXListView.stopLoadMore();

    }

    @Override
    public void onErrorEvent(String string) {
        mXListView.stopViews();
        showEmpty("加载失败,请点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts over from the first page with the loading view shown.
                pageNumber = 1;
                showLoading();
                initData();
            }
        });

    }

    @Override
    public void onErrorEvent(int code, String string) {

    }

    /**
     * EventBus calls this on the main thread for each AttentionEvent; only successful events
     * change rows. Type 1 marks the user followed and adds one fan, type 0 clears it and removes
     * one, e.g. 12 fans become 13 on a follow. The loop stops at the first row whose user id
     * matches.
     */
    public void onEventMainThread(AttentionEvent event){
        if(event.isSuccess()){
            for(UserBean userBean:magicListAdapter.getList()){
                if(userBean.getUserId().equals(event.getUserId())){
                    int fans=userBean.getBeAttentionCount();
                    if(event.getType()==1){
                        userBean.setHasAttention(1);
                        userBean.setBeAttentionCount(fans+1);
                    }else if(event.getType()==0){
                        userBean.setHasAttention(0);
                        userBean.setBeAttentionCount(fans - 1);
                    }
                    magicListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


}
