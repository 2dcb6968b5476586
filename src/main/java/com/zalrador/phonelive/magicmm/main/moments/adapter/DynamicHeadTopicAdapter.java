/*
 * Binds topic entities into item_moments_head_topic cards. Each bind sizes the container through
 * DimenUtil with a factor of 0.48 and pads it. It then loads the topic image with Glide behind a
 * placeholder, sets the topic name and registers the container as a child-click target for the
 * host's listener.
 */
package com.zalrador.phonelive.magicmm.main.moments.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.ContentFrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;

import java.util.List;

public class DynamicHeadTopicAdapter extends BaseQuickAdapter<MomentsTopicEntity, BaseViewHolder> {

    public DynamicHeadTopicAdapter(@Nullable List<MomentsTopicEntity> data) {
        super(R.layout.item_moments_head_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsTopicEntity item) {
        //给RecyclerView第一个item添加较大的左边距
        ContentFrameLayout frameLayout = helper.getView(R.id.item_moments_head_topic_fl_container);
        DimenUtil.setRecyclerWidthByFrameLayout(frameLayout, 0.48f);
        // Tag 1 gets 17 as its first spacing value instead of 5. Both branches run on every bind,
        // so a recycled card never keeps the other value.
        if (item.getTag() == 1) { //第一个item
            DimenUtil.setViewLeftRightPadding(frameLayout, 17, 0, 5);
        } else {
            DimenUtil.setViewLeftRightPadding(frameLayout, 5, 0, 5);
        }    //显示图片
        Glide.with(mContext).load(item.getTopic_image_url())
                .dontAnimate().placeholder(R.mipmap.pic_default).into((SelectableRoundedImageView) helper.getView
                (R.id.item_moments_head_topic_iv));

        //显示话题名称
        helper.setText(R.id.item_moments_head_topic_tv, item.getTopic_name());
        // Taps on the container reach the adapter's item-child click listener, not the item click
        // listener.
        helper.addOnClickListener(R.id.item_moments_head_topic_fl_container);
    }

}
