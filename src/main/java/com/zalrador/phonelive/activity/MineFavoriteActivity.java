/*
 * Shows the logged-in user's favorites in a paged list that supports pull-to-refresh and
 * load-more, loading pages through VideoPresenter's API. pageNumber is shared by the refresh,
 * load-more and error paths, and mTvEmpty appears when the first page is empty or the adapter
 * reports that its list has emptied. Tapping a favorite opens teaching details or video details,
 * chosen by its isTeaching flag.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.FavoriteAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.FavoriteBean;
import com.zalrador.phonelive.presenter.VideoPresenter;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.XListView;

/**
 * 收藏夹
 */

public class MineFavoriteActivity extends BaseActivity {
    private XListView mXListView;
    private FavoriteAdapter adapter;
    private VideoPresenter presenter;
    private TextView mTvEmpty;
    /**
     * 1-based page to request next; refresh resets it to 1 and load-more raises it.
     */
    private int pageNumber = 1;

    /**
     * Users who are not logged in are sent to the login screen instead.
     */
    public static void launch(Context context) {
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MineFavoriteActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("收藏夹");
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        adapter = new FavoriteAdapter(getActivity());
        presenter = new VideoPresenter(getActivity(), null);
        mXListView.setAdapter(adapter);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    private void initData() {
        getFavoriteList();
    }

    private void getFavoriteList() {
        // Requests the page at pageNumber, sent as a string. A first page replaces the adapter's
        // list, and a later page is appended.
        presenter.getVideoApi().getFavoriteList(pageNumber + "").subscribe(new Subscriber<BaseListBean<FavoriteBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed later page is stepped back so the next load-more retries it, e.g. a
                // failed page 4 leaves pageNumber at 3. Page 1 stays 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // Called on both outcomes so the list leaves its loading state after every
                // request.
                mXListView.stopViews();
            }

            @Override
            public void onNext(BaseListBean<FavoriteBean> videoBeanBaseListBean) {
                if (pageNumber == 1) {
                    if (videoBeanBaseListBean.getList().size() != 0) {
                        mTvEmpty.setVisibility(View.GONE);
                        adapter.setList(videoBeanBaseListBean.getList());
                    } else {
                        // An empty first page still replaces the adapter's list, clearing items
                        // left over from before a refresh.
                        adapter.setList(videoBeanBaseListBean.getList());
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (videoBeanBaseListBean.getList().size() != 0) {
                        adapter.addList(videoBeanBaseListBean.getList());
                    } else {
                        // An empty later page means the end was reached; nothing is appended.
                        ToastUtils.showshort(getActivity(), "已经是最后了");
                    }
                }
                mXListView.stopViews();
            }
        });
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getFavoriteList();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                getFavoriteList();
            }
        });
        // The adapter reports when its list becomes empty, so the empty label can reappear without
        // a reload.
        adapter.setListChangeListener(new FavoriteAdapter.ListChangeListener() {
            @Override
            public void onEmpty() {
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to adapter index 0, so the code treats position 0 as a row that
                // is not a favorite.
                FavoriteBean bean = adapter.getItem(position - 1);
                // Only an isTeaching value of exactly "1" opens teaching details; an empty or
                // other value opens the regular video page. In both cases videoId is parsed as an
                // integer.
                if (bean == null || TextUtils.isEmpty(bean.getIsTeaching()) || !bean.getIsTeaching().equals("1")) {
                    VideoDetailsActivity.launch(getActivity(), Integer.valueOf(bean.getVideoId()));
                } else {
                    TeachDetailsActivity.launch(getActivity(), Integer.valueOf(bean.getVideoId()));
                }
            }
        });
    }
}
