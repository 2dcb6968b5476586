/*
 * Small setup helpers for lists: a linear RecyclerView in the given orientation, a logo footer
 * view, a minimum height for an XListView, and footer removal.
 */
package com.zalrador.phonelive.hepler;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrador.phonelive.R;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.XListView;

public class RefreshViewManger {

    private Context mContext;
    public RefreshViewManger(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * Returns the same RecyclerView it configured, so calls can be chained; orientation takes
     * LinearLayoutManager's constants.
     */
    public static RecyclerView LayoutManger(Context mContext, RecyclerView mRecycleView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(orientation);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        return mRecycleView;
    }

    public View getFootView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_logo, null);
        return view;
    }

    public void setListViewMinHeight(XListView listView){
        // The context must be an Activity. The minimum height is the second value from
        // MetricsUtils.getAppScreenHight minus the dimen_44 and dimen_130 sizes in pixels.
        int minHeight = (int) (MetricsUtils.getAppScreenHight((Activity) mContext)[1] - mContext
                .getResources().getDimension(R.dimen.dimen_44) - mContext.getResources()
                .getDimension(R.dimen.dimen_130));
        listView.setMinimumHeight(minHeight);
    }


    public void removeBottomView(View footView, XListView listView) {
        // A null footer is skipped.
        if (footView != null) {
            listView.removeFooterView(footView);
        }
    }
}
