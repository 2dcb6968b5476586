/*
 * Binds notice entries to rows that show the message text and its creation time.
 */
package com.zalrador.phonelive.magicmm.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.mine.entity.NoticeEntity;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity item) {

        helper.setText(R.id.item_notice_tv_msg, item.getContent());
        helper.setText(R.id.item_notice_tv_time, item.getCreate_time());
        // The delete icon is registered as a child click, so removal is handled by whoever sets
        // the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_notice_iv_delete);
    }
}
