/*
 * Shows the videos that belong to the special ID of a VideoBean passed in by launch. The header
 * shows the bean's image, title and course count, and below it is a paged list fetched through
 * TeachPresenter. onInitialize builds the list with head, empty and footer views, reads the bean,
 * binds the header and requests page 1. The presenter then reports back through refreshData,
 * loadMoreData or onErrorEvent. The pull listeners and the error callback share pageNumber, and
 * the footer logo is revealed only for a short first page or after an empty load-more page.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.SpecialListAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.onRefreshView;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.presenter.TeachPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.XListView;

public class TeachSpecialListActivity extends BaseActivity implements onRefreshView<VideoBean> {

    private ImageView mIvBack, mIvBig;
    private TextView mTvTitle, mTvSize, mTvEmpty;
    private XListView mXListView;
    private int pageNumber = 1;
    private int pageSize = 10;
    private TeachPresenter presenter;
    private VideoBean mOldBean;
    private SpecialListAdapter adapter;
    private RelativeLayout footlayout;


    /**
     * Passes the bean as a serializable extra under "videoBean", the key initData reads back.
     */
    public static void launch(Context context, VideoBean videoBean) {
        Intent intent = new Intent(context, TeachSpecialListActivity.class);
        intent.putExtra("videoBean", videoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teach_special_list;
    }

    @Override
    protected void onInitialize(Bundle bundle) {
        getHeadBarView().setVisibility(View.GONE);
        mTopLine.setVisibility(View.GONE);
        // Order matters: initViews creates the presenter and, through addHeadView, the header
        // views that bindHeadView in initData fills. getSpecialList then needs both the presenter
        // and mOldBean.
        initViews();
        initData();
        initOnClick();
        getSpecialList();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        adapter = new SpecialListAdapter(getActivity());
        mXListView.setAdapter(adapter);
        // Both headers are non-selectable rows above the adapter items. The empty text lives in a
        // header, so the head image stays on screen when the list has no items.
        mXListView.addHeaderView(addHeadView(), null, false);
        mXListView.addHeaderView(addEmptyView(), null, false);
        mXListView.addFooterView(addBottomView(), null, false);
        // Loading more stays off until refreshData receives 10 or more items.
        mXListView.setPullLoadEnable(false);

        presenter = new TeachPresenter(getActivity(), this);
    }

    private void initData() {
        mOldBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        bindHeadView();
    }


    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, and the result arrives in refreshData,
                // which replaces the adapter list.
                pageNumber = 1;
                getSpecialList();
                mTvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. onErrorEvent steps it back if the request fails, so
                // the next pull asks for the same page again.
                pageNumber++;
                getSpecialList();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset of 3 turns the list position into an adapter index by skipping the
                // rows above the first item, which include the head and empty views added in
                // initViews.
                VideoBean item = (VideoBean) adapter.getItem(position - 3);
                if (null != item)
                    TeachDetailsActivity.launch(getActivity(), item.getId());
            }
        });
    }

    private void bindHeadView() {
        if (null != mOldBean) {
            // Uses the video image when present and falls back to getImage when it is null or
            // empty.
            Glide.with(getActivity()).load(TextUtils.isEmpty(mOldBean.getVideoImg()) ? mOldBean.getImage() : mOldBean.getVideoImg()).into(mIvBig);
            mTvTitle.setText("" + mOldBean.getTitle());
            mTvSize.setText(mOldBean.getCounts() + "套课程");
        }
    }


    private void getSpecialList() {
        // Without a bean there is no special ID, so nothing is requested and the list stays empty.
        if (null != mOldBean)
            presenter.getSpecialList(mOldBean.getSpecialId(), pageNumber, pageSize);
    }

    private View addHeadView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_teach_special_head, null);
        mIvBack = (ImageView) rootView.findViewById(R.id.iv_back);
        mIvBig = (ImageView) rootView.findViewById(R.id.iv_special);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvSize = (TextView) rootView.findViewById(R.id.tv_size);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return rootView;
    }

    private View addEmptyView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        mTvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        mTvEmpty.setVisibility(View.GONE);
        mTvEmpty.setText("暂无内容");
        return rootView;

    }

    @Override
    public void refreshData(ArrayList<VideoBean> data) {
        // Thresholds on a refresh: 10 or more items enable load-more, and 3 to 9 items show the
        // footer logo at once. With 1 or 2 items neither happens. For example, 7 items make the
        // footer visible and leave load-more off.
        if (data.size() > 0) {
            if (data.size() >= 10)
                mXListView.setPullLoadEnable(true);
            else if (data.size() >= 3)
                hideFootView(View.VISIBLE);
            showContent();
            adapter.setList(data);
            mTvEmpty.setVisibility(View.GONE);
        } else {
            // An empty result still hands the empty list to the adapter, so items from an earlier
            // refresh go away, and the empty text is shown.
            adapter.setList(data);
            mXListView.setPullLoadEnable(false);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
        // Ends the refresh or load-more animation on every path.
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> data) {
        if (data.size() > 0) {
            adapter.addList(data);
        } else {
            // An empty page marks the end: the footer logo appears and load-more is turned off.
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(String error) {
        // Undoes the increment from onLoadMore, so a failed request for page 2 sets pageNumber
        // back to 1. A failed refresh stays at 1.
        if (pageNumber > 1)
            pageNumber--;
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int errorCode, String errorMessage) {

    }


    public View addBottomView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) rootView.findViewById(R.id.layout_bg);
        // The footer starts collapsed until refreshData or loadMoreData shows it.
        hideFootView(View.GONE);
        return rootView;
    }

    public void hideFootView(int value) {
        if (value == View.GONE) {
            footlayout.setVisibility(value);
            // Besides GONE, a top padding of minus the current height pulls the footer up. Any
            // value other than GONE shows it with its padding restored to zero.
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

}
