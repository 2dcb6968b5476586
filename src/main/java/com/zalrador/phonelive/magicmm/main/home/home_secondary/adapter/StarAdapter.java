/*
 * Binds master entries into image cells: each item is cast to MasterEntity, its image URL is
 * loaded into the round image view through Glide, and that image is registered for child-click
 * callbacks.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.MasterEntity;

import java.util.List;

public class StarAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder> {
    public StarAdapter(@Nullable List<IEntity> data) {
        super(R.layout.item_second_page_star_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IEntity bean) {
        MasterEntity masterEntity = (MasterEntity) bean;
        // Unlike the other image adapters in this package, no placeholder or dontAnimate is set on
        // this load.
        Glide.with(mContext).load(masterEntity.getImageUrl()).into((SelectableRoundedImageView) helper.getView(R.id.item_star_page_iv));
        helper.addOnClickListener(R.id.item_star_page_iv);
    }
}
