/*
 * Shows each hot-search keyword as a single text label; SearchAdapter builds one per hot-content
 * row and forwards its item clicks.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.SearchEntity;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<SearchEntity.Content, BaseViewHolder> {
    public HotSearchAdapter(@Nullable List<SearchEntity.Content> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.Content item) {
        helper.setText(R.id.tv_text, item.getKeyword());
    }
}
