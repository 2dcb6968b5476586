package com.zalrador.phonelive.base;

import java.util.ArrayList;

/**
 * A list view fed page by page: refreshData replaces the list, loadMoreData appends to it.
 */
public interface onRefreshView<T> extends BaseIView {
    void refreshData(ArrayList<T> list);

    void loadMoreData(ArrayList<T> list);
}
