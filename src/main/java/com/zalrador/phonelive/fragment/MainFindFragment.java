/*
 * Builds a discovery page from the video type list returned by VideoPresenter.getVideoType. The
 * first entry fills a large image with its title, and the rest fill a non-scrolling grid. Grid
 * taps open fixed screens for the first two cells and a label list for the others, and a label tap
 * records a view count before opening. A network event hides or shows the network error view, and
 * when the connection returns it reloads the list if MainActivity is in front.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.FindLabelListActivity;
import com.zalrador.phonelive.activity.LiveManagerActivity;
import com.zalrador.phonelive.activity.MainActivity;
import com.zalrador.phonelive.activity.PayTeachActivity;
import com.zalrador.phonelive.adapter.FindHomeAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.event.NetConnectEvent;
import com.zalrador.phonelive.presenter.VideoPresenter;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.NoScrollGridView;

public class MainFindFragment extends BaseFragment implements VideoPresenter.onListView<FindBean> {

    private NoScrollGridView mGridView;
    private ImageView mIvLive;
    private ImageView mIvMask;
    private TextView mTvType;
    private FindHomeAdapter adapter;
    private VideoPresenter presenter;
    private ArrayList<FindBean> gridList;


    public static MainFindFragment newInstance() {
        MainFindFragment fragment = new MainFindFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_find;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClick();

    }

    public void initViews() {

        mIvLive = (ImageView) getView().findViewById(R.id.iv_find);
        mIvMask = (ImageView) getView().findViewById(R.id.iv_mask);
        mTvType = (TextView) getView().findViewById(R.id.tv_type);
        mGridView = (NoScrollGridView) getView().findViewById(R.id.gridView);
        mGridView.setFocusable(false);
        // Each cell gets half of the first value from MetricsUtils.getScreenHight; 1080 gives 540.
        adapter = new FindHomeAdapter(getActivity(), MetricsUtils.getScreenHight(getActivity())[0] / 2);
        presenter = new VideoPresenter(getActivity(), this);
        mGridView.setAdapter(adapter);


    }

    private void initOnClick() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions are grid positions after refreshData removed the first entry, so
                // position 0 is the second item of the presenter's list.
                FindBean bean = (FindBean) adapter.getItem(position);
                switch (position) {
                    case 0:
                        // Positions 0 and 1 are fixed shortcuts; only later positions count as
                        // labels.
                        LiveManagerActivity.launch(getActivity(), 1);
                        break;
                    case 1:
                        PayTeachActivity.launch(getActivity(), bean.getId());
                        break;
                    default:
                        // The count request is sent without waiting for it, and the label list
                        // opens straight away.
                        addLabelCount(bean.getId() + "");
                        FindLabelListActivity.launch(getActivity(), bean.getId() + "", bean.getTitle());
                        break;
                }

            }
        });

        mIvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveManagerActivity.launch(getActivity());
            }
        });

    }


    private void initData() {
        presenter.getVideoType();
    }

    private void addLabelCount(String labelId){
        // The result is ignored and failures are only logged, so a lost count never blocks
        // navigation.
        presenter.getVideoApi().labelPvCount(labelId).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("labelPvCount",e.getMessage());
            }

            @Override
            public void onNext(String result) {

            }
        });
    }

    private void setFirstImage(FindBean bean) {
        Glide.with(getActivity()).load(bean.getImage()).into(mIvLive);
        mTvType.setText(bean.getTitle());
    }

    @Override
    public void refreshData(ArrayList<FindBean> list) {
        // gridList is the presenter's list itself, so removing index 0 changes that list too;
        // get(0) needs at least one entry and throws IndexOutOfBoundsException on an empty list.
        gridList = list;
        setFirstImage(gridList.get(0));
        gridList.remove(0);
        adapter.setList(gridList);
    }

    /**
     * Nothing is paged on this screen, and both error callbacks below do nothing, so the last
     * content stays on screen.
     */
    @Override
    public void loadMoreData(ArrayList<FindBean> list) {

    }

    @Override
    public void onErrorEvent(String message) {
    }

    @Override
    public void onErrorEvent(int type, String message) {
    }


    /**
     * Reloads only when AppUtils reports MainActivity as the current activity; the error view is
     * hidden on any reconnect and shown when the connection is lost.
     */
    public void onEventMainThread(NetConnectEvent event) {
        if (event.isNet()) {
            if (AppUtils.getCurrentActivity() instanceof MainActivity) {
                initData();
            }
            showNetError(View.GONE);
        } else {
            showNetError(View.VISIBLE);

        }
    }

}
