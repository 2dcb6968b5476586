/*
 * Loads hot search keywords through VideoPresenter.getHotKey and shows them in a grid. The
 * presenter answers through onSuccess, which either fills the grid or hides the whole search block
 * when there are none. Tapping a keyword posts SearchEvent status 1 with that name, and
 * VideoSearchSuccessFragment handles that event by starting a search.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.VideoSearchPrepareAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.SearchEvent;
import com.zalrador.phonelive.presenter.VideoPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import z.ld.utils.widget.NoScrollGridView;

/**
 * @Description: 搜索准备
 */
public class VideoSearchPrepareFragment extends BaseFragment implements VideoPresenter.onBaseView<ArrayList<VideoBean>> {
    private NoScrollGridView mGridView;
    private VideoSearchPrepareAdapter adapter;
    private VideoPresenter presenter;
    private LinearLayout mLayoutSearch;

    public static VideoSearchPrepareFragment newInstance() {
        VideoSearchPrepareFragment fragment = new VideoSearchPrepareFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_search_prepare;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initViews must come first, because onSuccess fills the adapter created there.
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mGridView = (NoScrollGridView) getView().findViewById(R.id.gridView);
        mLayoutSearch = (LinearLayout) getView().findViewById(R.id.layout_search);
        adapter = new VideoSearchPrepareAdapter(getActivity());
        mGridView.setAdapter(adapter);

    }

    private void initData() {
        // The presenter is built with this fragment as its view, so the keywords come back to
        // onSuccess.
        presenter = new VideoPresenter(getActivity(), this);
        presenter.getHotKey();
    }

    private void initOnClick() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header, so position indexes the adapter directly.
                EventBus.getDefault().post(new SearchEvent(1, ((VideoBean)(adapter.getItem(position))).getName()));
            }
        });
    }

    @Override
    public void onSuccess(ArrayList<VideoBean> videoBeen) {
        // An empty keyword list hides mLayoutSearch instead of showing an empty grid.
        if (videoBeen.size() > 0) {
            adapter.setList(videoBeen);
        } else {
            mLayoutSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorEvent(String message) {

    }

    @Override
    public void onErrorEvent(int code, String message) {

    }
}
