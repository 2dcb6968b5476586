/*
 * Binds each MomentsTopicEntity to an item_moments_topic row showing the topic name, intro text
 * and cover image, and registers the row container as a child click target, so taps reach the host
 * through the adapter's child-click listener rather than the item click.
 */
package com.zalrador.phonelive.magicmm.topic.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;

import java.util.List;

/**
 * 选择话题
 */

public class ChooseTopicAdapter extends BaseQuickAdapter<MomentsTopicEntity, BaseViewHolder> {


	public ChooseTopicAdapter(@Nullable List<MomentsTopicEntity> data) {
		super(R.layout.item_moments_topic, data);
	}


	@Override
	protected void convert(BaseViewHolder helper, MomentsTopicEntity item) {

		helper.setText(R.id.item_moments_topic_tv_title, item.getTopic_name());
		helper.setText(R.id.item_moments_topic_tv_content, item.getTopic_intr());
		// pic_default shows until the image arrives, and dontAnimate turns off Glide's load
		// transition for the swap.
		Glide.with(mContext).load(item.getTopic_image_url()).dontAnimate().placeholder(R.mipmap.pic_default).into((SelectableRoundedImageView) helper.getView(R.id.item_moments_topic_one_iv));

		helper.addOnClickListener(R.id.item_moments_topic_tv_container);

	}
}
