/*
 * Binds coin income records to rows showing a month date and, for certain statuses, the coin
 * amount and a coloured status label. Each row is reset before the status switch so that a reused
 * view never shows another record's values.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.MCoinRecordBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.date.DateStyle;
import z.ld.utils.utils.date.DateUtil;

/**
 * @描述:我的钱包-魔币（收入）
 */
public class CoinIncomeAdapter extends ArrayListAdapter<MCoinRecordBean> {


    public CoinIncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_coin_income, null);
        }
        TextView mTvTime = findViewById(convertView,R.id.tv_time);
        TextView mTvCoin = findViewById(convertView,R.id.tv_mCoin);
        RelativeLayout mLayoutStatus = findViewById(convertView,R.id.layout_status);

        TextView mTvStatus = findViewById(convertView,R.id.tv_status);

        // Hiding the status block and clearing the coin text first gives statuses outside the
        // switch a clean row, even when the view is reused.
        mLayoutStatus.setVisibility(View.GONE);
        mTvCoin.setText("");
        MCoinRecordBean bean = getItem(position);
        // tjDate is reformatted by DateUtil into the YYYY_MM_CN style, which shows the year and
        // month.
        mTvTime.setText(DateUtil.StringToString(bean.getTjDate(), DateStyle.YYYY_MM_CN));
        // Only statuses 2 (settling), 0 (auto-cleared) and 3 (settled) show the status block and
        // set the coin text. Any other status leaves the block hidden and the coin text empty.
        switch (bean.getStatus()){
            case 2:
                mLayoutStatus.setVisibility(View.VISIBLE);
                // The coin text is the income prefix followed by getCoin(). Each case picks its
                // own colour resource for the status label.
                mTvCoin.setText("收入魔币："+bean.getCoin());
                mTvStatus.setText("结算中");
                mTvStatus.setTextColor(getContext().getResources().getColor(R.color.app_text_color_r));
                break;
            case 0:
                mLayoutStatus.setVisibility(View.VISIBLE);
                mTvCoin.setText("收入魔币："+bean.getCoin());
                mTvStatus.setText("自动清零");
                mTvStatus.setTextColor(getContext().getResources().getColor(R.color.app_text_color_q));
                break;
            case 3:
                mLayoutStatus.setVisibility(View.VISIBLE);
                mTvCoin.setText("收入魔币："+bean.getCoin());
                mTvStatus.setText("结算完成");
                mTvStatus.setTextColor(getContext().getResources().getColor(R.color.app_text_color_s));
                break;
        }
        return convertView;
    }
}
