/*
 * Fills a fixed card layout of up to three sale items, one large slot and two small ones, from a
 * list of SaleEntity objects, and opens VideoActivity for the slot that is tapped. setViewData
 * first shows or hides slots by list size, then binds items 0, 1 and 2 to their slots; later items
 * are not drawn. The list is kept in DATA so that onClick can map a slot's view id back to index
 * 0, 1 or 2, which means setViewData must run before any click is handled.
 */
package com.zalrador.phonelive.magicmm.main.home.handler;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;

import java.util.ArrayList;

public class RecyclerTitleListHandler implements View.OnClickListener {
    /**
     * Root view whose descendants are looked up by id on each bind.
     */
    private final View HOLDER;
    private final Context CONTEXT;
    /**
     * Set by setViewData and read by startVideoActivity; each item must be a SaleEntity.
     */
    private ArrayList<IEntity> DATA;

    private RecyclerTitleListHandler(Context context, View holder) {
        CONTEXT = context;
        HOLDER = holder;
    }

    public static RecyclerTitleListHandler create(Context context, View holder) {
        return new RecyclerTitleListHandler(context, holder);
    }

    public void setViewData(ArrayList<IEntity> data) {
        DATA = data;
        visible(HOLDER, DATA.size());
        // Every item is cast to SaleEntity, even past index 2, though only the first three are
        // drawn.
        for (int i = 0; i < DATA.size(); i++) {
            SaleEntity saleEntity = (SaleEntity) DATA.get(i);

            // Both prices come from static SaleEntity helpers that take the entity, and are shown
            // as whole numbers with the 魔点 suffix, e.g. 300 becomes "300魔点".
            int price = SaleEntity.getPrice(saleEntity);
            int specialPrice = SaleEntity.getSpecialPrice(saleEntity);

            if (i == 0) {
                AppCompatTextView priceTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_tv_big_origin_price);
                // The original price gets a strike-through by OR-ing the flag into the paint's
                // existing flags, so the other flags already set on that paint are kept.
                priceTextView.getPaint().setFlags(priceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ImageView mainImageView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_main_image);
                // Glide loads the image with no animation and shows pic_default until it arrives;
                // the cast requires the layout's view to be a SelectableRoundedImageView.
                Glide.with(CONTEXT)
                        .load(saleEntity.getImageUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.pic_default)
                        .into(((SelectableRoundedImageView) mainImageView));

                AppCompatTextView titleTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_tv_big_title);
                titleTextView.setText(saleEntity.getTitle());

                AppCompatTextView contentTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_tv_big_content);
                contentTextView.setText(saleEntity.getDesc());

                AppCompatTextView priceBigTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_tv_big_origin_price);
                // Same view as priceTextView above: the struck-through text is the regular price,
                // and the view below holds the special price.
                priceBigTextView.setText(String.format("%s魔点", price));

                AppCompatTextView priceContentTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_tv_big_price);
                priceContentTextView.setText(String.format("%s魔点", specialPrice));

                // Clicks on the whole large container map back to index 0 in onClick.
                HOLDER.findViewById(R.id.item_multiple_recycler_list_rl_main_container).setOnClickListener(this);

            } else if (i == 1) {
                // The second item fills the first small slot with the same steps, using the
                // small_one view ids; its container maps to index 1.
                AppCompatTextView priceTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_one_origin_price);
                priceTextView.getPaint().setFlags(priceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ImageView mainImageView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_one_image);
                Glide.with(CONTEXT)
                        .load(saleEntity.getImageUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.pic_default)
                        .into(((SelectableRoundedImageView) mainImageView));

                AppCompatTextView titleTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_one_title);
                titleTextView.setText(saleEntity.getTitle());

                AppCompatTextView contentTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_one_content);
                contentTextView.setText(saleEntity.getDesc());

                AppCompatTextView priceBigTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_one_origin_price);
                priceBigTextView.setText(String.format("%s魔点", price));

                AppCompatTextView priceContentTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_one_price);
                priceContentTextView.setText(String.format("%s魔点", specialPrice));

                HOLDER.findViewById(R.id.item_multiple_recycler_list_rl_small_one_container).setOnClickListener(this);
            } else if (i == 2) {
                // The third item fills the second small slot the same way; its container maps to
                // index 2.
                AppCompatTextView priceTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_two_origin_price);
                priceTextView.getPaint().setFlags(priceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ImageView mainImageView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_two_image);
                Glide.with(CONTEXT)
                        .load(saleEntity.getImageUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.pic_default)
                        .into(((SelectableRoundedImageView) mainImageView));

                AppCompatTextView titleTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_two_title);
                titleTextView.setText(saleEntity.getTitle());

                AppCompatTextView contentTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_two_content);
                contentTextView.setText(saleEntity.getDesc());

                AppCompatTextView priceBigTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_two_origin_price);
                priceBigTextView.setText(String.format("%s魔点", price));

                AppCompatTextView priceContentTextView = HOLDER.findViewById(R.id.item_multiple_recycler_list_iv_small_two_price);
                priceContentTextView.setText(String.format("%s魔点", specialPrice));
                HOLDER.findViewById(R.id.item_multiple_recycler_list_rl_small_two_container).setOnClickListener(this);
            }
        }
    }

    /**
     * Sizes 1 and 2 show that many slots, filled from the large one onward; larger sizes show all
     * three. An empty list leaves the current visibility as it is.
     */
    private void visible(View holder, int size) {
        if (size == 1) {
            setTotalVisible(holder, true, false, false);
        } else {
            if (size == 2) {
                setTotalVisible(holder, true, true, false);
            } else if (size >= 3) {
                setTotalVisible(holder, true, true, true);
            }
        }
    }

    /**
     * GONE takes a hidden slot out of layout, so it occupies no space.
     */
    private void setTotalVisible(View holder, boolean one, boolean two, boolean three) {
        holder.findViewById(R.id.item_multiple_recycler_list_rl_main_container).setVisibility(one ? View.VISIBLE : View.GONE);
        holder.findViewById(R.id.item_multiple_recycler_list_rl_small_one_container).setVisibility(two ? View.VISIBLE : View.GONE);
        holder.findViewById(R.id.item_multiple_recycler_list_rl_small_two_container).setVisibility(three ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens VideoActivity with the album id and image URL of the item at position; the position
     * must be below DATA's size.
     */
    private void startVideoActivity(int position) {
        SaleEntity saleEntity = ((SaleEntity) DATA.get(position));
        VideoActivity.startByAlbumId(CONTEXT, saleEntity.getAlbumId(), saleEntity.getImageUrl());
    }

    @Override
    public void onClick(View v) {
        // Only the three slot containers get this listener, and each id maps to a fixed index:
        // main to 0, small one to 1, small two to 2.
        int viewId = v.getId();
        if (viewId == R.id.item_multiple_recycler_list_rl_main_container) {
            startVideoActivity(0);
        } else if (viewId == R.id.item_multiple_recycler_list_rl_small_one_container) {
            startVideoActivity(1);
        } else if (viewId == R.id.item_multiple_recycler_list_rl_small_two_container) {
            startVideoActivity(2);
        }
    }
}
