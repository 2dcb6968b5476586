/*
 * Binds category items into a square-image grid: each item is cast to CategoryEntity, its cell
 * height is set to half the screen width less a fixed margin, and the name and Glide-loaded image
 * (with placeholder) are shown. The container is registered for child-click callbacks.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;

import java.util.List;

public class AllClassifyAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder> {
    public AllClassifyAdapter(@Nullable List<IEntity> data) {
        super(R.layout.item_second_page_square_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IEntity bean) {
        // Every item in the data must be a CategoryEntity, or this cast throws ClassCastException.
        CategoryEntity entity = (CategoryEntity) bean;
        ContentFrameLayout container = helper.getView(R.id.item_square_image_fl_container);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        int width = DimenUtil.getScreenWidth() - DimenUtil.dip2px(48.0F);
        // Integer division floors the half. For example, if getScreenWidth returns 1080 and
        // dip2px(48.0F) returns 144, width is 936 and each cell is 468 pixels high.
        int singleWidth = width / 2;
        params.height = singleWidth;
        String image = entity.getCategoryImg();
        helper.setText(R.id.item_square_image_tv_title, String.format("%s", entity.getCategoryName()));
        Glide.with(mContext).load(image).dontAnimate().placeholder(R.mipmap.pic_default).into((SelectableRoundedImageView) helper.getView(R.id.item_square_image_iv_image));
        helper.addOnClickListener(R.id.item_square_image_fl_container);
    }

}
