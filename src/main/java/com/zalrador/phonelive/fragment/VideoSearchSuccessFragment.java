/*
 * Runs a keyword search and shows the paged results. Creating the fragment makes no request. A
 * SearchEvent with status 1 resets to page 1, clears the list, stores the keyword and requests,
 * and status 0 just clears the rows. The presenter answers through refreshData for a first page
 * and loadMoreData for later ones. An empty first page posts SearchEvent status 2 for the
 * not-found screen. Refresh and load-more only change pageNumber and call initData, which reuses
 * the stored keyword. Tapping a row opens either the teaching page or the video page, depending on
 * the row's isTeaching flag.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.TeachDetailsActivity;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.adapter.SearchVideoPrepareSuccessAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.SearchEvent;
import com.zalrador.phonelive.presenter.VideoPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

/**
 * @Description: 搜索成功
 */
public class VideoSearchSuccessFragment extends BaseFragment implements VideoPresenter.onListView<VideoBean> {
    private XListView mXListView;
    private SearchVideoPrepareSuccessAdapter adapter;
    private VideoPresenter presenter;
    /**
     * 1-based page counter shared by refresh, load-more and the error path; each new search resets
     * it.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Empty until the first status-1 SearchEvent; refresh and load-more repeat whatever keyword it
     * holds.
     */
    private String keyWord = "";
    private PageStatusLayout mPageStatusLayout;
    private RelativeLayout footlayout;

    public static VideoSearchSuccessFragment newInstance() {
        VideoSearchSuccessFragment fragment = new VideoSearchSuccessFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_search_success;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClick();
    }


    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        adapter = new SearchVideoPrepareSuccessAdapter(getActivity());
        mXListView.addFooterView(addBottomView(), null, false);
        mXListView.setAdapter(adapter);
        presenter = new VideoPresenter(getActivity(), this);
    }


    private void initData() {
        // The footer is hidden before every request and shown again only by the result callbacks.
        hideFootView(View.GONE);
        presenter.search(keyWord, pageNumber);
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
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

                // List row 1 maps to adapter item 0. Only an isTeaching value of exactly "1" opens
                // the teaching page; an empty or any other value opens the video page.
                VideoBean item = (VideoBean) adapter.getItem(position - 1);
                if (item != null && !TextUtils.isEmpty(item.getIsTeaching()) && item.getIsTeaching().equals("1")) {
                    TeachDetailsActivity.launch(getActivity(), item.getId());
                } else {
                    VideoDetailsActivity.launch(getActivity(), item.getId());
                }
            }
        });
    }


    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        hideFootView(View.GONE);
        return footView;
    }

    public void hideFootView(int isgone) {
        if (isgone == View.GONE) {
            footlayout.setVisibility(isgone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void refreshData(ArrayList<VideoBean> bean) {
        int size = bean.size();
        if (size != 0) {
            adapter.setList(bean);
            // 10 or more results turn load-more on. Fewer mean there is no next page. The footer
            // shows only for 5 to 9 results: 6 show it, 3 don't.
            if (size < 10) {
                hideFootView(size > 4 ? View.VISIBLE : View.GONE);
                mXListView.setPullLoadEnable(false);
            } else {
                mXListView.setPullLoadEnable(true);
            }
            mPageStatusLayout.showContent();
        } else {
            // An empty first page posts status 2 with the keyword, which VideoSearchEmptyFragment
            // turns into its not-found message. The page state is left as it was.
            EventBus.getDefault().post(new SearchEvent(2, keyWord));
        }
        mXListView.stopRefresh();
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> bean) {
        int size = bean.size();
        // Load-more stays on while pages keep coming. An empty page turns it off and shows the
        // footer as the end marker.
        if (size != 0) {
            adapter.addList(bean);
            mXListView.setPullLoadEnable(true);
        } else {
            mXListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onErrorEvent(String message) {
        // A failed later page steps the counter back so load-more retries it. showContent also
        // clears the loading view that a new search set.
        if (pageNumber > 1) {
            pageNumber--;
        }
        mXListView.stopViews();
        mPageStatusLayout.showContent();
    }

    @Override
    public void onErrorEvent(int code, String message) {

    }

    public void onEventMainThread(SearchEvent event) {

        if (event.getStatus() == 1) {
            // keyWord must be set before initData, which reads it for the request. The previous
            // results are cleared, so a failed search shows none of them.
            mPageStatusLayout.showLoading();
            pageNumber = 1;
            adapter.setList(new ArrayList<VideoBean>());
            keyWord = event.getKeyword();
            initData();
            hideFootView(View.GONE);
            adapter.setKeyword(keyWord);
        } else if (event.getStatus() == 0) {
            // Status 0 clears the shown rows in place through the adapter's own list and leaves
            // keyWord and pageNumber unchanged.
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
