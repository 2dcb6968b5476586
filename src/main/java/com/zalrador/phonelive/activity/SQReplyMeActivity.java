/*
 * Lists replies to the current user in a paged pull-to-refresh list, and tapping one opens its
 * topic. pageNumber counts pages already shown. Load-more requests pageNumber + 1, and only a
 * non-empty onLoadMore result advances it. The end-of-list footer appears once no further page
 * exists or a short first page arrives.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.ReplyMeAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.presenter.GroupPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.XListView;

public class SQReplyMeActivity extends BaseActivity implements GroupPresenter.onRefreshLoadView<TopicCommentBean> {
    private ReplyMeAdapter adapter;
    private GroupPresenter presenter;
    /**
     * The last page that was successfully shown. It is reset to 1 on refresh.
     */
    private int pageNumber = 1;
    private XListView mListView;
    private RelativeLayout footlayout;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SQReplyMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reply_me;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // initViews must create the presenter before initData issues the first request.
        setBarTitle("回复我的");
        initViews();
        initOnClick();
        initData();
        showLoading();
    }


    public void initViews() {
        mListView = (XListView) findViewById(R.id.listView);
        adapter = new ReplyMeAdapter(getActivity());
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        mListView.addFooterView(addBottomView(), null, false);
        mListView.setAdapter(adapter);
        presenter = new GroupPresenter(getActivity(), this);
    }

    private void initOnClick() {
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // The same call serves the first load and refresh; pageNumber picks the page.
                initData();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page without changing pageNumber, so an empty or failed load
                // leaves the count as it was and a retry asks for the same page.
                presenter.getReplyMineList(pageNumber + 1, 10);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one before the adapter lookup. The topic id and true
                // are passed to the details screen.
                SQTopicDetailsActivity.launch(getActivity(), ((TopicCommentBean) adapter.getItem(position - 1)).getTopicId(),true);
            }
        });
    }

    private void initData() {
        presenter.getReplyMineList(pageNumber, 10);
    }

    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        // Hidden at creation. Before layout, getHeight is 0, so no negative padding is applied
        // yet.
        hideFootView(View.GONE);
        return footView;
    }

    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onRefresh(ArrayList<TopicCommentBean> list) {
        if (list.size() != 0) {
            adapter.setList(list);
            showContent();
            // A full page of 10 or more enables load-more. A shorter page with more than 5 items,
            // such as 6, shows the end footer instead.
            if (list.size() > 9) {
                mListView.setPullLoadEnable(true);
            } else {
                if (list.size() > 5) {
                    hideFootView(View.VISIBLE);
                }
            }
        } else {
            showEmpty("暂无回复");
        }
        mListView.stopRefresh();
    }

    @Override
    public void onLoadMore(ArrayList<TopicCommentBean> list) {
        if (list.size() != 0) {
            // This commits the page just loaded: after page 1, a non-empty result for page 2 sets
            // pageNumber to 2.
            pageNumber++;
            adapter.addList(list);
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        mListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int total) {

    }

    @Override
    public void onErrorEvent(String string) {
        // Errors only stop the list's refresh and load-more indicators; the shown content is left
        // unchanged.
        mListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }
}
