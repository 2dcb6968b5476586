/*
 * Coupon list screen for logged-in users: it loads tickets once through VideoPresenter's API and
 * shows them in an XListView, or reveals an empty-state layout instead. Pull refresh and pull load
 * are both turned off, so the single request in initData is the only load. A non-empty response is
 * shown only when its first ticket has a non-empty teaching coupon quantity other than "0". Errors
 * and empty lists both fall back to the empty layout.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.MineCardAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.TicketBean;
import com.zalrador.phonelive.presenter.VideoPresenter;

import rx.Subscriber;

import z.ld.utils.widget.XListView;

/**
 * 卡券页
 */

public class MineCardListActivity extends BaseActivity{



    private XListView mXListView;
    private LinearLayout mLayoutEmpty;
    private MineCardAdapter mineCardAdapter;
    private VideoPresenter presenter;

    public static void launch(Context context) {
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MineCardListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_card;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("卡券");
        initViews();
        initOnClick();
        initData();
    }


    public void initViews() {
        mLayoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        mXListView = (XListView) findViewById(R.id.XListView);
        mineCardAdapter = new MineCardAdapter(getActivity());
        mXListView.setAdapter(mineCardAdapter);
        // With both pulls disabled, the listener set in initOnClick has empty callbacks and the
        // list is never reloaded from this screen.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);

        // The presenter gets no view; only its getVideoApi is used, and the subscriber in initData
        // handles the results directly.
        presenter = new VideoPresenter(getActivity(), null);


    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
            }
        });

    }


    private void initData() {
        // The request fires once from onInitialize. onError only reveals the empty layout and
        // leaves the adapter untouched.
        presenter.getVideoApi().getTicketList().subscribe(new Subscriber<BaseListBean<TicketBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(BaseListBean<TicketBean> ticketBeanBaseListBean) {
                if (ticketBeanBaseListBean.getList().size() > 0) {
                    // Only the first ticket is inspected. If its quantity is "3", the whole list
                    // is shown. If it is empty or "0", the empty layout is shown and no items are
                    // set, even when later tickets carry quantities.
                    if(!TextUtils.isEmpty(ticketBeanBaseListBean.getList().get(0).getTeachingCouponQty()) && !(ticketBeanBaseListBean.getList().get(0).getTeachingCouponQty().equals("0"))){
                        mineCardAdapter.setList(ticketBeanBaseListBean.getList());

                    } else {
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                    }

                } else {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });


    }


}
