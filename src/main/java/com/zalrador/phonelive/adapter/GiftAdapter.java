package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zalrador.phonelive.bean.GiftBean;

import java.util.ArrayList;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.NoScrollGridView;

/**
 * The pages of the gift panel: each item is one page of gifts (up to six), shown as a grid of
 * three columns filled by a GiftItemAdapter. One gift is selected across all pages: a tap selects
 * it, clears the selection of the other pages and reports the gift.
 */
public class GiftAdapter extends ArrayListAdapter<ArrayList<GiftBean>> {

    public interface OnItemClick {
        void onItemClick(GiftBean bean);
    }

    private OnItemClick onItemClick;
    private final SparseArray<GiftItemAdapter> pageAdapters = new SparseArray<>();
    private int selectPage = -1;
    private int selectPosition = -1;

    public GiftAdapter(Context context) {
        super(context);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridView gridView;
        if (convertView instanceof GridView) {
            gridView = (GridView) convertView;
        } else {
            // As tall as its rows, so the panel fits a page whatever the pager's height.
            gridView = new NoScrollGridView(getContext());
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setNumColumns(3);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setVerticalScrollBarEnabled(false);
        }
        // The page index sets the cells' background pattern, so neighbouring pages alternate.
        GiftItemAdapter itemAdapter = new GiftItemAdapter(getContext(), position);
        itemAdapter.setList(getItem(position));
        if (position == selectPage) {
            itemAdapter.onSelect(selectPosition);
        }
        pageAdapters.put(position, itemAdapter);
        gridView.setAdapter(itemAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                select(position, index);
            }
        });
        return gridView;
    }

    private void select(int page, int index) {
        selectPage = page;
        selectPosition = index;
        for (int i = 0; i < pageAdapters.size(); i++) {
            pageAdapters.valueAt(i).onSelect(pageAdapters.keyAt(i) == page ? index : -1);
        }
        if (onItemClick != null) {
            onItemClick.onItemClick(getItem(page).get(index));
        }
    }
}
