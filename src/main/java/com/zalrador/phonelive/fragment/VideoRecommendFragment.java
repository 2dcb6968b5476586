/*
 * Shows a paged list of recommended videos in an XListView and opens a video's details when a row
 * is tapped. Pull-to-refresh resets pageNumber to 1 and load-more increments it. Both then call
 * getData, which asks CollectionPresenter for that page. The presenter answers through
 * refreshData, loadMoreData or onErrorEvent, and those callbacks decide whether load-more stays on
 * and whether the bottom logo footer shows as an end-of-list marker.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.adapter.VideoRecommendAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.presenter.CollectionPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

/**
 * @Description:推荐
 */
public class VideoRecommendFragment extends BaseFragment implements CollectionPresenter.onListView<VideoBean> {
    private XListView mXListView;
    private PageStatusLayout mPageStatusLayout;
    /**
     * 1-based page counter shared by the refresh, load-more and error paths.
     */
    private int pageNumber = 1;
    private String label, labels;
    private RelativeLayout footlayout;
    private VideoRecommendAdapter adapter;
    private CollectionPresenter presenter;

    public static VideoRecommendFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        args.putString("labels", label);
        VideoRecommendFragment fragment = new VideoRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Load-more starts off and refreshData turns it on only for a full first page. The presenter
     * is created here, so this must run before initData, whose getData uses it.
     */
    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        adapter = new VideoRecommendAdapter(getActivity());
        mXListView.setAdapter(adapter);
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setPullLoadEnable(false);
        presenter = new CollectionPresenter(getActivity(), this);
    }

    private void initOnClickListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and hides any end-of-list footer that an earlier
                // short or empty page showed.
                pageNumber = 1;
                hideFootView(View.GONE);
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
                // Subtracting one maps list row 1 to adapter item 0, so row 0 is never read from
                // the adapter.
                VideoDetailsActivity.launch(getActivity(), ((VideoBean) adapter.getItem(position - 1)).getId());
            }
        });
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
        mPageStatusLayout.showLoading();
    }

    private void initData() {
        Bundle bundle = getArguments();
        label = bundle.getString("label");
        labels = bundle.getString("labels");
        getData();
    }

    private void getData() {
        // Pages are always requested 10 at a time, the same size refreshData uses to decide that
        // another page may exist.
        presenter.getVideoRecommendList(pageNumber, 10);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public void refreshData(ArrayList<VideoBean> listBaseListBean) {
        // Load-more is switched off first and re-enabled only for a full page. For example, 12
        // rows enable load-more, 6 rows show the footer, and 2 rows do neither.
        mXListView.setPullLoadEnable(false);
        if (listBaseListBean.size() > 0) {
            if (listBaseListBean.size() >= 10)
                mXListView.setPullLoadEnable(true);
            else if (listBaseListBean.size() > 3)
                hideFootView(View.VISIBLE);
            mPageStatusLayout.showContent();
            adapter.setList(listBaseListBean);
        } else {
            mPageStatusLayout.showEmpty("暂无内容", null);
        }
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> listBaseListBean) {
        // A non-empty page is appended. An empty one means the end was reached, so the footer
        // appears and load-more is turned off.
        if (listBaseListBean.size() > 0) {
            adapter.addList(listBaseListBean);
        } else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(String message) {
        // A failed later page steps the counter back so the next load-more asks for the same page
        // again. A failed first page only drops the loading view.
        if (pageNumber > 1)
            pageNumber--;
        else
            mPageStatusLayout.showContent();
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int code, String message) {

    }

    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        hideFootView(View.GONE);
        return footView;
    }

    /**
     * GONE also sets a negative top padding equal to the footer's current height, which is 0
     * before layout. Any other value shows the footer with zero padding.
     */
    public void hideFootView(int isgone) {
        if (isgone == View.GONE) {
            footlayout.setVisibility(isgone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Called through EventBus's main-thread method naming; after a login the list restarts from
     * page 1.
     */
    public void onEventMainThread(LoginEvent event) {
        pageNumber = 1;
        getData();

    }


}
