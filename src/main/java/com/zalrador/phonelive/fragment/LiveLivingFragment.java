/*
 * Shows a paged grid of live entries fetched through CollectionPresenter, and switches to a
 * separate pull-to-refresh layout with a small grid of recommended entries when the first page
 * comes back empty. Pull gestures and onResume set pageNumber and call getData. The presenter
 * answers through refreshData, loadMoreData or onErrorEvent, and the error path rolls the page
 * back. Recommendations are fetched straight from the presenter's API by getRecommendData during
 * setup and on each refresh of the main list, and that subscription is kept so onDestroyView can
 * cancel it. onPostCreate must run initViews first, because the later setup steps use the
 * adapters, presenter and views it creates.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableGridView;
import com.jingchen.pulltorefresh.PullableScrollView;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.adapter.LiveEmptyAdapter;
import com.zalrador.phonelive.adapter.LiveLivingAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.CollectionPresenter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

import z.ld.utils.utils.MetricsUtils;

public class LiveLivingFragment extends BaseFragment implements CollectionPresenter.onListView<LiveBean> {

    private PullToRefreshLayout mRefreshView;
    private PullToRefreshLayout mRefreshEmpty;
    private PullableGridView mContentView;
    private PullableScrollView mScollView;
    private LinearLayout mLivingEmpty;
    private LiveLivingAdapter adapter;
    private LiveEmptyAdapter emptyAdapter;
    private CollectionPresenter presenter;
    private View footView;
    private int pageNumber = 1; //加载页码值，从1开始
    private int pageSize = 10; //每页条数
    /**
     * Passed unchanged as the third argument of every getLiveList call; nothing in this class
     * changes it.
     */
    private int status = 1;
    /**
     * Holds the latest recommendation request so onDestroyView can unsubscribe it; each
     * getRecommendData call overwrites it.
     */
    private Subscription recommendSubscription;


    public static LiveLivingFragment newInstance() {
        LiveLivingFragment fragment = new LiveLivingFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_living;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initXRefreshView();
        addEmptyView();
    }


    public void initViews() {
        // Each column is the first value from MetricsUtils.getScreenHight minus 6, halved; for
        // example 1080 gives (1080 - 6) / 2 = 537 in integer division.
        int[] size = MetricsUtils.getScreenHight(getActivity());
        final int width = (size[0] - 6) / 2;
        adapter = new LiveLivingAdapter(getActivity(), width);
        presenter = new CollectionPresenter(getActivity(), this);
        mLivingEmpty = (LinearLayout) getView().findViewById(R.id.layout_live_empty);
        mRefreshView = (PullToRefreshLayout) getView().findViewById(R.id.refresh_view);
        mRefreshView.setGifRefreshView();
        // Pull-up stays off until refreshData turns it on for a long enough first page.
        mRefreshView.setPullUpEnable(false);
        mContentView = (PullableGridView) mRefreshView.getPullableView();
        // The footer is added as non-selectable with no data, and it stays hidden until
        // refreshData or loadMoreData shows it.
        mContentView.addFooterView(addBottomView(), null, false);

        mRefreshEmpty = (PullToRefreshLayout) getView().findViewById(R.id.refresh_view_empty);
        mRefreshEmpty.setGifRefreshView();
        mRefreshEmpty.setPullUpEnable(false);
        mScollView = (PullableScrollView) mRefreshEmpty.getPullableView();
    }

    /**
     * Inflates the bottom-logo footer once and returns the same view afterwards, so refreshData
     * and loadMoreData can toggle its visibility through the field.
     */
    public View addBottomView() {
        if (footView == null) {
            footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
            footView.setVisibility(View.GONE);
        }
        return footView;
    }

    private void initXRefreshView() {
        mContentView.setAdapter(adapter);
        mRefreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts at page 1 and also reloads recommendations, so the
                // empty-state grid stays current while the full list is shown.
                pageNumber = 1;
                getData();
                getRecommendData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request; if the request fails, onListError steps
                // it back, so the next pull-up asks for the same page again.
                pageNumber++;
                getData();
            }
        });

        mRefreshEmpty.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The empty-state refresh only reloads the list; recommendations are not fetched
                // again here.
                pageNumber = 1;
                getData();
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
        // The result arrives later in refreshData, in loadMoreData or in one of the onErrorEvent
        // callbacks.
        presenter.getLiveList(pageNumber, pageSize, status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, and starts again from page 1.
        pageNumber = 1;
        initData();
    }

    @Override
    public void onErrorEvent(String message) {
        onListError();
    }

    @Override
    public void onErrorEvent(int type, String message) {
        onListError();
    }

    /**
     * Undoes the increment made by onLoadMore: with pageNumber 3 a failure leaves 2, and page 1 is
     * never lowered to 0. Both layouts are stopped because either one may be showing a refresh.
     */
    private void onListError() {
        if (pageNumber > 1) {
            pageNumber--;
        }
        mRefreshView.stopView();
        mRefreshEmpty.stopView();
    }

    @Override
    public void refreshData(ArrayList<LiveBean> list) {
        // An empty first page switches to the empty-state layout with the recommendation grid, and
        // hides the main grid and its footer.
        if (list.size() == 0) {
            mRefreshEmpty.setVisibility(View.VISIBLE);
            mRefreshView.setVisibility(View.GONE);
            footView.setVisibility(View.GONE);
            mRefreshView.stopView();
            mRefreshEmpty.stopView();
        } else {
            mRefreshEmpty.setVisibility(View.GONE);
            mRefreshView.setVisibility(View.VISIBLE);
            // The bottom logo shows only for 5 to 8 items; for example 6 items show it, while 4, 9
            // or 10 hide it.
            if ((list.size() > 4 && list.size() < 9)) {
                footView.setVisibility(View.VISIBLE);
            } else {
                footView.setVisibility(View.GONE);
            }
            // Pull-up is turned on above 9 items and off otherwise.
            if (list.size() > 9) {
                mRefreshView.setPullUpEnable(true);
            } else {
                mRefreshView.setPullUpEnable(false);
            }
            adapter.setList(list);
            // Both layouts are stopped whichever was pulled, since the empty layout may have
            // started this refresh.
            mRefreshView.stopView();
            mRefreshEmpty.stopView();
        }
    }

    @Override
    public void loadMoreData(ArrayList<LiveBean> list) {
        // A non-empty page is appended and pull-up stays on; an empty page leaves the list as it
        // is and only shows the bottom logo.
        if (list.size() > 0) {
            adapter.addList(list);
            mRefreshView.setPullUpEnable(true);
        } else {
            footView.setVisibility(View.VISIBLE);
        }
        mRefreshView.stopView();
        mRefreshEmpty.stopView();
    }


    private void addEmptyView() {
        // This local GridView shadows the mContentView field: it is the recommendation grid inside
        // mLivingEmpty, not the main list.
        GridView mContentView = (GridView) mLivingEmpty.findViewById(R.id.gridView_empty);
        emptyAdapter = new LiveEmptyAdapter(getActivity());
        mContentView.setAdapter(emptyAdapter);
        mContentView.setFocusable(false);
        getRecommendData();

        mContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is read from the adapter's list at the clicked position, so the list
                // given to emptyAdapter.setList decides what each cell opens.
                LiveBean bean = (LiveBean) emptyAdapter.getList().get(position);
                //状态为2的时候跳转到回放页面，为1的时候跳转到直播间
                if (bean.getStatus() == 2) {
                    LiveReplayActivity.launch(getActivity(), bean.getId() + "");
                } else if (bean.getStatus() == 1) {
                    LivePlayActivity.launch(getActivity(), bean.getId() + "");
                } else if(bean.getStatus() == 3){
                    HtmlActivity.launch(getActivity(),bean.getTitle(),BaseApi.URL_ADVANCE+bean.getId());
                }

            }
        });

    }

    private void getRecommendData() {
        recommendSubscription = presenter.getApi().getLiveRecommendList().subscribe(new Subscriber<ArrayList<LiveBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<LiveBean> beans) {
                // Only the first four recommendations are kept: 7 beans give items 0 to 3, while 3
                // beans are passed on as the same list.
                ArrayList<LiveBean> list = new ArrayList<>();
                if (beans.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        list.add(beans.get(i));
                    }
                } else {
                    list = beans;
                }
                emptyAdapter.setList(list);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending recommendation request so onNext cannot update emptyAdapter after
        // the view is gone.
        if (recommendSubscription != null) {
            recommendSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
