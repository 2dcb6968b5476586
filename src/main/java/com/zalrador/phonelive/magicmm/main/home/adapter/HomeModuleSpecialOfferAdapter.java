/*
 * Binds discount cards from SaleEntity items: an image, a title, a description, the original price
 * struck through and the special price, both ending in 魔点. The card's main container is registered
 * as a click target for the host.
 */
package com.zalrador.phonelive.magicmm.main.home.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;

import java.util.List;

import timber.log.Timber;

public class HomeModuleSpecialOfferAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder>
{

    /**
     * Holds the same list reference that is passed to the base adapter, and is used only to find
     * and log an item's position.
     */
    private List<IEntity> mData;

    public HomeModuleSpecialOfferAdapter(@Nullable List<IEntity> data)
    {
        super(R.layout.item_second_page_price_image, data);
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, IEntity item)
    {
        final SaleEntity ITEM = (SaleEntity) item;

        int price = SaleEntity.getPrice(ITEM);

        int specialPrice = SaleEntity.getSpecialPrice(ITEM);

        // indexOf scans the list comparing with equals and returns -1 if the item is absent.
        final int INDEX = mData.indexOf(item);

        Timber.w("%s ==  %s", INDEX, mData.size());

        AppCompatTextView originPrice = helper.getView(R.id.item_price_iv_origin_price);

        // OR-ing in the strike-through bit keeps the paint's other flags, and repeating it on
        // rebind changes nothing.
        originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(mContext) // 上下文
                .load(ITEM.getImageUrl())//加载的图片url
                .dontAnimate()//不使用动画
                .placeholder(R.mipmap.pic_default) //占位符图片
                .into((SelectableRoundedImageView) helper.getView(R.id.item_price_iv_image)); //显示到哪个View上

        helper.setText(R.id.item_price_iv_title, ITEM.getTitle());
        helper.setText(R.id.item_price_iv_content, ITEM.getDesc());
        // For a price of 120 this shows "120魔点".
        helper.setText(R.id.item_price_iv_origin_price, String.format("%s魔点", price));
        helper.setText(R.id.item_price_iv_price, String.format("%s魔点",
                specialPrice));
        helper.addOnClickListener(R.id.item_multiple_recycler_list_rl_main_container);
    }
}
