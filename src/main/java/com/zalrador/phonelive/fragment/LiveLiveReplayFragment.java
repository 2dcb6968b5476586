/*
 * Shows a two-column grid of LiveBean items fetched with status 2, ten per page, under a
 * pull-to-refresh layout. Pulling down reloads page 1 and re-enables pull-up, and pulling up
 * requests the next page. CollectionPresenter answers through refreshData, loadMoreData or
 * onErrorEvent, and each of these ends the pull animation with stopView. A logo footer, created
 * once by addBottomView, appears when a later page comes back empty.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jingchen.pulltorefresh.GridViewWithHeaderAndFooter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableGridView;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.LiveReplayAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.presenter.CollectionPresenter;

import java.util.ArrayList;

import z.ld.utils.utils.MetricsUtils;

public class LiveLiveReplayFragment extends BaseFragment implements CollectionPresenter.onListView<LiveBean> {
    private PullableGridView mContentView;
    private PullToRefreshLayout mRefreshView;
    private LiveReplayAdapter adapter;
    private CollectionPresenter presenter;
    private GridViewWithHeaderAndFooter mGridView;
    private View footView;
    private int pageNumber = 1;
    private int pageSize = 10;
    private int status = 2;

    public static LiveLiveReplayFragment newInstance() {
        LiveLiveReplayFragment fragment = new LiveLiveReplayFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_replay;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        // The first request is sent before the pull listener is set; its result goes to the
        // adapter already created in initViews.
        initData();
        initXRecycleView();
        initOnClick();
    }

    public void initViews() {
        int[] size = MetricsUtils.getScreenHight(getActivity());
        // Each column is half of the first getScreenHight value less 6 pixels in total; for
        // example, 1080 gives (1080 - 6) / 2 = 537.
        int width = (size[0] - 6) / 2;
        adapter = new LiveReplayAdapter(getActivity(), width);
        presenter = new CollectionPresenter(getActivity(), this);
        mContentView = (PullableGridView) getView().findViewById(R.id.content_view);
        mRefreshView = (PullToRefreshLayout) getView().findViewById(R.id.refresh_view);
        mRefreshView.setGifRefreshView();
        mGridView = (GridViewWithHeaderAndFooter) mRefreshView.getPullableView();
        // The footer is added once as a non-selectable row, and only its visibility changes
        // afterwards.
        mGridView.addFooterView(addBottomView(), null, false);
    }

    private void initXRecycleView() {
        mGridView.setAdapter(adapter);
        mRefreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageNumber = 1;
                getData();
                // A refresh re-enables pull-up and hides the end footer, since page 1 may again be
                // followed by more.
                mRefreshView.setPullUpEnable(true);
                footView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pageNumber++;
                getData();
            }
        });
    }

    private void initData() {
        getData();
    }

    private void getData() {
        presenter.getLiveList(pageNumber, pageSize, status);
    }

    private void initOnClick() {
    }

    @Override
    public void onErrorEvent(String string) {
        // A failed later page steps back so the next pull-up retries it; page 1 stays 1.
        if (pageNumber > 1) pageNumber--;
        mRefreshView.stopView();
    }

    @Override
    public void onErrorEvent(int type, String string) {
        // The typed error is handled the same way as the plain one.
        onErrorEvent(string);
    }

    @Override
    public void refreshData(ArrayList<LiveBean> list) {
        // The list must not be null here. Fewer than 10 items disables pull-up, since page 1 is
        // already the last page.
        if (list.size() < 10) {
            mRefreshView.setPullUpEnable(false);
        }
        adapter.setList(list);
        mRefreshView.stopView();
    }

    @Override
    public void loadMoreData(ArrayList<LiveBean> list) {
        // A non-empty later page appends and keeps pull-up on. An empty one shows the footer and
        // leaves pull-up as it was.
        if (list.size() != 0){
            adapter.addList(list);
            mRefreshView.setPullUpEnable(true);
        }else {
            footView.setVisibility(View.VISIBLE);
        }
        mRefreshView.stopView();
    }

    public View addBottomView(){
        // Inflates the footer hidden on first call; later calls return the same view.
        if (footView == null){
            footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
            footView.setVisibility(View.GONE);
        }
        return footView;
    }
}
