/*
 * Binds one row of up to three category cards, each showing a name, an introduction and an image
 * taken from a CategoryThreeEntity. For each row, convert sizes and pads the row container and
 * calls visible to show only as many card slots and divider lines as there are categories. It then
 * fills slots one to three in order and registers clicks on the three card containers, so the host
 * list can react through the adapter's child-click callback. Every item in the data list must be a
 * CategoryThreeEntity, because convert casts it without checking.
 */
package com.zalrador.phonelive.magicmm.main.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magiccore.util.image.GlideScaleUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryThreeEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

/* 分类适配器
 *
 * items: one.categoryName, one.categoryIntr
 * items: two.categoryName, two.categoryIntr
 * items: three.categoryName, three.categoryIntr
 */

public class HomeModuleCategoryAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder>
{
    public HomeModuleCategoryAdapter(@Nullable List<IEntity> data)
    {
        super(R.layout.item_multiple_title_recycler_three_introduction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IEntity entity)
    {
        final CategoryThreeEntity ENTITY = (CategoryThreeEntity) entity;

        final LinearLayoutCompat CONTAINER = helper.getView(R.id.item_three_introduction_fl_container);
        final RecyclerView.LayoutParams PARAMS = (RecyclerView.LayoutParams) CONTAINER.getLayoutParams();
        // Row width is 95% of the screen width, truncated to int, so a 1080 px wide screen gives
        // 1026 px.
        final int WIDTH = (int) (DimenUtil.getScreenWidth() * 0.95);
        PARAMS.width = WIDTH;

        // Rows tagged 1 get a different left/right padding from all other rows, and the three
        // numbers go straight to DimenUtil.
        if (ENTITY.getTag() == 1)
        {
            DimenUtil.setViewLeftRightPadding(CONTAINER, 17, 0, 0);
        } else
        {
            DimenUtil.setViewLeftRightPadding(CONTAINER, 5, 0, 5);
        }


        final ArrayList<CategoryEntity> CATEGORIES = ENTITY.getCategory();


        final int ITEM_COUNT = CATEGORIES.size();

        // Visibility is reset on every bind because views are recycled: a holder last used for
        // three categories must have its third slot hidden when it is bound to a row with one.
        visible(helper, ITEM_COUNT); //设置可见状态

        // Only indices 0, 1 and 2 map to card slots, so further categories get no view; with zero
        // categories nothing is filled.
        for (int i = 0; i < ITEM_COUNT; i++)
        {
            final CategoryEntity ITEM = CATEGORIES.get(i);

            if (i == 0)
            {
                helper.setText(R.id.item_three_introduction_tv_one_title, ITEM.getCategoryName());
                helper.setText(R.id.item_three_introduction_tv_one_content, ITEM.getCategoryIntr());

                final SelectableRoundedImageView IMAGE_VIEW = helper.getView(R.id.item_three_introduction_iv_one_image);
                GlideScaleUtil.load_152_SizeImage(mContext, ITEM.getCategoryImg(), IMAGE_VIEW);
            }
            else if (i == 1)
            {
                helper.setText(R.id.item_three_introduction_tv_two_title, ITEM.getCategoryName());
                helper.setText(R.id.item_three_introduction_tv_two_content, ITEM.getCategoryIntr());

                final SelectableRoundedImageView IMAGE_VIEW = helper.getView(R.id.item_three_introduction_iv_two_image);
                GlideScaleUtil.load_152_SizeImage(mContext, ITEM.getCategoryImg(), IMAGE_VIEW);
            }
            else if (i == 2)
            {
                final SelectableRoundedImageView IMAGE_VIEW = helper.getView(R.id.item_three_introduction_iv_three_image);
                GlideScaleUtil.load_152_SizeImage(mContext, ITEM.getCategoryImg(), IMAGE_VIEW);

                helper.setText(R.id.item_three_introduction_tv_three_title, ITEM.getCategoryName());
                helper.setText(R.id.item_three_introduction_tv_three_content, ITEM.getCategoryIntr());
            }
        }

        // Clicks are registered on all three containers even when some are hidden, and the host
        // tells them apart by view id.
        helper.addOnClickListener(R.id.item_three_introduction_rv_one_container);
        helper.addOnClickListener(R.id.item_three_introduction_rv_two_container);
        helper.addOnClickListener(R.id.item_three_introduction_rv_three_container);
    }

    /**
     * Maps the category count to slot and divider visibility: 1 shows slot one with no dividers, 2
     * shows slots one and two with the first divider, and 3 shows all slots and both dividers. Any
     * other count, 0 or 4 and up, hides all three slots and both dividers.
     */
    private void visible(BaseViewHolder holder, int size)
    {
        if (size == 1)
        {
            //一个
            setTotalVisible(holder, true, false, false);
            holder.setVisible(R.id.item_three_introduction_tv_one_split, false);
            holder.setVisible(R.id.item_three_introduction_tv_two_split, false);
        }
        else if (size == 2)
        {
            //两个
            setTotalVisible(holder, true, true, false);
            holder.setVisible(R.id.item_three_introduction_tv_one_split, true);
            holder.setVisible(R.id.item_three_introduction_tv_two_split, false);
        }
        else if (size == 3)
        {
            //三个
            holder.setVisible(R.id.item_three_introduction_tv_one_split, true);
            holder.setVisible(R.id.item_three_introduction_tv_two_split, true);
            setTotalVisible(holder, true, true, true);
        }
        else
        {
            holder.setVisible(R.id.item_three_introduction_tv_one_split, false);
            holder.setVisible(R.id.item_three_introduction_tv_two_split, false);
            setTotalVisible(holder, false, false, false);
        }
    }

    /**
     * Sets the visibility of the three card containers together, in slot order one, two, three.
     */
    private void setTotalVisible(BaseViewHolder holder, boolean one, boolean two, boolean three)
    {
        holder.setVisible(R.id.item_three_introduction_rv_one_container, one);
        holder.setVisible(R.id.item_three_introduction_rv_two_container, two);
        holder.setVisible(R.id.item_three_introduction_rv_three_container, three);
    }
}
