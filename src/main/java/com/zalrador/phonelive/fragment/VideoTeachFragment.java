/*
 * Shows a paged list of teaching videos for the label id passed in the arguments, inside a
 * PullToRefreshLayout. getData subscribes directly to the API observable from
 * presenter.getVideoApi(), and onNext chooses to replace or to append by checking whether
 * pageNumber is 1. Tapping a row opens its details and remembers a status-2 item. A later paid
 * TeachEvent either reloads the list from page 1 when it matches that remembered item, or patches
 * the status of the matching row in place. A LoginEvent also reloads from page 1.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableListView;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.adapter.PayTeachAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.presenter.VideoPresenter;

import rx.Subscriber;

import z.ld.utils.widget.PageStatusLayout;

/**
 * @Description: 教学
 */
public class VideoTeachFragment extends BaseFragment {
    private ImageView mIvBanner;
    private PullToRefreshLayout mPullToRefreshLayout;
    private PullableListView mListView;
    private RelativeLayout footlayout;
    /**
     * Read from the "labelId" argument in initViews and sent as a string with every request.
     */
    private int labelId;
    private PayTeachAdapter adapter;
    private PageStatusLayout mPageStatusLayout;
    private VideoPresenter presenter;
    private View footView;
    /**
     * Sent as the page size with every request.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private VideoBean tomorrowBean;

    public static VideoTeachFragment newInstance(int label) {
        Bundle args = new Bundle();
        args.putInt("labelId", label);
        VideoTeachFragment fragment = new VideoTeachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initViews() {
        mPullToRefreshLayout = (PullToRefreshLayout) getView().findViewById(R.id.pullToRefreshLayout);
        mPageStatusLayout = (PageStatusLayout) getView().findViewById(R.id.pageStatusLayout);
        mListView = (PullableListView) mPullToRefreshLayout.getPullableView();
        mPullToRefreshLayout.setGifRefreshView();
        adapter = new PayTeachAdapter(getActivity());
        mListView.setAdapter(adapter);
        // The presenter gets no view and is used only to reach getVideoApi; the results are
        // handled by the subscriber in getData.
        presenter = new VideoPresenter(getActivity(), null);
        // Pull-up stays off until onNext has loaded a non-empty page.
        mPullToRefreshLayout.setPullUpEnable(false);
        labelId = getArguments().getInt("labelId");
    }

    private void addBannerView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_teach_head, null);
        mIvBanner = (ImageView) headView.findViewById(R.id.iv_banner);
        mListView.addHeaderView(headView, null, false);
    }

    private void addFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        mListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_teach;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initViews and then addFootView must run before getData, which calls hideFootView and
        // needs footlayout.
        initViews();
        addFootView();
        initOnClick();
        getData();
        mPageStatusLayout.showLoading();
    }

    private void initOnClick() {
        mPullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pageNumber++;
                getData();

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // onPostCreate adds no header, so position indexes the adapter directly.
                VideoBean item = (VideoBean) adapter.getItem(position);
                if (item != null) {
                    // 明日之星课程,记录下来,支付事件到来时刷新列表
                    if (item.getStatus() == 2) {
                        tomorrowBean = item;
                    }
                    VideoDetailsActivity.launch(getActivity(), item.getId());
                }

            }
        });
    }


    public void getData() {
        // The footer is hidden before every request; onNext shows it again only when a later page
        // comes back empty.
        hideFootView(View.GONE);
        presenter.getVideoApi().getTeachList(labelId + "", pageNumber + "",
                pageSize + "").subscribe(new Subscriber<BaseListBean<VideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure, on the first page or a later one, swaps in an error view. Its retry
                // starts again from page 1 with the loading view.
                mPageStatusLayout.showEmpty("网络异常,请点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNumber = 1;
                        mPageStatusLayout.showLoading();
                        getData();
                    }
                });
            }

            @Override
            public void onNext(BaseListBean<VideoBean> listBaseListBean) {
                // pageNumber is read when the response arrives: page 1 replaces the list and any
                // later page appends. For example, if page 3 returns no rows, pull-up turns off
                // and the footer shows as the end marker.
                if (pageNumber == 1) {
                    if (listBaseListBean.getList().size() != 0) {
                        if (listBaseListBean.getList().get(0).getStatus() != 1) {
                        }
                        adapter.setList(listBaseListBean.getList());
                        mPageStatusLayout.showContent();
                        mPullToRefreshLayout.setPullUpEnable(true);
                    } else {
                        showEmpty("暂无教学");
                    }
                    mPullToRefreshLayout.refreshFinish(0);
                } else {
                    if (listBaseListBean.getList().size() != 0) {
                        adapter.addList(listBaseListBean.getList());
                        mPullToRefreshLayout.setPullUpEnable(true);
                    } else {
                        mPullToRefreshLayout.setPullUpEnable(false);
                        hideFootView(View.VISIBLE);
                    }
                    mPullToRefreshLayout.loadmoreFinish(0);
                }
            }
        });
    }

    /**
     * Needs addBannerView to have run first, since mIvBanner is assigned only there.
     */
    public void hideHeadView() {
        mIvBanner.setVisibility(View.GONE);
        mIvBanner.setPadding(0, -mIvBanner.getHeight(), 0, 0);
    }

    /**
     * GONE also pulls the footer up by its own height. Any other value, such as VISIBLE or
     * INVISIBLE, is applied as passed, with zero padding.
     */
    public void hideFootView(int isgone) {
        if (isgone == View.GONE) {
            footlayout.setVisibility(isgone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(isgone);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    public void onEventMainThread(TeachEvent event) {
        // Only pay events are handled. A paid event for the remembered item reloads from page 1
        // and returns early. Otherwise, only the first row with the same id gets the new status,
        // and no request is made.
        if (event.isPay()) {
            if (tomorrowBean != null && tomorrowBean.getId() == event.getVideoId()) {
                pageNumber = 1;
                getData();
                return;
            }

            for (VideoBean videoBean : adapter.getList()) {
                if (videoBean.getId() == event.getVideoId()) {
                    videoBean.setStatus(event.getStatus());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }


    /**
     * After a login the list reloads from page 1.
     */
    public void onEventMainThread(LoginEvent event) {
        pageNumber = 1;
        getData();

    }


}
