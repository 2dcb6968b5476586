/*
 * A paged list of the logged-in user's teaching videos, loaded through TeachPresenter, which calls
 * back into refreshData for page 1 and loadMoreData for later pages. pageNumber records the last
 * page received and is reset to 1 by pull-to-refresh. A logo footer is hidden while more pages may
 * exist and shown when the list is short or a later page comes back empty. Tapping an item opens
 * its details by id.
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
import com.zalrador.phonelive.adapter.TeachMineAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.base.onRefreshView;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.presenter.TeachPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class MineTeachActivity extends BaseActivity implements onRefreshView<VideoBean> {

    private RelativeLayout footlayout;
    private TeachMineAdapter adapter;
    private TeachPresenter presenter;
    private PageStatusLayout mPageStatusLayout;
    private XListView mXListView;

    private int pageNumber = 1;
    private int pageSize = 10;

    public static void launch(Context context){
        // Users who are not logged in are sent to login instead, so this screen is never opened
        // without a session.
        if (!MsXsApplication.getInstance().isLogin()){
            UserLoginActivity.launch(context);
        }else {
            Intent intent = new Intent(context, MineTeachActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_teach;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("我的教学");
        initViews();
        initData();
        initOnClickListener();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) findViewById(R.id.pageStatusLayout);
        adapter = new TeachMineAdapter(getActivity());
        mXListView.setAdapter(adapter);
        // The footer is not selectable and starts hidden; load-more stays off until a first page
        // is full.
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setPullLoadEnable(false);
        presenter = new TeachPresenter(getActivity(),this);
    }

    private void initData(){
       getTeachList();
    }

    private void getTeachList(){
        presenter.getMineTeach(pageNumber,pageSize);
    }

    private void initOnClickListener(){

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
               // Refresh resets to the first page and hides the footer, so the result is handled
               // by refreshData.
               pageNumber = 1;
               hideFootView(View.GONE);
               getTeachList();
            }

            @Override
            public void onLoadMore() {
                // The next page is requested here; the page number is advanced only once that page
                // arrives.
                presenter.getMineTeach(pageNumber+1,pageSize);
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the list header
                TeachDetailsActivity.launch(getActivity(),((VideoBean) adapter.getItem(position-1)).getId());
            }
        });
    }

    @Override
    public void refreshData(ArrayList<VideoBean> array) {
        // A page of 10 or more enables load-more. A page of 3 to 9 shows the footer instead. For
        // example, 5 items shows the footer and 2 items shows neither. The literal 10 matches
        // pageSize only while pageSize stays 10.
        if (array.size() > 0) {
            if (array.size()>=10){
                mXListView.setPullLoadEnable(true);
            }else if (array.size()>=3) {
                hideFootView(View.VISIBLE);
            }
            showContent();
            // setList replaces the whole list, dropping any pages added before.
            adapter.setList(array);
        } else {
            showEmpty("暂无内容", null);
        }
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> array) {
        // The counter advances even when the page is empty. For example, after page 1, an empty
        // page 2 still sets pageNumber to 2, then shows the footer and disables further loading.
        pageNumber = pageNumber+1;
        if (array.size() > 0) {
            adapter.addList(array);
        }else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int resId, String msg) {

    }

    @Override
    public void onErrorEvent(String msg) {
        // pageNumber is unchanged on error, so the next load-more requests the same page again.
        mXListView.stopViews();
    }

    public View addBottomView() {
        // Inflated with no parent; hideFootView runs before layout, when getHeight() is still 0.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) view.findViewById(R.id.layout_bg);
        hideFootView(View.GONE);
        return view;
    }

    /**
     * GONE hides the footer and sets a negative top padding equal to its height. Any other value
     * shows it with zero padding.
     */
    public void hideFootView(int is) {
        if (is == View.GONE) {
            footlayout.setVisibility(is);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

}
