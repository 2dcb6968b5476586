/*
 * RecyclerView that also implements AbsListView.OnScrollListener, forwarding scroll-state changes
 * to an OnRefreshListener. It asks the listener to load more when the reported visible count
 * equals the total. setLoadEnable switches the load-more callback on or off.
 */
package com.zalrador.phonelive.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * 拓展自定义recycleView实现滑动加载更多内容监听
 */

public class SimpleLoadRecycleView extends RecyclerView implements AbsListView.OnScrollListener {

    /**
     * Public, so it can be set directly as well as through setListener.
     */
    public OnRefreshListener listener;
    private boolean isLoadEnable = true;

    public SimpleLoadRecycleView(Context context) {
        super(context);
    }

    public SimpleLoadRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadEnable(boolean loadEnable) {
        isLoadEnable = loadEnable;
    }

    public interface OnRefreshListener {
        void onLoadMore();

        void onScrollStateChanged(int newState);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null) {
            listener.onScrollStateChanged(scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires on each such callback while loading is enabled, for example 10 visible out of 10
        // in total; setLoadEnable(false) stops it.
        if (visibleItemCount == totalItemCount && isLoadEnable && listener != null) {
            listener.onLoadMore();
        }
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }
}
