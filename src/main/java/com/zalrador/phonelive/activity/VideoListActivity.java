/*
 * Shows a paged list of recommended videos, where each tapped row opens its details screen.
 * CollectionPresenter.getVideoList fetches pages and calls refreshData for a first page or
 * loadMoreData for a later one, which fill the adapter and set load-more and the footer logo.
 * pageNumber is shared by pull-to-refresh, load-more and error rollback. An EventBus TeachEvent
 * after payment updates the status of the matching video in place.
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
import com.zalrador.phonelive.adapter.VideoListAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.hepler.RefreshViewManger;
import com.zalrador.phonelive.presenter.CollectionPresenter;

import java.util.ArrayList;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.XListView;

public class VideoListActivity extends BaseActivity implements CollectionPresenter.onListView<VideoBean> {
    private XListView mXListView;
    private VideoListAdapter adapter;
    private CollectionPresenter presenter;
    private View footView;
    private RelativeLayout footlayout;
    private RefreshViewManger manger;
    /**
     * 1-based page counter and page size passed to getVideoList.
     */
    private int pageNumber = 1, pageSize = 10;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("魔咖秀");
        initViews();
        initData();
        initOnClickListener();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        manger = new RefreshViewManger(getActivity());
        manger.setListViewMinHeight(mXListView);
        presenter = new CollectionPresenter(getActivity(), this);
        // Index 0 of the MetricsUtils screen-size array is handed to the adapter, which uses it to
        // size its rows.
        adapter = new VideoListAdapter(getActivity(), MetricsUtils.getScreenHight(getActivity())[0]);
        mXListView.setAdapter(adapter);
        addFootView();
    }

    private void initOnClickListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                getData();
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is reduced by one before the adapter lookup, because the list places
                // one row ahead of the adapter items.
                VideoBean videoBean = (VideoBean) adapter.getItem(position - 1);
                if (videoBean != null) {
                    VideoDetailsActivity.launch(getActivity(), videoBean.getId());
                }
            }
        });
    }

    private void initData() {
        getData();
    }

    private void getData() {
        // The footer logo is hidden during every request and shown again only when a response
        // shows the list has ended.
        hideFootView(View.GONE);
        presenter.getVideoList(pageNumber, pageSize);
    }

    @Override
    public void refreshData(ArrayList<VideoBean> t) {
        mXListView.setPullLoadEnable(false);
        // Example: 10 items turn load-more on, 3 to 9 items show the footer logo as the end, and 0
        // to 2 items show neither.
        if (t.size() > 9) {
            mXListView.setPullLoadEnable(true);
        } else if (t.size() > 2) {
            hideFootView(View.VISIBLE);
        }
        adapter.setList(t);
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> t) {
        // An empty later page marks the end: the logo is shown and load-more turned off.
        if (t.size() > 0) {
            adapter.addList(t);
        } else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(String msg) {
        // Undoes the load-more increment so a retry asks for the same page again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int Code, String msg) {

    }

    private void addFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        mXListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }

    public void hideFootView(int visual) {
        if (visual == View.GONE) {
            footlayout.setVisibility(visual);
            // Beyond GONE, a negative top padding equal to the current height pulls the footer
            // fully out of view.
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    //付费后更新列表中对应视频的状态
    public void onEventMainThread(final TeachEvent event) {
        // Stops at the first video whose id matches, and ignores events that are not payments or
        // arrive before any list has loaded.
        if (event.isPay() && adapter.getList() != null) {
            for (VideoBean bean : adapter.getList()) {
                if (bean.getId() == event.getVideoId()) {
                    bean.setStatus(event.getStatus());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
