/*
 * Shows a pull-to-refresh list of LiveBean items fetched with status 3, ten per page, and opens a
 * tapped item as a web page. getData hides the logo footer and asks CollectionPresenter for
 * pageNumber. The presenter answers through refreshData for page 1, loadMoreData for later pages,
 * or one of the onErrorEvent methods. The footer doubles as the end marker: it becomes visible and
 * load-more is turned off once a short first page or an empty later page arrives.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.adapter.LiveAdvanceAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.CollectionPresenter;

import java.util.ArrayList;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.XListView;

public class LiveLiveAdvanceFragment extends BaseFragment implements CollectionPresenter.onListView<LiveBean> {
    private XListView mXListView;
    private RelativeLayout footlayout;
    private View footView;
    private LiveAdvanceAdapter advanceAdapter;
    private CollectionPresenter presenter;
    private int pageNumber = 1;
    private int pageSize = 10;
    private int status = 3;

    public static LiveLiveAdvanceFragment newInstance() {
        LiveLiveAdvanceFragment fragment = new LiveLiveAdvanceFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_advance;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initXRecycleView();
        initData();
        initOnClick();
    }

    public void initViews() {
        advanceAdapter = new LiveAdvanceAdapter(getActivity(), MetricsUtils.getScreenHight(getActivity())[0]);
        presenter = new CollectionPresenter(getActivity(), this);
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        // Load-more stays off until a full first page arrives.
        mXListView.setPullLoadEnable(false);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        mXListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }

    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            // Negative top padding equal to the footer's height takes back its space as well as
            // hiding it; before layout getHeight is 0, so no space is taken back then.
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    public void initXRecycleView() {
        mXListView.setAdapter(advanceAdapter);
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
    }

    private void initOnClick() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one leading row, so a tap at position 1 maps to the
                // first bean.
                LiveBean bean = advanceAdapter.getList().get(position - 1);
                // The page address is BaseApi.URL_ADVANCE with the item's id appended, and the
                // item's title is passed along.
                HtmlActivity.launch(getActivity(), bean.getTitle(), BaseApi.URL_ADVANCE + (bean.getId()));
            }
        });
    }

    private void initData() {
        getData();
    }


    private void getData() {
        hideFootView(View.GONE);
        presenter.getLiveList(pageNumber, pageSize, status);
    }

    @Override
    public void refreshData(ArrayList<LiveBean> list) {
        // A null page leaves the list and paging as they were but still ends the refresh
        // animation.
        if (list != null) {
            // A first page with fewer than 10 items counts as the end: the logo footer shows and
            // load-more stays off. 10 items enable load-more.
            if (list.size() < 10) {
                hideFootView(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
            } else {
                mXListView.setPullLoadEnable(true);
            }
            advanceAdapter.setList(list);
        }
        mXListView.stopRefresh();
    }

    @Override
    public void loadMoreData(ArrayList<LiveBean> list) {
        // An empty later page leaves pageNumber at the value onLoadMore advanced it to.
        if (list.size() != 0) {
            advanceAdapter.addList(list);
        } else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onErrorEvent(String string) {
        onPageFailed();
    }

    @Override
    public void onErrorEvent(int type, String string) {
        onPageFailed();
    }

    private void onPageFailed() {
        // Both error forms land here. A failed later page steps back so load-more retries it
        // (failing page 3 leaves 2), while page 1 stays 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Ends whichever pull animation is running.
        mXListView.stopViews();
    }
}
