/*
 * Binds each image URL string in a list to a rounded image cell, loading it with Glide and
 * registering the image as a child click target so the host's item-child click listener can react
 * to taps on it.
 */
package com.zalrador.phonelive.magicmm.moments.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;

import java.util.List;

public class HeadPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HeadPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_round_image_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // dontAnimate skips Glide's fade so recycled cells do not flash, and the placeholder shows
        // while the URL loads.
        Glide.with(mContext)
                .load(item)
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((SelectableRoundedImageView) helper.getView(R.id.riv));
        helper.addOnClickListener(R.id.riv);
    }
}
