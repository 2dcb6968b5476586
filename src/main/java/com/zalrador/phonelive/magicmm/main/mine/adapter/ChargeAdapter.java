/*
 * Renders a list of coin price options as selectable cards and tracks which one the user has
 * chosen. convert styles the first row as selected and every other row as unselected, records the
 * first row's price id, and attaches a click listener to each row. The listener moves the
 * highlight from the remembered view to the tapped one. mCurView, mCurPosition and mCoinPriceId
 * are shared between binding and clicks, and getCoinPriceId reports the chosen id to callers.
 */
package com.zalrador.phonelive.magicmm.main.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.mine.entity.CoinPriceEntity;

import java.util.List;

public class ChargeAdapter extends BaseQuickAdapter<CoinPriceEntity, BaseViewHolder> {

    /**
     * Position and view of the highlighted card; the click listener compares against mCurPosition
     * and restyles mCurView when the selection moves.
     */
    private int  mCurPosition;
    private View mCurView;

    /**
     * Stays null until row 0 has been bound, because only the position 0 branch of convert or a
     * click sets it.
     */
    private String mCoinPriceId;

    public ChargeAdapter(@Nullable List<CoinPriceEntity> data) {
        super(R.layout.item_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinPriceEntity item) {

        // indexOf returns the first equal element, so items that compare equal share that first
        // index.
        final int position = getData().indexOf(item);

        View mParent = helper.getView(R.id.item_charge_rl_container);

        // Row 0 counts as selected each time it is bound, which makes it the default choice.
        if (position == 0) {

            mParent.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_charge_select));
            ((AppCompatTextView) mParent.findViewById(R.id.item_charge_tv_md)).setTextColor(mContext.getResources().getColor(R.color.color_white));
            ((AppCompatTextView) mParent.findViewById(R.id.item_charge_tv_md_dw)).setTextColor(mContext.getResources().getColor(R.color.color_white));
            ((AppCompatTextView) mParent.findViewById(R.id.item_charge_tv_price)).setTextColor(mContext.getResources().getColor(R.color.color_white));

            mCoinPriceId = item.getCoinPriceId();

            mCurView = mParent;
            mCurPosition = position;
        } else {

            mParent.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_charge_no_select));
            ((AppCompatTextView) mParent.findViewById(R.id.item_charge_tv_md)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ((AppCompatTextView) mParent.findViewById(R.id.item_charge_tv_md_dw)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ((AppCompatTextView) mParent.findViewById(R.id.item_charge_tv_price)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        helper.setText(R.id.item_charge_tv_md, String.format("%s", item.getMagicCoin()));
        // The price is shown with a yen prefix, while the magic coin count goes into
        // item_charge_tv_md.
        helper.setText(R.id.item_charge_tv_price, String.format("¥%s", item.getCoinPrice()));

        helper.setOnClickListener(R.id.item_charge_rl_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row that is already highlighted does nothing. Example: with three
                // prices and row 0 selected, tapping row 2 unstyles row 0's view, styles row 2's
                // view and sets mCoinPriceId to the id of the item at index 2.
                if (mCurPosition != position) {

                    mCurView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_charge_no_select));
                    ((AppCompatTextView) mCurView.findViewById(R.id.item_charge_tv_md)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    ((AppCompatTextView) mCurView.findViewById(R.id.item_charge_tv_md_dw)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    ((AppCompatTextView) mCurView.findViewById(R.id.item_charge_tv_price)).setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    v.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_charge_select));
                    ((AppCompatTextView) v.findViewById(R.id.item_charge_tv_md)).setTextColor(mContext.getResources().getColor(R.color.color_white));
                    ((AppCompatTextView) v.findViewById(R.id.item_charge_tv_md_dw)).setTextColor(mContext.getResources().getColor(R.color.color_white));
                    ((AppCompatTextView) v.findViewById(R.id.item_charge_tv_price)).setTextColor(mContext.getResources().getColor(R.color.color_white));

                    mCurView = v;
                    mCurPosition = position;
                    // Reads the id from the adapter data at the position captured when the row was
                    // bound.
                    mCoinPriceId = getData().get(mCurPosition).getCoinPriceId();
                }
            }
        });
    }

    public String getCoinPriceId() {
        return mCoinPriceId;
    }
}
