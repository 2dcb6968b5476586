/*
 * Shows the no-results message for a community search. When a SearchEvent with status 2 arrives,
 * the keyword is placed into an HTML string and shown highlighted inside the message. The
 * recommendation fragment is found as a child fragment during view setup.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.event.SearchEvent;

public class SQSearchEmptyFragment extends BaseFragment {

    private TextView mTvSearch;
    private Fragment mFragmentRecommend;

    public static SQSearchEmptyFragment newInstance() {
        SQSearchEmptyFragment fragment = new SQSearchEmptyFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq_search_empty;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        mTvSearch = (TextView) getView().findViewById(R.id.tv_search);
        mFragmentRecommend = getChildFragmentManager().findFragmentById(R.id.fragment_video_search_prepare);
    }


    public void onEventMainThread(SearchEvent event) {
        // Status 2 is the value the search results screen posts once neither users nor topics were
        // found for the keyword.
        if (event.getStatus() == 2) {
            mTvSearch.setText(Html.fromHtml("未搜索到关于\"<font color=\"#f15e5e\">" + event.getKeyword() + "</font>\"的任何信息"));
        }
    }

}
