/*
 * Binds video entries into list rows: each item is cast to VideoEntity and its counts, duration,
 * title, intro and Glide-loaded cover are shown. The split divider is hidden only on the last row,
 * and the row container is registered for child clicks. The adapter starts with no data, so items
 * arrive later through the base adapter's data methods.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;

public class HierarchySonItemAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder> {
    public HierarchySonItemAdapter() {
        super(R.layout.item_second_page_hierarchy_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IEntity bean) {
        VideoEntity entity = (VideoEntity) bean;
        // The row index comes from searching the data list for this item and is compared to size
        // minus one. With 3 items, index 2 hides the split while indices 0 and 1 show it.
        int i = getData().indexOf(bean);
        if (i == getData().size() - 1) {
            helper.setVisible(R.id.item_hierarchy_item_tv_split, false);
        } else {
            helper.setVisible(R.id.item_hierarchy_item_tv_split, true);
        }
        int lookCount = entity.getLookCount();
        int colCount = entity.getCollectionCount();
        int comCount = entity.getCommentCount();
        // Each count fills the %s in its label text and is set on every bind, so a recycled row
        // never keeps an earlier value.
        helper.setText(R.id.item_hierarchy_item_tv_play_number, String.format("%s次播放", lookCount));
        helper.setText(R.id.item_hierarchy_item_tv_like, String.format("%s人喜欢", colCount));
        helper.setText(R.id.item_hierarchy_item_iv_comments, String.format("%s条评论", comCount));
        helper.setText(R.id.item_hierarchy_item_tv_play_time, String.format("%s", entity.getDuration()));
        helper.setText(R.id.item_hierarchy_item_iv_title, entity.getVideoTitle());
        helper.setText(R.id.item_hierarchy_item_iv_content, entity.getVideoIntr());
        Glide.with(mContext).load(entity.getVideoImg()).dontAnimate().placeholder(R.mipmap.pic_default).into((SelectableRoundedImageView) helper.getView(R.id.item_hierarchy_item_riv));
        helper.addOnClickListener(R.id.item_hierarchy_item_rl_container);
    }
}
