/*
 * Shows the failed-search message: when a SearchEvent with status 2 arrives, which
 * VideoSearchSuccessFragment posts after an empty first page, the text gets a sentence with the
 * keyword in red through Html.fromHtml.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.event.SearchEvent;

/**
 * @Description: 搜索为空
 */
public class VideoSearchEmptyFragment extends BaseFragment {
    private TextView mTvSearch;
    private Fragment mFragmentSearchPrepare;

    public static VideoSearchEmptyFragment newInstance() {
        VideoSearchEmptyFragment fragment = new VideoSearchEmptyFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_search_empty;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        // mTvSearch has to be found here before any SearchEvent arrives, since the handler writes
        // to it.
        mTvSearch = (TextView) getView().findViewById(R.id.tv_search);
        mFragmentSearchPrepare = getChildFragmentManager().findFragmentById(R.id.fragment_video_search_prepare);
    }

    public void onEventMainThread(SearchEvent event) {
        // Other statuses are ignored, so the text keeps the last failed keyword.
        if (event.getStatus() == 2) {
            mTvSearch.setText(Html.fromHtml("未搜索到关于\"<font color=\"#f15e5e\">" + event.getKeyword() + "</font>\"的任何信息"));
        }
    }
}
