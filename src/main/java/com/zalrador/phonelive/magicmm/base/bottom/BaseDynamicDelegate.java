/*
 * Fragment that shows tab content in a vertical RecyclerView and hands that list to
 * ScrollableHelper as the scrollable view. Subclasses supply the title, adapter, listeners,
 * padding and data loading. onCreateView sets up the list, requests data only on first creation
 * and registers the adapter with RxBus, and onDestroyView undoes the registration.
 */
package com.zalrador.phonelive.magicmm.base.bottom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magicmm.R;
import com.scrollablelayout.ScrollableHelper;

/**
 * @项目名: MagicMM
 * @描述: TODO(实现类似于微博个人中心的某个界面的内容.TAB下面的内容区)
 */
public abstract class BaseDynamicDelegate extends Fragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.recycleView)
    protected RecyclerView mRecycleView;

    protected RecyclerView.Adapter mAdapter;

    /**
     * refreshOver reads this to tell a finished refresh from a load-more, then resets it to false.
     */
    protected boolean mIsRefresh = false;

    protected final int mPageSize = 10;

    /**
     * Cleared after the first onCreateView, so a recreated view redisplays the existing data
     * instead of requesting it again.
     */
    private boolean mIsFirst = true;

    Unbinder unbinder;

    public abstract String getTitle();

    protected abstract void requestData();

    protected abstract RecyclerView.Adapter getAdapter();

    public abstract void refreshComplete();

    public abstract void pullToRefresh();

    protected abstract void initListener();

    public abstract int getPaddingBottom();

    @Override
    public View getScrollableView() {
        return mRecycleView;
    }

    public int getPaddingTop() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_recycle_view,container,false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        initListener();

        if (mIsFirst) {
            mIsFirst = false;
            requestData();
        } else {
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }
        // Registers the adapter that initView just assigned. onDestroyView unregisters the same
        // object, pairing one unregister with each view creation.
        RxBus.get().register(mAdapter);
        return view;
    }

    private boolean sIsScrolling;

    private void initView() {
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        mAdapter = getAdapter();
        mRecycleView.setAdapter(mAdapter);

        mRecycleView.setPadding(0, getPaddingTop(), 0, getPaddingBottom());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(mAdapter);
        unbinder.unbind();
    }

    protected void setEmptyView() {
        final View emptyView = getEmptyView();
        // Attaches the empty view only to a BaseQuickAdapter, and never on the tab titled 最新.
        if (emptyView != null && mAdapter instanceof BaseQuickAdapter && !"最新".equals(getTitle())) {
            ((BaseQuickAdapter) mAdapter).setEmptyView(emptyView);
        }
    }

    protected View getEmptyView() {
        View  view = null;
        Context context = getContext();
        // getContext is null when the fragment is detached. In that case nothing is inflated and
        // setEmptyView attaches nothing.
        if (context != null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        }
        return view;
    }

    /**
     * The refresh path resets the flag, attaches the empty view, ends the subclass refresh and
     * redraws the list. Any other path is treated as a failed load-more, which requires mAdapter
     * to be a BaseQuickAdapter.
     */
    protected void refreshOver() {
        if (mIsRefresh) {
            mIsRefresh = false;
            setEmptyView();
            refreshComplete();
            mAdapter.notifyDataSetChanged();
        } else {
            ((BaseQuickAdapter) mAdapter).loadMoreFail();
        }
    }
}
