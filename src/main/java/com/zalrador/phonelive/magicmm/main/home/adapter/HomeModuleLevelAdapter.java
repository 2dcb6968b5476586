/*
 * Binds a list of grading-level cards, each a single rounded image from a LevelEntity. Cards are
 * sized to 95% of the screen width, get padding that depends on their tag, and are clickable as a
 * whole. Layout, view ids and the placeholder come from the core module's R.
 */
package com.zalrador.phonelive.magicmm.main.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.ContentFrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.LevelEntity;

import java.util.List;

/**
 * 分级Adapter
 */

public class HomeModuleLevelAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder>
{
    public HomeModuleLevelAdapter(@Nullable List<IEntity> data)
    {
        super(R.layout.item_multiple_shadow_image, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, IEntity entity)
    {
        // Every item must be a LevelEntity, because the cast is unchecked.
        final LevelEntity CATEGORIES = (LevelEntity) entity;

        String categoryImg = CATEGORIES.getLevelImg();
        SelectableRoundedImageView view = helper.getView(R.id.shadow_image_view_iv_pic);


        // Loads without the fade-in animation and shows the default picture until the image
        // arrives.
        Glide.with(mContext) // 上下文
                .load(categoryImg)//加载的图片url
                .dontAnimate()//不使用动画
                .placeholder(R.mipmap.pic_default) //占位符图片
                .into(view); //显示到哪个View上

        //容器宽度
        final ContentFrameLayout CONTAINER = helper.getView(R.id.item_multiple_shadow_image_fl_container);
        DimenUtil.setRecyclerWidthByFrameLayout(CONTAINER, 0.95F);

        // Rows tagged 1 get a different padding set from all other rows.
        if (CATEGORIES.getTag() == 1)
        {
            DimenUtil.setViewLeftRightPadding(CONTAINER, 17, 0, 5);
        }
        else
        {
            DimenUtil.setViewLeftRightPadding(CONTAINER, 5, 0, 5);
        }

        // The container click reaches the host through the adapter's child-click callback.
        helper.addOnClickListener(R.id.item_multiple_shadow_image_fl_container);
    }
}
