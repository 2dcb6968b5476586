/*
 * Lists teaching videos for one label id in a paged pull-to-refresh list. The label id is read
 * from the fragment arguments, and TeachPresenter feeds the list through refreshData, loadMoreData
 * and onErrorEvent. pageNumber holds the last page that returned rows: load-more asks for the page
 * after it, and only loadMoreData advances it. A footer logo marks the end of the list, and
 * payment or login events update or reload the rows.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.adapter.TeachOtherAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.onRefreshView;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.presenter.TeachPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class TeachOtherFragment extends BaseFragment implements onRefreshView<VideoBean> {

    private XListView mXListView;
    private PageStatusLayout mPageStatusLayout;

    private int pageNumber = 1;
    private int pageSize = 10;
    private String labelId;
    private TeachOtherAdapter adapter;
    private TeachPresenter presenter;
    private RelativeLayout footlayout;


    /**
     * initData reads labelId back from these arguments, so the fragment has to be created through
     * this method.
     */
    public static TeachOtherFragment newInstance(String id) {
        Bundle args = new Bundle();
        TeachOtherFragment fragment = new TeachOtherFragment();
        args.putString("labelId", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_other_list;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
    }

    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        adapter = new TeachOtherAdapter(getActivity());
        mXListView.setAdapter(adapter);
        // addBottomView assigns footlayout and hides it, so it must run before any other
        // hideFootView call.
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setPullLoadEnable(false);
        presenter = new TeachPresenter(getActivity(), this);
    }

    private void initData() {
        labelId = getArguments().getString("labelId");
        getTeachLabelList();
    }


    private void getTeachLabelList() {
        presenter.getTeachLabelList(labelId, pageNumber, pageSize);
    }


    private void initOnClickListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                hideFootView(View.GONE);
                getTeachLabelList();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page without changing pageNumber, so a failed or empty load
                // leaves the same page to be tried again.
                presenter.getTeachLabelList(labelId, pageNumber + 1, pageSize);
            }
        });

        // The first video reports position 1 and maps to adapter item 0.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skip the list's refresh header
                TeachDetailsActivity.launch(getActivity(), adapter.getItem(position - 1).getId());
            }
        });
    }


    @Override
    public void refreshData(ArrayList<VideoBean> list) {
        mXListView.setPullLoadEnable(false);
        if (list.size() > 0) {
            if (list.size() >= 10) {
                mXListView.setPullLoadEnable(true);
            } else if (list.size() >= 3) {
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
    public void loadMoreData(ArrayList<VideoBean> list) {
        if (list.size() > 0) {
            pageNumber++;
            adapter.addList(list);
        } else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(String string) {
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
     * Values other than View.GONE show the footer; hiding also pulls it up by its current height
     * through a negative top padding.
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

    /**
     * For a payment event, the first video whose id equals the event's video id takes the event's
     * status; a null or empty list is skipped.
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
     * Every login event, whether in or out, restarts at page 1 and reloads.
     */
    public void onEventMainThread(LoginEvent event) {
        pageNumber = 1;
        getTeachLabelList();

    }
}
