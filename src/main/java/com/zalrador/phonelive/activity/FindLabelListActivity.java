/*
 * Shows a paged list of FindBean items for one label, with pull-to-refresh and load-more handled
 * by XListView. The label id and its display name arrive as intent extras. initData reads them,
 * sets the bar title, requests page 1 through VideoPresenter and fires a separate page-view call
 * for the label. The presenter answers through refreshData, loadMoreData or onErrorEvent, and all
 * of them share pageNumber. A footer logo is added below the list and is shown only once the list
 * is judged complete.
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
import com.zalrador.phonelive.adapter.FindLabelListAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.presenter.VideoPresenter;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.XListView;

public class FindLabelListActivity extends BaseActivity implements VideoPresenter.onListView<FindBean> {

    private XListView mXListView;
    private FindLabelListAdapter adapter;
    /**
     * Page to request next. It is reset to 1 on refresh, incremented before each load-more
     * request, and decremented again if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Label id sent to the presenter and also parsed as an integer for the page-view call; labels
     * holds the text used as the bar title.
     */
    private String label;
    private String labels;
    private RelativeLayout footlayout;
    private VideoPresenter presenter;

    public static void launch(Context from, String label, String labels) {
        Intent intent = new Intent(from, FindLabelListActivity.class);
        intent.putExtra("label", label);
        intent.putExtra("labels", labels);
        from.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_find_label;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
    }


    public void initViews() {
        mXListView = (XListView) findViewById(R.id.XListView);
        adapter = new FindLabelListAdapter(getActivity(), MetricsUtils.getScreenHight(getActivity())[0]);
        mXListView.setAdapter(adapter);
        // The footer is added with isSelectable false, so taps on it are not treated as item
        // clicks. addBottomView also assigns footlayout, which hideFootView dereferences, so this
        // must happen before any refresh.
        mXListView.addFooterView(addBottomView(), null, false);
        // Load-more stays off until refreshData receives a first page with more than 9 items.
        mXListView.setPullLoadEnable(false);
        presenter = new VideoPresenter(getActivity(), this);
    }

    private void initOnClickListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // 8 is the value of View.GONE, so a refresh hides the end-of-list footer until the
                // new data decides again.
                hideFootView(8);
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. If page 3 fails, onErrorEvent
                // sets pageNumber back to 2, so the next load-more asks for page 3 again.
                pageNumber++;
                getData();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats list position 1 as adapter item 0, so it subtracts one before
                // reading the adapter.
                VideoDetailsActivity.launch(getActivity(), ((FindBean) adapter.getItem(position - 1)).getId());
            }
        });
    }

    private void initData() {
        label = getIntent().getStringExtra("label");
        labels = getIntent().getStringExtra("labels");
        setBarTitle(labels);
        getData();
        // Integer.valueOf throws NumberFormatException if the label extra is null or not a decimal
        // integer. Nothing from this call's response is used, because every Subscriber method is
        // empty.
        presenter.getVideoApi().setLabelsPv(Integer.valueOf(label)).subscribe(new Subscriber<String>() {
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

    private void getData() {
        presenter.getLabelList(label, pageNumber);
    }

    @Override
    public void refreshData(ArrayList<FindBean> list) {
        // With 10 or more items, load-more is enabled. With 4 to 9 items, the list is treated as
        // complete and the footer shows. With 3 or fewer, the footer stays hidden.
        mXListView.setPullLoadEnable(false);
        if (list.size() > 9) {
            mXListView.setPullLoadEnable(true);
        } else if (list.size() > 3) {
            hideFootView(View.VISIBLE);
        }
        // Refresh passes the whole list to setList, while loadMoreData passes each further page to
        // addList.
        adapter.setList(list);
        // Every presenter callback, including both error paths, ends with stopViews.
        mXListView.stopViews();
    }

    @Override
    public void loadMoreData(ArrayList<FindBean> list) {
        // An empty page marks the end of the data: the footer is shown and load-more is switched
        // off, so scrolling requests no further pages.
        if (list.size() > 0) {
            adapter.addList(list);
        } else {
            hideFootView(View.VISIBLE);
            mXListView.setPullLoadEnable(false);
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(String string) {
        // Only a failed load-more rolls the counter back; a failed first page leaves it at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {
        // The type argument is ignored, so both error callbacks behave the same way.
        onErrorEvent(string);
    }


    /* 添加底部logo */
    public View addBottomView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        hideFootView(View.GONE);
        return footView;
    }


    /* 显示/隐藏底部logo */
    public void hideFootView(int type) {
        if (type == View.GONE) {
            footlayout.setVisibility(type);
            // A negative top padding equal to the view's height pulls the hidden footer up. On the
            // first call from addBottomView the view has not been laid out yet, so getHeight is 0
            // and the padding is 0.
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            // Any value other than GONE, including INVISIBLE, shows the footer with its padding
            // reset.
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }
}
