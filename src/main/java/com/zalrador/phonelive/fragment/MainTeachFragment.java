/*
 * Loads teaching labels through TeachPresenter, which reports back through the onRefreshView
 * callbacks on this fragment. A non-empty list becomes the tabs of a ViewPager under a
 * PagerSlidingTabStrip: tab 0 is a recommend page and each other tab is filtered by its label id.
 * An empty list or an error shows a text view, and tapping the error text retries. mList is shared
 * state that the adapter reads for its count and titles, and ActivityTicketEvent uses it to jump
 * to a tab.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.VideoSearchActivity;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.onRefreshView;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.ActivityTicketEvent;
import com.zalrador.phonelive.presenter.TeachPresenter;

import java.util.ArrayList;

import z.ld.utils.widget.PagerSlidingTabStrip;

/************************************************
 * Descrip；教学
 ***********************************************/
public class MainTeachFragment extends BaseFragment implements onRefreshView<VideoBean> {

    private PagerSlidingTabStrip mIndicator;
    private ViewPager mViewpager;
    private FrameLayout mLayoutSearch;
    private TeachPresenter presenter;
    private TextView mTvEmpty;
    ArrayList<VideoBean> mList;

    public static MainTeachFragment newInstance() {
        MainTeachFragment fragment = new MainTeachFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_video;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {


        // initViews creates the presenter that initData calls.
        initViews();
        initData();


    }

    public void initViews() {
        mIndicator = (PagerSlidingTabStrip) getView().findViewById(R.id.indicator);
        mIndicator.setIsShowUnderTabBottom(false);
        mViewpager = (ViewPager) getView().findViewById(R.id.viewpager);
        mLayoutSearch = (FrameLayout) getView().findViewById(R.id.layout_search);
        mTvEmpty = (TextView) getView().findViewById(R.id.tv_empty);
        // Passing this as the view routes the presenter's results to refreshData and onErrorEvent.
        presenter = new TeachPresenter(getActivity(), this);
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoSearchActivity.launch(getActivity());
            }
        });
    }

    private void initData() {
        presenter.getTeachLabels();
    }

    @Override
    public void refreshData(ArrayList<VideoBean> list) {
        //刷新
        if (list.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
            // Set before the adapter is created because getCount and getPageTitle read it.
            mList = list;
            IconTextFragmentAdapter adapter = new IconTextFragmentAdapter(getChildFragmentManager());
            mViewpager.setAdapter(adapter);
            mIndicator.setViewPager(mViewpager);
        } else {
            // An empty list leaves any adapter that is already set in place and only shows the
            // message.
            mTvEmpty.setText("暂无内容");
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(ArrayList<VideoBean> list) {

    }

    @Override
    public void onErrorEvent(String string) {
        mTvEmpty.setText(string);
        mTvEmpty.setVisibility(View.VISIBLE);
        // A retry resets the text and requests again; the text stays visible until a non-empty
        // result hides it.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEmpty.setText("加载中...");
                initData();
            }
        });
    }

    @Override
    public void onErrorEvent(int type, String msg) {

    }


    public void onEventMainThread(ActivityTicketEvent event) {

        // labels may not be loaded yet
        if (event.isSkip && mList != null) {

            // Moves the pager to the first label whose id equals 13; if none matches, nothing
            // happens.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == 13) {
                    mViewpager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    public class IconTextFragmentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.BottomIconTextTabProvider {

        /**
         * Every tab uses the same selected and unselected icons.
         */
        int icon = R.mipmap.ic_slider_triangle_blue;
        int iconDefault = R.mipmap.ic_slider_triangle_empty;

        public IconTextFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getPageIconResId(int position) {
            return icon;
        }

        @Override
        public int getPageIconDefaultResId(int position) {
            return iconDefault;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position).getTitle();
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            // Position 0 is always the recommend page whatever its label's id; other positions get
            // their label id as a string, e.g. 7 becomes "7".
            if (position == 0) {
                fragment = TeachRecommendFragment.newInstance();

            } else {
                fragment = TeachOtherFragment.newInstance(mList.get(position).getId() + "");
            }


            return fragment;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
