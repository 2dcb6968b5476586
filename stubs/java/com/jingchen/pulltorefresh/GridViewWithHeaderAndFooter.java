/*
 * Replacement of the jingchen pull-to-refresh library's grid (not served by any registry): a
 * GridView with full-width header and footer rows, as ListView has. The adapter given to
 * setAdapter is wrapped: each header or footer takes one row (the view in the first column,
 * stretched over the row, then invisible cells as high as it), and the last data row is filled
 * up with invisible cells so that the footers start on a row of their own.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridViewWithHeaderAndFooter extends GridView {

    private static class FixedViewInfo {
        View view;
        ViewGroup container;
        Object data;
        boolean isSelectable;
    }

    private final List<FixedViewInfo> headerViewInfos = new ArrayList<>();
    private final List<FixedViewInfo> footerViewInfos = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View v) {
        addHeaderView(v, null, true);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable) {
        headerViewInfos.add(newInfo(v, data, isSelectable));
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View v) {
        addFooterView(v, null, true);
    }

    public void addFooterView(View v, Object data, boolean isSelectable) {
        footerViewInfos.add(newInfo(v, data, isSelectable));
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    private FixedViewInfo newInfo(View v, Object data, boolean isSelectable) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        info.data = data;
        info.isSelectable = isSelectable;
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        info.container = container;
        return info;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (wrapperAdapter != null) {
            wrapperAdapter.release();
        }
        wrapperAdapter = adapter == null ? null : new HeaderFooterAdapter(adapter, columns());
        super.setAdapter(wrapperAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wrapperAdapter != null && wrapperAdapter.numColumns != columns()) {
            wrapperAdapter.setNumColumns(columns());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int columns() {
        return Math.max(1, getNumColumns());
    }

    /**
     * Holds a header or footer: measured over the grid's whole inner width and placed at its
     * left edge, whatever column width the grid gives it.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int realLeft = GridViewWithHeaderAndFooter.this.getPaddingLeft();
            if (realLeft != left) {
                offsetLeftAndRight(realLeft - left);
            }
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * An invisible cell as high as the cell before it in its row, so that the row keeps the
     * height of its first view (the grid starts the next row below the row's last cell).
     */
    private static class RowFillerView extends View {
        RowFillerView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                int index = group.indexOfChild(this);
                if (index > 0) {
                    height = group.getChildAt(index - 1).getMeasuredHeight();
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        private int numColumns;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        HeaderFooterAdapter(ListAdapter adapter, int numColumns) {
            this.adapter = adapter;
            this.numColumns = numColumns;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        void setNumColumns(int numColumns) {
            if (this.numColumns != numColumns) {
                this.numColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        private int headerCells() {
            return headerViewInfos.size() * numColumns;
        }

        /**
         * The data cells, filled up to whole rows when footers follow.
         */
        private int dataCells() {
            int count = adapter.getCount();
            if (footerViewInfos.isEmpty() || count % numColumns == 0) {
                return count;
            }
            return count + numColumns - count % numColumns;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return headerCells() + dataCells() + footerViewInfos.size() * numColumns;
        }

        /**
         * The header or footer whose row holds this position, or null for a data cell.
         */
        private FixedViewInfo fixedInfo(int position) {
            if (position < headerCells()) {
                return headerViewInfos.get(position / numColumns);
            }
            int footerPosition = position - headerCells() - dataCells();
            if (footerPosition >= 0) {
                return footerViewInfos.get(footerPosition / numColumns);
            }
            return null;
        }

        private int dataPosition(int position) {
            return position - headerCells();
        }

        private boolean isFirstColumn(int position) {
            return position % numColumns == 0;
        }

        @Override
        public Object getItem(int position) {
            FixedViewInfo info = fixedInfo(position);
            if (info != null) {
                return isFirstColumn(position) ? info.data : null;
            }
            int dataPosition = dataPosition(position);
            return dataPosition < adapter.getCount() ? adapter.getItem(dataPosition) : null;
        }

        @Override
        public long getItemId(int position) {
            if (fixedInfo(position) == null && dataPosition(position) < adapter.getCount()) {
                return adapter.getItemId(dataPosition(position));
            }
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return headerViewInfos.isEmpty() && footerViewInfos.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            FixedViewInfo info = fixedInfo(position);
            if (info != null) {
                return isFirstColumn(position) && info.isSelectable;
            }
            int dataPosition = dataPosition(position);
            return dataPosition < adapter.getCount() && adapter.isEnabled(dataPosition);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (fixedInfo(position) == null && dataPosition(position) < adapter.getCount()) {
                return adapter.getItemViewType(dataPosition(position));
            }
            // Header, footer and filler cells are never recycled.
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FixedViewInfo info = fixedInfo(position);
            if (info != null) {
                return isFirstColumn(position) ? info.container : new RowFillerView(parent.getContext());
            }
            int dataPosition = dataPosition(position);
            if (dataPosition < adapter.getCount()) {
                return adapter.getView(dataPosition, convertView, parent);
            }
            return new RowFillerView(parent.getContext());
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty() && headerViewInfos.isEmpty() && footerViewInfos.isEmpty();
        }
    }
}
