/*
 * Shows the user's magic coin balance and the first page of coin records, with links to the about
 * page, recharge, the full record list and income screens. initViews builds the list and its
 * non-selectable header, and addHeadView stores the header's views in fields. initOnClick must run
 * after that, because it attaches listeners to those header views. onResume calls initData each
 * time the screen comes to the front, so the balance and records are fetched again after returning
 * from recharge or other screens. launch sends users who are not logged in to the login screen
 * instead.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CoinRecordAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.bean.MCoinRecordBean;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import rx.Subscriber;

/**
 * @describe 魔币
 */

public class MineMagicCoinActivity extends BaseActivity {

    private UserInfoPresenter presenter;
    /**
     * All of these live in the list header inflated by addHeadView, not in the activity layout, so
     * they are null until initViews has run.
     */
    private TextView mTvCoin, mTvAboutCoin, mTvReCharge, mTvIncome , mTvCoinMonth;
    private LinearLayout mLayoutMoreRecord;
    private ListView mListView;
    private CoinRecordAdapter adapter;
    /**
     * Shown only when the fetched record list is empty, and hidden otherwise.
     */
    private RelativeLayout mLayoutEmpty;

    /**
     * Neither value changes in this class, so only the first 20 records are loaded here; the full
     * list is on the record screen.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    public static void launch(Context context) {
        if (MsXsApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, MineMagicCoinActivity.class);
            context.startActivity(intent);
        } else {
            UserLoginActivity.launch(context);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coin_magic;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("我的魔币");
        initViews();
        initOnClick();
    }

    public void initViews() {
        presenter = new UserInfoPresenter(getActivity(), null);
        mListView = (ListView) findViewById(R.id.ListView);
        // The header is passed with isSelectable false, so taps on it are not reported as list
        // item clicks.
        mListView.addHeaderView(addHeadView(), null, false);
        adapter = new CoinRecordAdapter(getActivity());
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initOnClick() {
        mTvAboutCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.launch(getActivity(), "关于魔币", BaseApi.URL_MICOIN);
            }
        });
        mTvReCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCoinRechargeActivity.launch(getActivity());
            }
        });
        mLayoutMoreRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCoinRecordActivity.launch(getActivity());
            }
        });
        mTvIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCoinIncomeActivity.launch(getActivity());
            }
        });
    }

    private View addHeadView() {
        // Inflated with no parent. The ListView gives it layout params when it is added as a
        // header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coin_magic_head, null);
        mTvCoin = (TextView) view.findViewById(R.id.tv_money);
        mTvCoinMonth = (TextView) view.findViewById(R.id.tv_money_month);
        mTvAboutCoin = (TextView) view.findViewById(R.id.tv_about_coin);
        mTvReCharge = (TextView) view.findViewById(R.id.tv_recharge);
        mTvIncome = (TextView) view.findViewById(R.id.tv_income);
        mLayoutEmpty = (RelativeLayout) view.findViewById(R.id.layout_no_record);
        mLayoutMoreRecord = (LinearLayout) view.findViewById(R.id.layout_more_coin_record);
        return view;
    }

    private void initData() {
        // The balance request and the record request run independently, and either may fail
        // without affecting the other.
        presenter.getUserApi().getCoin("")
                .subscribe(new Subscriber<MCoinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "获取魔币失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MCoinBean mCoinBean) {
                        // The size choice depends on the total coin string, while this view shows
                        // the usable amount. A total of "12345678" has 8 characters and selects
                        // text_size_48; "1234567" has 7 and selects text_size_64.
                        if(mCoinBean.getMagicCoin().length() > 7){
                            mTvCoinMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_48));
                        }else {
                            mTvCoinMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_64));
                        }
                        mTvCoinMonth.setText(""+mCoinBean.getUsableMagicCoin());
                        mTvCoin.setText("魔币总数:  " + mCoinBean.getMagicCoin() + " 魔币");
                    }
                });

        // Errors here are ignored, so the previous list and empty-view state stay as they were.
        presenter.getUserApi().getMCoinRecord("" + pageNumber, "" + pageSize).subscribe(new Subscriber<BaseListBean<MCoinRecordBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseListBean<MCoinRecordBean> listBean) {
                if (listBean.getList().size() == 0) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
                adapter.setList(listBean.getList());
            }
        });
    }
}
