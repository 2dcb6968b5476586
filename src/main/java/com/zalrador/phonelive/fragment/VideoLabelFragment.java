/*
 * Lists videos for one label in a paged pull-to-refresh list. Pages are requested from
 * VideoPresenter.getLabelList and arrive through refreshData, loadMoreData and onErrorEvent.
 * pageNumber is raised before each load-more request and lowered again by onErrorEvent, so after a
 * failure the next gesture asks for the same page. A footer logo, hidden at the start, is shown
 * once the list is known to be complete.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.adapter.VideoLabelAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.presenter.VideoPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class VideoLabelFragment extends BaseFragment implements VideoPresenter.onListView<FindBean> {

    private XListView mXListView;
    private VideoPresenter presenter;
    private String label;
    private int pageNumber = 1;
    private VideoLabelAdapter adapter;
    private RelativeLayout footlayout;
    private PageStatusLayout mPageStatusLayout;
    private String labels;


    /**
     * The same value is stored under both keys, and only label is sent with requests.
     */
    public static VideoLabelFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("label", type);
        args.putString("labels", type);
        VideoLabelFragment fragment = new VideoLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
        mPageStatusLayout.showLoading();
    }

    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        adapter = new VideoLabelAdapter(getActivity());
        mXListView.setAdapter(adapter);
        // addBottomView sets footlayout, which hideFootView needs.
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setPullLoadEnable(false);
        presenter = new VideoPresenter(getActivity(), this);
    }


    private void initOnClickListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and hides the footer again.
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
                // Skip the list's refresh header
                VideoDetailsActivity.launch(getActivity(), adapter.getItem(position - 1).getId());
            }
        });
    }


    private void initData() {
        Bundle bundle = getArguments();
        label = bundle.getString("label");
        labels = bundle.getString("labels");
        getData();
    }

    private void getData() {
        // No page size is passed; refreshData treats 10 rows as a full page.
        presenter.getLabelList(label, pageNumber);
    }

    @Override
    public void refreshData(ArrayList<FindBean> list) {
        mXListView.setPullLoadEnable(false);
        if (list.size() > 0) {
            if (list.size() >= 10) {
                mXListView.setPullLoadEnable(true);
            } else if (list.size() > 3) {
                hideFootView(View.VISIBLE);
            }
            mPageStatusLayout.showContent();
            adapter.setList(list);
        } else {
            mPageStatusLayout.showEmpty("暂无内容", null);
        }
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<FindBean> list) {
        if (list.size() > 0) {
            adapter.addList(list);
        } else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }


    /**
     * If loading page 3 fails, pageNumber drops back to 2, so the next pull asks for page 3 again;
     * a failed first load or refresh keeps it at 1.
     */
    @Override
    public void onErrorEvent(String string) {
        // On error the indicators stop, a failed load-more page is stepped back and the loaded
        // rows stay as they were; with no rows the empty view replaces loading.
        if (pageNumber > 1) {
            pageNumber--;
        }
        if (adapter.getCount() == 0) {
            mPageStatusLayout.showEmpty(string, null);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }

    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        hideFootView(View.GONE);
        return footView;
    }

    /**
     * Values other than View.GONE show the footer; hiding also sets a negative top padding equal
     * to the layout's current height.
     */
    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }


}
