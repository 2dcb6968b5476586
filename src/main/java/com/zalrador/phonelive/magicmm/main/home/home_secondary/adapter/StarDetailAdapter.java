/*
 * Binds sale entries into image cells whose title visibility depends on a mode fixed at
 * construction. Each item is cast to SaleEntity, its image is loaded through Glide with a
 * placeholder, and the image is registered for child clicks.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;

import java.util.List;

public class StarDetailAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder> {
    /**
     * Set only by the constructor: 1 shows the title, and any other value, including the default
     * 0, hides it.
     */
    private int mType = 0;

    public StarDetailAdapter(@Nullable List<IEntity> data, int type) {
        super(R.layout.item_star_detail, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IEntity item) {
        SaleEntity sale = (SaleEntity) item;
        String url = sale.getImageUrl();
        Glide.with(mContext).load(url).dontAnimate().placeholder(R.mipmap.pic_default).into((SelectableRoundedImageView) helper.getView(R.id.item_star_detail_iv));
        if (mType == 1) {
            // Visibility is set in both branches, so each bind decides it afresh from the mode.
            helper.setVisible(R.id.item_star_detail_tv_title,true);
            helper.setText(R.id.item_star_detail_tv_title, sale.getTitle());
        } else {
            helper.setVisible(R.id.item_star_detail_tv_title,false);
        }
        helper.addOnClickListener(R.id.item_star_detail_iv);
    }
}
