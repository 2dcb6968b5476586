/*
 * Shows a paged ranking of contributors for one channel and publish id, with a header row for the
 * total coin count and a footer logo that appears only when the list has ended. launch passes
 * three extras. onInitialize builds the list, header and footer, reads the extras and requests
 * page 1. Pull-to-refresh and load-more change the shared pageNumber and call getData, whose
 * subscriber fills the adapter, toggles the footer and paging, and rolls pageNumber back after a
 * failed load-more.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.LiveGXListAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.LiveGxListBean;
import com.zalrador.phonelive.presenter.LivePresenter;

import rx.Subscriber;

import z.ld.utils.widget.XListView;

public class LiveGxListActivity extends BaseActivity {

    private XListView mXListView;

    private String channelId;

    private LivePresenter presenter;

    /**
     * Sent as the page size; the response handler's literal threshold of 10 matches it when
     * deciding whether another page may exist.
     */
    private int pageSize = 10;

    /**
     * One-based page index shared by both list callbacks and the subscriber; its value decides
     * whether a response replaces or extends the adapter list.
     */
    private int pageNumber = 1;

    private LiveGXListAdapter adapter;

    private TextView mTvCoin;

    private String mCoin;

    private View footlayout;

    private String publishId;

    /**
     * The extra keys must match those read in initData; the coin string is shown as given in the
     * header.
     */
    public static void launch(Context context, String channelId, String publishId, String mCoin) {
        Intent intent = new Intent(context, LiveGxListActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("publishId", publishId);
        intent.putExtra("coin", mCoin);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("魔币贡献榜");
        // initViews must run before initData, because initData writes into the header TextView
        // that addTotalMCoin creates.
        showLoading();
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        adapter = new LiveGXListAdapter(getActivity());
        // Header and footer are added before setAdapter, which older ListView versions require for
        // header and footer views.
        addTotalMCoin();
        mXListView.setAdapter(adapter);
        presenter = new LivePresenter(getActivity());
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the subscriber replaces the adapter list instead
                // of appending to it.
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request; onError moves it back if the request
                // fails.
                pageNumber++;
                getData();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has two header rows before the adapter items
                MineDynamicActivity.launch(getActivity(), ((LiveGxListBean) adapter.getItem(position - 2)).getUserId());
            }
        });
    }

    private void initData() {
        channelId = getIntent().getStringExtra("channelId");
        publishId = getIntent().getStringExtra("publishId");
        mCoin = getIntent().getStringExtra("coin");
        mTvCoin.setText(mCoin + "魔币");
        getData();
    }

    private void addTotalMCoin() {
        mTvCoin = new TextView(getActivity());
        mTvCoin.setText("0魔币");
        mTvCoin.setBackgroundResource(R.color.gray_s);
        mTvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_32));
        mTvCoin.setTextColor(getResources().getColor(R.color.app_text_color_r));
        mTvCoin.setGravity(Gravity.CENTER);
        mTvCoin.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_50)));
        // Passing false makes the header row unselectable; it still takes a list position, which
        // the click handler accounts for.
        mXListView.addHeaderView(mTvCoin, null, false);

        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        mXListView.addFooterView(footView, null, false);
        // The footer starts hidden and is shown only once a short or empty page marks the end of
        // the list.
        hideFootView(View.GONE);
    }

    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            // A negative top padding equal to the measured height collapses the row; before the
            // first layout the height is 0, so only GONE hides it.
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    private void getData() {
        // Each request hides the footer first and lets the response decide whether to show it
        // again.
        hideFootView(View.GONE);
        presenter.getApi().getGxList(publishId, channelId, pageNumber + "", pageSize + "").subscribe(new Subscriber<BaseListBean<LiveGxListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed first page clears the loading state; a failed later page restores the
                // previous page number so the next load-more requests the same page.
                if (pageNumber == 1) {
                    showContent();
                    mXListView.stopRefresh();
                } else {
                    pageNumber--;
                    mXListView.stopLoadMore();
                }
            }

            @Override
            public void onNext(BaseListBean<LiveGxListBean> response) {

                int size = response.getList().size();

                if (pageNumber == 1) {
                    if (size != 0) {
                        adapter.setList(response.getList());
                        showContent();
                        // Page thresholds: 1 to 4 rows hide the footer logo, 5 to 9 show it, and 10
                        // or more keep load-more on. In the first two cases paging stops.
                        if (size < 5) {
                            hideFootView(View.GONE);
                            mXListView.setPullLoadEnable(false);
                        } else if (size < 10) {
                            hideFootView(View.VISIBLE);
                            mXListView.setPullLoadEnable(false);
                        } else {
                            mXListView.setPullLoadEnable(true);
                        }
                    } else {
                        mXListView.setPullLoadEnable(false);
                        showEmpty("主播还没有贡献者哦!");
                    }
                    mXListView.stopRefresh();
                } else {
                    // A non-empty later page leaves load-more on, so the end is only found by an
                    // empty page. For example, with 23 rows, pages 1 and 2 bring 10 rows each and
                    // page 3 appends 3. The next load-more returns nothing, which shows the footer
                    // and disables paging.
                    if (size != 0) {
                        adapter.addList(response.getList());
                    } else {
                        hideFootView(View.VISIBLE);
                        mXListView.setPullLoadEnable(false);
                    }
                    mXListView.stopLoadMore();
                }
            }
        });
    }
}
