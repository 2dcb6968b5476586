/*
 * Shows a paged list of teaching videos for the label id passed to launch, loading ten per page
 * through VideoPresenter's API into PayTeachAdapter. pageNumber decides whether a response
 * replaces or extends the list and which pull indicator is finished; pull-down resets it to 1 and
 * pull-up increments it. A footer logo appears only after a later page comes back empty. A
 * TeachEvent after a purchase either reloads from page 1 or updates one item's status in place.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableListView;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.PayTeachAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.TeachEvent;
import com.zalrador.phonelive.presenter.VideoPresenter;

import rx.Subscriber;

/**
 * Describe: 付费课程列表
 */

public class PayTeachActivity extends BaseActivity {

    private ImageView mIvBanner;
    private PullableListView mListView;
    private RelativeLayout footlayout;
    private View footView;
    private PullToRefreshLayout mPullToRefreshLayout;
    private PayTeachAdapter adapter;
    private VideoPresenter presenter;
    /**
     * Sent with every request; pageNumber starts at 1 and is reset to 1 by refresh, by the error
     * retry and by a purchase reload.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    /**
     * Last tapped item with status 2, so that a purchase event for that id reloads the list
     * instead of patching it.
     */
    private VideoBean tomorrowBean;
    private int labelId;

    public static void launch(Context context, int labelId) {
        Intent intent = new Intent(context, PayTeachActivity.class);
        intent.putExtra("labelId", labelId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_teach;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("教学");
        // The loading state shows until the first response calls showContent or showEmpty.
        showLoading();
        initViews();
        // The footer is added before getData, which hides it on every load.
        addFootView();
        initOnClick();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initViews() {
        mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout);
        mListView = (PullableListView) mPullToRefreshLayout.getPullableView();
        mPullToRefreshLayout.setGifRefreshView();
        adapter = new PayTeachAdapter(getActivity());
        mListView.setAdapter(adapter);
        presenter = new VideoPresenter(getActivity(), null);
        // Pull-up stays off until a page returns items.
        mPullToRefreshLayout.setPullUpEnable(false);
        labelId = getIntent().getIntExtra("labelId", 0);
        // Reports the label id once per screen creation; the result and any error are ignored.
        presenter.getVideoApi().setLabelsPv(labelId).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    private void addBannerView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_teach_head, null);
        mIvBanner = (ImageView) headView.findViewById(R.id.iv_banner);
        mListView.addHeaderView(headView, null, false);
    }

    private void addFootView() {
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        mListView.addFooterView(footView, null, false);
        // Stays hidden until paging reaches an empty page.
        hideFootView(View.GONE);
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
                VideoBean item = (VideoBean) adapter.getItem(position);
                if (item != null) {
                    // The if covers only the assignment, so the details screen opens for every
                    // non-null item.
                    if (item.getStatus() == 2)
                        tomorrowBean = item;
                    VideoDetailsActivity.launch(getActivity(), item.getId());
                }
            }
        });
    }

    public void getData() {
        hideFootView(View.GONE);
        presenter.getVideoApi().getTeachList(labelId + "", pageNumber + "", pageSize + "").
                subscribe(new Subscriber<BaseListBean<VideoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error replaces the content with a retry view, which reloads from
                        // page 1.
                        showEmpty("网络异常,请点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageNumber = 1;
                                showLoading();
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseListBean<VideoBean> videoBeanBaseListBean) {
                        // Page 1 replaces the adapter list and finishes the refresh; later pages
                        // append and finish the load-more. For example, if page 3 comes back
                        // empty, pull-up is turned off and the footer is shown.
                        if (pageNumber == 1) {
                            if (videoBeanBaseListBean.getList().size() != 0) {
                                if (videoBeanBaseListBean.getList().get(0).getStatus() != 1) {
                                }
                                adapter.setList(videoBeanBaseListBean.getList());
                                showContent();
                                mPullToRefreshLayout.setPullUpEnable(true);
                            } else {
                                showEmpty("暂无教学");
                            }
                            mPullToRefreshLayout.refreshFinish(0);
                        } else {
                            if (videoBeanBaseListBean.getList().size() != 0) {
                                adapter.addList(videoBeanBaseListBean.getList());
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

    public void hideHeadView() {
        mIvBanner.setVisibility(View.GONE);
        // Negative top padding equal to the view's height, together with GONE, keeps the banner
        // from taking space.
        mIvBanner.setPadding(0, -mIvBanner.getHeight(), 0, 0); // 这样做的效果 占位部分没有..
    }

    /**
     * The argument is the visibility to apply: GONE also collapses the footer with negative
     * padding, and any other value restores zero padding.
     */
    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0); // 这样做的效果 占位部分没有..
        } else {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 购买成功后 跟换状态
     *
     * @param event
     */
    public void onEventMainThread(TeachEvent event) {
        // Only paid events act. If the id matches tomorrowBean the list reloads from page 1;
        // otherwise the first item with that id takes the event's status and the list redraws, and
        // no match leaves the list unchanged.
        if (event.isPay()) {
            if (tomorrowBean != null && tomorrowBean.getId() == event.getVideoId()) {
                pageNumber = 1;
                getData();
                return;
            }
            for (VideoBean bean :
                    adapter.getList()) {
                if (bean.getId() == event.getVideoId()) {
                    bean.setStatus(event.getStatus());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
