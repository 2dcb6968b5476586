/*
 * Magic coin wallet screen showing the balance and the first page of coin records in a ListView.
 * The list's header holds the balance, the empty-record notice and entry points to the about page,
 * recharge and the full record list. addHeadView binds the header views during initViews, so click
 * listeners can only be attached after it. Both the balance and the records are requested again on
 * every onResume, so returning from recharge or the record screen shows fresh values.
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
 * 魔币页
 */

public class MineCoinActivity extends BaseActivity {

    private UserInfoPresenter presenter;
    private TextView mTvReCharge;
    private TextView mTvAboutCoin;
    private TextView mTvCoin;
    private ListView mListView;
    private CoinRecordAdapter adapter;
    private RelativeLayout mLayoutEmpty;
    private LinearLayout mLayoutMoreRecord;
    /**
     * Fixed at the first page of 20 records; nothing here changes them, and older records are
     * reached through MineCoinRecordActivity.
     */
    private int pageNumber=1;
    private int pageSize=20;

    public static void launch(Context context) {
        if (MsXsApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, MineCoinActivity.class);
            context.startActivity(intent);
        } else {
            UserLoginActivity.launch(context);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_coin;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("我的魔币");
        initViews();
        initOnClick();
    }


    public void initViews() {

        // The presenter gets no view; only its getUserApi is used, with results handled by the
        // subscribers in initData.
        presenter = new UserInfoPresenter(getActivity(), null);


        mListView = (ListView)findViewById(R.id.ListView);
        // The header is added before setAdapter and passed as not selectable. Creating it also
        // assigns the header fields used by initOnClick.
        mListView.addHeaderView(addHeadView(), null, false);
        adapter = new CoinRecordAdapter(getActivity());
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onInitialize, so leaving and
        // coming back to this screen refetches both requests.
        initData();
    }

    private void initOnClick() {
        // mTvAboutCoin, mTvReCharge and mLayoutMoreRecord come from addHeadView, so they would
        // still be null if this ran before initViews.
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

    }


    /**
     * 设置顶部
     */
    private View addHeadView() {
        // Inflated without a parent because ListView attaches it as a header itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coin_head, null);
        mTvCoin = (TextView) view.findViewById(R.id.tv_money);
        mTvAboutCoin = (TextView) view.findViewById(R.id.tv_about_coin);
        mTvReCharge = (TextView) view.findViewById(R.id.tv_recharge);
        mLayoutEmpty = (RelativeLayout) view.findViewById(R.id.layout_no_record);
        mLayoutMoreRecord = (LinearLayout)view.findViewById(R.id.layout_more_coin_record);
        return view;
    }

    private void initData() {
        presenter.getUserApi().getCoin("").subscribe(new Subscriber<MCoinBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a balance failure shows a toast. A failed record request has an empty
                // onError, so the list keeps whatever it showed before.
                Toast.makeText(getActivity(), "获取魔币失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onNext(MCoinBean mCoinBean) {
                // Balances longer than seven characters use the smaller text size. For example,
                // "12345678" (8 characters) gets text_size_48, while "1234567" keeps text_size_64.
                if (mCoinBean.getMagicCoin().length() > 7) {
                    mTvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_48));
                } else {
                    mTvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_64));
                }
                mTvCoin.setText(mCoinBean.getMagicCoin());
            }
        });

        presenter.getUserApi().getMCoinRecord(pageNumber +"", pageSize+"").subscribe(new Subscriber<BaseListBean<MCoinRecordBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseListBean<MCoinRecordBean> recordBean) {
                // The no-record notice lives in the header and is toggled on each response. The
                // adapter still receives the list, so an empty response also clears the previously
                // shown rows.
                if(recordBean.getList().size() == 0){
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
                adapter.setList(recordBean.getList());
            }
        });
    }
}
