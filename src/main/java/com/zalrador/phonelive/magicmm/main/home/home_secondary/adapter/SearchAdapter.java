/*
 * Lays out the search page as a multi-type list whose rows are chosen by each SearchEntity's item
 * type. Hot-content rows hold a nested four-column grid of keywords. Record rows show a single
 * keyword. Clicks inside the nested grid are passed to an optional listener set through
 * setClickChlidListener, while clicks on the record and delete views go through the base adapter's
 * child-click mechanism.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.SearchEntity;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchEntity, BaseViewHolder> {

    public SearchAdapter(List<SearchEntity> data) {
        super(data);
        // Each SearchEntity's item type selects one of these layouts; types 1, 3 and 4 get a
        // layout but no data binding in convert.
        addItemType(1, R.layout.item_search_hot_title);
        addItemType(2, R.layout.item_search_hot_content);
        addItemType(3, R.layout.item_search_delete_all_record);
        addItemType(4, R.layout.item_search_record_title);
        addItemType(5, R.layout.item_search_record_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        switch (helper.getItemViewType()) {
            case 2:
                initHotContent(helper, item);
                break;
            case 5:
                // Only the first keyword of the content list is shown; with a null or empty list
                // no text is set.
                if (item.getContent() != null && item.getContent().size() > 0) {
                    helper.setText(R.id.tv_record_text, item.getContent().get(0).getKeyword());
                }
                break;
            default:
                break;
        }
        // These four ids are registered on every row whatever its type.
        helper.addOnClickListener(R.id.iv_record_delete_all);//删除搜索记录
        helper.addOnClickListener(R.id.tv_record_delete);//删除单条搜索记录
        helper.addOnClickListener(R.id.tv_record_text);//历史搜索内容点击
        helper.addOnClickListener(R.id.tv_delete_all_record);//搜索记录删除

    }

    /**
     * 热搜内容
     *
     * @param helper
     * @param item
     */
    private void initHotContent(BaseViewHolder helper, SearchEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_hot_content);
        // A new layout manager and HotSearchAdapter are created each time this row is bound.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        // 使用 setHasFixedSize, 提升 RecyclerView 性能
        recyclerView.setHasFixedSize(true);
        HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(item.getContent());
        recyclerView.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mChildAdapterListener != null) {
                    // The position is the index within the nested keyword grid, not within this
                    // outer list; with no listener set, the click is dropped.
                    mChildAdapterListener.onItemClick(view, position);
                }
            }
        });

    }

    /**
     * Stays null until setClickChlidListener is called.
     */
    private ClickChildAdapterListener mChildAdapterListener;

    public interface ClickChildAdapterListener {
        void onItemClick(View view, int position);
    }

    public void setClickChlidListener(ClickChildAdapterListener chlidListener) {
        this.mChildAdapterListener = chlidListener;
    }

}
