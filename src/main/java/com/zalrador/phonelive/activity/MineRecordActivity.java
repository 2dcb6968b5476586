/*
 * Lists the user's live broadcast records in a grid inside a pull-to-refresh scroll view and opens
 * a replay on tap. getData loads the page in pageNumber. Page 1 replaces the adapter list and ends
 * the refresh; later pages are appended and end the load-more. Refresh resets pageNumber to 1 and
 * load-more raises it, both through the scroll view listener. A header bar button toggles isEdit
 * and passes it to the adapter, which also holds the presenter.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.RecordAllAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.LogUtils;
import z.ld.utils.widget.NoScrollGridView;
import z.ld.utils.widget.XScrollView;

/**
 * @describe 全部直播记录
 */

public class MineRecordActivity extends BaseActivity {
    private NoScrollGridView mGridView;
    private TextView mTvRight;
    private RecordAllAdapter adapter;
    private XScrollView mXScrollView;
    private UserInfoPresenter presenter;
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * When false, the button reads "编 辑". When true, it reads "完 成" and the adapter is in edit
     * mode.
     */
    private boolean isEdit;

    public static void launch(Context context) {
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MineRecordActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("全部直播记录");
        initViews();
        initData();
        initOnClick();
        addRightView();
    }

    public void initViews() {
        mGridView = (NoScrollGridView) findViewById(R.id.gridView);
        mXScrollView = (XScrollView) findViewById(R.id.XScrollView);
        // Load-more starts off and is switched on only after a first page arrives with more than
        // nine items.
        mXScrollView.setPullLoadEnable(false);
        presenter = new UserInfoPresenter(getActivity(), null);
        adapter = new RecordAllAdapter(getActivity(),presenter);
        mGridView.setAdapter(adapter);
    }

    private void initData() {
        getData();
    }

    private void getData() {
        presenter.getUserApi().getLiveRecord("" + pageNumber, "" + pageSize).subscribe(new Subscriber<BaseListBean<LiveBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("MineMagic", e.getMessage());
                // A failed first page only stops the refresh. A failed later page undoes the
                // increment from onLoadMore, so the next attempt asks for the same page again.
                if (pageNumber == 1) {
                    mXScrollView.stopRefresh();
                } else {
                    pageNumber--;
                    mXScrollView.stopLoadMore();
                }
            }

            @Override
            public void onNext(BaseListBean<LiveBean> listBean) {
                ArrayList<LiveBean> list = listBean.getList();
                if (pageNumber == 1) {
                    // With pageSize 10, a full first page of 10 items turns on load-more. Nine or
                    // fewer leave it as it was.
                    if (list.size() > 9) {
                        mXScrollView.setPullLoadEnable(true);
                    }
                    adapter.setList(list);
                    mXScrollView.stopRefresh();
                } else {
                    adapter.addList(list);
                    mXScrollView.stopLoadMore();
                }
            }
        });
    }

    private void initOnClick() {
        mXScrollView.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNumber goes up before the request is made and is stepped back if the request
                // fails.
                pageNumber++;
                getData();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid has no header, so position indexes the adapter directly. The record's
                // id is passed as a string.
                LiveReplayActivity.launch(getActivity(),""+((LiveBean)adapter.getItem(position)).getId());
            }
        });
    }

    private void addRightView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_textview_comment, null);
        mTvRight = (TextView) view.findViewById(R.id.tv);
        // The listener flips isEdit and the label together, then pushes the new mode to the
        // adapter.
        View rightView = getHeadBarView().addRightItem(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    mTvRight.setText("完 成");
                    isEdit = true;
                } else {
                    mTvRight.setText("编 辑");
                    isEdit = false;
                }
                adapter.setCanEdit(isEdit);
            }
        });
        // The cast assumes the head bar places right items in a LinearLayout. The 30 is a right
        // margin in pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightView.getLayoutParams();
        params.setMargins(0, 0, 30, 0);
        rightView.setLayoutParams(params);
    }
}
