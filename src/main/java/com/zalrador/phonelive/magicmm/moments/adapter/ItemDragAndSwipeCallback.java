package com.zalrador.phonelive.magicmm.moments.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 图片拖拽: only the first dataSize items (the picked pictures) can be dragged or take a drop, so
 * the "add" tile after them stays last. A size of 100 (more than the nine pictures) lets every
 * item move.
 */
public class ItemDragAndSwipeCallback extends com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback {

    private int mDataSize;

    public ItemDragAndSwipeCallback(ItemDragAdapter adapter) {
        super(adapter);
    }

    public void setDataSize(int dataSize) {
        mDataSize = dataSize;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() >= mDataSize) {
            return makeMovementFlags(0, 0);
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        return target.getAdapterPosition() < mDataSize && super.onMove(recyclerView, source, target);
    }
}
