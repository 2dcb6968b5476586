/*
 * Presents a wrapped adapter's items as a run of Integer.MAX_VALUE positions, mapping each
 * position to a wrapped item by remainder. Creating and binding go to the wrapped adapter with the
 * mapped position. Any change to the wrapped adapter becomes a whole-set change here. On attach,
 * and when the wrapped adapter stops being empty, the list jumps to a copy of item 0 near the
 * middle, so it can scroll far both ways.
 */
package com.zalrador.phonelive.magiccore.ui.view.discretescrollview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter so its items repeat without end in both directions: the list starts in the
 * middle of a very long run of copies. Notify this wrapper (or the wrapped adapter) of changes.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int MIDDLE = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> WRAPPED;
    private RecyclerView mRecyclerView;
    private int mLastCount;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.WRAPPED = wrapped;
        // Count seen at the last change, kept only to tell when the wrapped adapter goes from
        // empty to filled.
        this.mLastCount = wrapped.getItemCount();
        // One wrapped item shows at many positions here, so each kind of change is passed on as a
        // whole-set change.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onWrappedChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onWrappedChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        WRAPPED.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        scrollToMiddle();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        WRAPPED.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return WRAPPED.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        WRAPPED.onBindViewHolder(holder, toWrappedPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return WRAPPED.getItemViewType(toWrappedPosition(position));
    }

    @Override
    public int getItemCount() {
        // Zero when the wrapped adapter is empty; otherwise a fixed maximum, whatever the wrapped
        // count.
        return WRAPPED.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    private int toWrappedPosition(int position) {
        // With 3 wrapped items, position 1073741825 maps to item 2.
        return position % WRAPPED.getItemCount();
    }

    private void onWrappedChanged() {
        final boolean wasEmpty = mLastCount == 0;
        mLastCount = WRAPPED.getItemCount();
        notifyDataSetChanged();
        // Only the step from empty to filled jumps to the middle; other changes do not jump.
        if (wasEmpty) {
            scrollToMiddle();
        }
    }

    /**
     * To the first copy of item 0 in the middle of the run.
     */
    private void scrollToMiddle() {
        final int count = WRAPPED.getItemCount();
        if (mRecyclerView != null && count > 0) {
            // With 5 items, MIDDLE is 1073741823, which leaves a remainder of 3, so the list goes
            // to 1073741820, a copy of item 0.
            mRecyclerView.scrollToPosition(MIDDLE - MIDDLE % count);
        }
    }
}
