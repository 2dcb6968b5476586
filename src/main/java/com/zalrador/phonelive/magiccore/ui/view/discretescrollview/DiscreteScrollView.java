/*
 * Keeps one item centred and reports which one it is. PagerSnapHelper carries each fling or drag
 * to an item. When scrolling goes idle, the centred item becomes the layout manager's current
 * position, and the listeners hear of it if it differs from the last one told. Setting an adapter
 * or any data change arms mPendingSettle; the next layout then posts SETTLE, which scrolls the
 * nearest item straight into the centre and notifies. Each layout and scroll passes every child's
 * clamped centre offset to the item transformer.
 */
package com.zalrador.phonelive.magiccore.ui.view.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows one item in the centre at a time: a scroll always comes to rest with
 * an item centred (the current item), and the listeners hear of each new current item, also after
 * the adapter's data changed. An item transformer restyles the items by their distance from the
 * centre.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * Told of the item that came to rest in the centre; the holder is null when it is not laid out.
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private DiscreteScrollLayoutManager mLayoutManager;
    private final PagerSnapHelper SNAP_HELPER = new PagerSnapHelper();
    private final List<OnItemChangedListener> LISTENERS = new ArrayList<>();
    private DiscreteScrollItemTransformer mItemTransformer;
    /**
     * Last position given to the listeners; reaching idle again on that same position does not
     * tell them again.
     */
    private int mNotifiedPosition = NO_POSITION;
    /**
     * True from construction, each setAdapter and each data change until settle() has centred an
     * item; while true, each layout with items posts SETTLE.
     */
    private boolean mPendingSettle = true;

    /**
     * Every kind of change only arms a settle, because the centred item may now be another item or
     * be gone.
     */
    private final AdapterDataObserver DATA_OBSERVER = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mPendingSettle = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mPendingSettle = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mPendingSettle = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mPendingSettle = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mPendingSettle = true;
        }
    };

    private final Runnable SETTLE = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };

    public DiscreteScrollView(Context context) {
        super(context);
        init(context);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLayoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(mLayoutManager);
        // The snap helper lands each fling on one item, and its findSnapView picks the centred
        // child both on idle and in settle().
        SNAP_HELPER.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        mLayoutManager.setOrientation(orientation.RECYCLER_ORIENTATION);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mItemTransformer = transformer;
        applyItemTransform();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        LISTENERS.add(listener);
    }

    @Override
    public DiscreteScrollLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter old = getAdapter();
        // The observer moves to the new adapter, so changes to the old one no longer arm a settle.
        if (old != null) {
            old.unregisterAdapterDataObserver(DATA_OBSERVER);
        }
        mPendingSettle = true;
        // Forgetting the told position lets the first item of the new adapter reach the listeners
        // even when it sits at the same position as before.
        mNotifiedPosition = NO_POSITION;
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(DATA_OBSERVER);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransform();
        if (mPendingSettle && mLayoutManager != null && mLayoutManager.getItemCount() > 0) {
            // not during layout: settling scrolls and tells the listeners
            removeCallbacks(SETTLE);
            post(SETTLE);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransform();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            final View centred = SNAP_HELPER.findSnapView(mLayoutManager);
            if (centred != null) {
                final int position = mLayoutManager.getPosition(centred);
                mLayoutManager.setCurrentPosition(position);
                if (position != mNotifiedPosition) {
                    notifyCurrentItem(position);
                }
            }
        }
    }

    /**
     * Centres the item nearest the centre at once, makes it the current item and tells the
     * listeners.
     */
    private void settle() {
        // A queued SETTLE can find its work gone: an earlier one already settled, or the adapter
        // emptied after it was posted.
        if (!mPendingSettle || mLayoutManager.getItemCount() == 0) {
            return;
        }
        final View centred = SNAP_HELPER.findSnapView(mLayoutManager);
        if (centred == null) {
            // No child is laid out yet, so mPendingSettle stays true and the next layout posts
            // again.
            return;
        }
        mPendingSettle = false;
        final int[] distance = SNAP_HELPER.calculateDistanceToFinalSnap(mLayoutManager, centred);
        // The distance is {x, y} in pixels; an item already exactly centred needs no scroll.
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1]);
        }
        final int position = mLayoutManager.getPosition(centred);
        mLayoutManager.setCurrentPosition(position);
        // Unlike onScrollStateChanged, this notifies even for an unchanged position, since the
        // data at that position may have changed.
        notifyCurrentItem(position);
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem(int position) {
        mNotifiedPosition = position;
        final ViewHolder holder = findViewHolderForAdapterPosition(position);
        // Listeners run over a copy, so one that adds a listener while being told does not break
        // the loop.
        for (OnItemChangedListener listener : new ArrayList<>(LISTENERS)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransform() {
        if (mItemTransformer == null || mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mLayoutManager.getChildCount(); i++) {
            final View child = mLayoutManager.getChildAt(i);
            // Offsets are clamped to -1..1: a child two widths right of centre gives 2.0 and is
            // styled like one a single width away.
            final float offset = Math.max(-1f, Math.min(1f, mLayoutManager.getCenterOffset(child)));
            mItemTransformer.transformItem(child, offset);
        }
    }
}
