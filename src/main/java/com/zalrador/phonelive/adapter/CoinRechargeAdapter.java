/*
 * Shows each coin recharge package as a row with its total coins, its price and an optional bonus
 * note, and lets the user pick one package. Tapping a row's ticker layout first reports the
 * package to the SelectListener and then moves the highlight. The previous selection's layout and
 * price text are kept in two fields that all rows share. Those are reset, and the tapped row gets
 * the selected background and a white price.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.MCoinBean;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * Coin recharge options; the tapped option is highlighted.
 */
public class CoinRechargeAdapter extends ArrayListAdapter<MCoinBean> {
    private LinearLayout          lastView;//上一个控件
    private TextView              lastTextView;//上一个textview
    /**
     * Set from outside through setListener. It may stay null, in which case taps only change the
     * highlight.
     */
    private CoinRechargeAdapter.SelectListener listener;

    public CoinRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R
                    .layout.item_recharge, null);
        final TextView mTvCoinType = (TextView) findViewById(convertView, R.id
                .tv_coin);
        final TextView mTvCoinPrice = (TextView) findViewById(convertView, R
                .id.tv_coin_price);
        TextView mTvCoinMark = (TextView) findViewById(convertView, R.id
                .tv_coin_mark);
        final LinearLayout mLayoutTicker = (LinearLayout) findViewById(convertView,
                R
                        .id.layout_ticker);
        final MCoinBean bean = getItem(position);
        //设置数据
        mTvCoinType.setText(bean.getPresentCount() + Integer.valueOf
                (bean.getCoinCount()) + "魔币");
        // The price is printed as a whole value followed by a fixed ".00", so a price of 6 becomes
        // "￥6.00".
        mTvCoinPrice.setText("￥" + bean.getPrice() + ".00");
        // With no bonus, the note is hidden and the total is centred. Otherwise the total is
        // right-aligned to sit beside the bracketed bonus note.
        if (bean.getPresentCount() == 0) {
            mTvCoinType.setGravity(Gravity.CENTER);
            mTvCoinMark.setVisibility(View.GONE);
        } else {
            mTvCoinType.setGravity(Gravity.RIGHT);
            mTvCoinMark.setText("(送" + bean.getPresentCount() + "魔币)");
            mTvCoinMark.setVisibility(View.VISIBLE);
        }
        mLayoutTicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the repeat check, so it fires on every tap,
                // including a tap on the row that is already selected.
                if (listener != null) {
                    listener.onSelect(bean);
                }
                if (lastView != null) {
                    // A second tap on the highlighted row stops here, leaving its selected look
                    // untouched.
                    if (lastView == mLayoutTicker) {
                        return;
                    }
                    lastView.setBackgroundResource(R.mipmap.ic_coin_tick_n);
                    lastTextView.setTextColor(getContext().getResources()
                            .getColor(R.color.app_text_color_s));
                }
                mTvCoinPrice.setTextColor(getContext().getResources()
                        .getColor(R.color.white));
                mLayoutTicker.setBackgroundResource(R.mipmap.ic_coin_tick_p);
                // Remembering the tapped views is what lets the next tap on another row restore
                // them to the unselected background and colour.
                lastView = mLayoutTicker;
                lastTextView = mTvCoinPrice;
            }
        });
        return convertView;
    }

    public SelectListener getListener() {
        return listener;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelect(MCoinBean coin);
    }
}
