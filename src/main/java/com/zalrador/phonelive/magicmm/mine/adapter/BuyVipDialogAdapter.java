/*
 * Renders each VipTypeEntity as one text row that shows its magic_coin price with a period suffix,
 * styled as selected or not according to its tag.
 */
package com.zalrador.phonelive.magicmm.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.mine.entity.VipTypeEntity;

import java.util.List;

/**
 * @description BuyVipDialogAdapter
 */

public class BuyVipDialogAdapter extends BaseQuickAdapter<VipTypeEntity, BaseViewHolder> {

    /**
     * constructor
     *
     * @param data
     */
    public BuyVipDialogAdapter(@Nullable List<VipTypeEntity> data) {
        super(R.layout.item_buy_vip_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTypeEntity item) {
        AppCompatTextView tv = helper.getView(R.id.item_buy_vip_dialog_tv);
        // Member type 1 gets the monthly suffix, 2 the quarterly one, and any other value,
        // including 3 or an unknown type, the yearly one.
        int type = item.getMember_type();
        String s;
        if (type == 1) {
            s = String.format("%s魔点/月", item.getMagic_coin());
        } else if (type == 2) {
            s = String.format("%s魔点/季", item.getMagic_coin());
        } else {
            s = String.format("%s魔点/年", item.getMagic_coin());
        }
        tv.setText(s);

        // Tag 1 marks the chosen option with the check drawable; both branches set background and
        // color so that a reused row never keeps the old style.
        if (item.getTag() == 1) {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_buy_vip_dialog_check));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_58490d));
        } else {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_buy_vip_dialog_normal));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_dbc278));
        }

        // Registers the text as a child click target so the owner of the adapter receives taps on
        // it.
        helper.addOnClickListener(R.id.item_buy_vip_dialog_tv);
    }
}
