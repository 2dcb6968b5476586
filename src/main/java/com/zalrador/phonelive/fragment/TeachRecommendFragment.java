/*
 * Shows one unpaged list of recommended teaching items from TeachPresenter.getTeachRdList, with a
 * footer logo always at the bottom. Refresh, load-more and login events all rerun the same
 * request, and refreshData replaces the whole list each time. Tapping an item opens either a
 * series page or a video page depending on its type. A payment event updates one item's status in
 * place.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.TeachSpecialListActivity;
import com.zalrador.phonelive.adapter.TeachRdAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.onRefreshView;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.presenter.TeachPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class TeachRecommendFragment extends BaseFragment implements onRefreshView<VideoBean> {
    private XListView mXListView;
    private TeachRdAdapter adapter;
    private PageStatusLayout mPageStatusLayout;
    private TeachPresenter presenter;


    public static TeachRecommendFragment newInstance() {
        TeachRecommendFragment fragment = new TeachRecommendFragment();
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClickListener();
        getData();
    }


    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        // Content is shown at once instead of a loading state; refreshData switches to the empty
        // view if nothing comes back.
        mPageStatusLayout.showContent();
        adapter = new TeachRdAdapter(getActivity());
        // Pull-to-load stays disabled, since nothing here enables it and loadMoreData has an empty
        // body.
        mXListView.setPullLoadEnable(false);
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setAdapter(adapter);
        presenter = new TeachPresenter(getActivity(), this);

    }

    private void initOnClickListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position minus one skips the refresh header. A series item is passed whole to
                // the series page and a single video only by its id; any other type, or a null
                // item, does nothing.
                VideoBean videoBean = adapter.getItem(position - 1);
                // Type "1" is a special series, type "2" a single video
                if (videoBean != null && videoBean.getType().equals("1")) {

                    TeachSpecialListActivity.launch(getActivity(), videoBean);
                } else if (videoBean != null && videoBean.getType().equals("2")) {

                    TeachDetailsActivity.launch(getActivity(), adapter.getItem(position - 1).getId());
                }
            }
        });

    }

    private void getData() {
        presenter.getTeachRdList();
    }

    public View addBottomView() {
        // Unlike the footer in the paged lists, this one is never hidden.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        return footView;
    }

    @Override
    public void refreshData(ArrayList<VideoBean> list) {
        if (!list.isEmpty()) {
            mPageStatusLayout.showContent();
            adapter.setList(list);
        } else {
            mPageStatusLayout.showEmpty("暂无内容", null);
        }
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> list) {

    }

    @Override
    public void onErrorEvent(String string) {
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }

    /**
     * For a payment event, only the first item whose id matches takes the new status; a null or
     * empty list is skipped.
     */
    public void onEventMainThread(TeachEvent event) {
        if (event.isPay()){
            if (adapter.getList() == null || adapter.getList().isEmpty()) {
                return;
            }
            for (VideoBean bean : adapter.getList()) {
                if (event.getVideoId() == bean.getId()) {
                    bean.setStatus(event.getStatus());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    /**
     * Any login change reloads the recommendations.
     */
    public void onEventMainThread(LoginEvent event){
        getData();
    }
}
