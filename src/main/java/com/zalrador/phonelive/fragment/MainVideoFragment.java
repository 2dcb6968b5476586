/*
 * Shows video categories as swipeable tabs, each backed by its own page fragment. onPostCreate
 * builds the views and the VideoPresenter, then asks it for the category list. The presenter
 * answers through refreshData, which stores the list in mList before it attaches a new adapter and
 * binds the tab strip, because the adapter reads mList for page count, titles and pages. Selecting
 * a tab reports a view for that category. An ActivityTicketEvent can jump straight to the id-13
 * tab. A failed load shows a message that retries the fetch when tapped.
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
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.event.ActivityTicketEvent;
import com.zalrador.phonelive.presenter.VideoPresenter;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.widget.PagerSlidingTabStrip;

public class MainVideoFragment extends BaseFragment implements VideoPresenter.onListView<FindBean> {


    private PagerSlidingTabStrip mIndicator;
    private ViewPager mViewpager;
    private FrameLayout mLayoutSearch;
    private VideoPresenter presenter;
    private TextView mTvEmpty;
    /**
     * Category list shared by the adapter and both listeners; it stays null until the first
     * non-empty refreshData and is replaced whole on each later one.
     */
    ArrayList<FindBean> mList;

    public static MainVideoFragment newInstance() {
        MainVideoFragment fragment = new MainVideoFragment();
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_video;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initViews must run first, because it creates the presenter that initData calls.
        initViews();
        initData();
    }

    public void initViews() {
        mIndicator = (PagerSlidingTabStrip) getView().findViewById(R.id.indicator);
        mIndicator.setIsShowUnderTabBottom(false);
        mViewpager = (ViewPager) getView().findViewById(R.id.viewpager);
        mLayoutSearch = (FrameLayout) getView().findViewById(R.id.layout_search);
        mTvEmpty = (TextView) getView().findViewById(R.id.tv_empty);
        // Passing this fragment as the callback routes the presenter's results into refreshData
        // and onErrorEvent.
        presenter = new VideoPresenter(getActivity(), this);

        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoSearchActivity.launch(getActivity());
            }
        });

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected position indexes mList directly, so tab order and list order are
                // the same.
                VideoBean bean = mList.get(position);
                // Entries with id 0 get no page-view report.
                if(bean.getId() != 0){
                    // Report a page view for the selected label; the result is ignored
                    presenter.getVideoApi().setLabelsPv(bean.getId()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {

                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        presenter.getVideoType();
    }

    /**
     * A non-empty list hides the message and builds a fresh adapter on the child fragment manager,
     * so the pages are nested in this fragment. An empty list leaves any earlier pager and mList
     * as they were and only shows the empty text.
     */
    @Override
    public void refreshData(ArrayList<FindBean> list) {
        if(list.size() > 0){
            mTvEmpty.setVisibility(View.GONE);
            mList = list;
            IconTextFragmentAdapter adapter = new IconTextFragmentAdapter(getChildFragmentManager());
            mViewpager.setAdapter(adapter);
            mIndicator.setViewPager(mViewpager);
        }else {
            mTvEmpty.setText("暂无内容");
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(ArrayList<FindBean> list) {

    }

    @Override
    public void onErrorEvent(String string) {
        // The text stays visible until a later non-empty refreshData hides it; tapping it shows a
        // loading label and requests the list again.
        mTvEmpty.setText(string);
        mTvEmpty.setVisibility(View.VISIBLE);
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEmpty.setText("加载中...");
                initData();
            }
        });
    }

    @Override
    public void onErrorEvent(int resultCode, String msg) {

    }


    /**
     * Acts only when the event asks to skip and the list has loaded. It selects the first entry
     * whose id is 13: ids [2, 5, 13] select page 2. If no entry matches, nothing changes.
     */
    public void onEventMainThread(ActivityTicketEvent event) {
        if (event.isSkip && mList != null) {
            // Jump to the teaching tab (id 13)
            for (int i = 0; i < mList.size(); i++) {
                FindBean bean = mList.get(i);
                if (bean.getId() == 13) {
                    mViewpager.setCurrentItem(i);
                    return;
                }
            }

        }
    }

    /**
     * Every tab uses the same selected and default icon pair; the count, titles and pages all come
     * from mList.
     */
    public class IconTextFragmentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.BottomIconTextTabProvider {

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
        public android.support.v4.app.Fragment getItem(int position) {
            android.support.v4.app.Fragment fragment;
            // Position 0 is always the recommendation page, even if its id is 13. Later entries
            // with id 13 get the teaching page, and all others a label page keyed by the id as a
            // string. For ids [0, 13, 7] this gives recommend "0", teach 13 and label "7".
            if (position == 0) {
                fragment = VideoRecommendFragment.newInstance(mList.get(position).getId() + "");
            } else if (mList.get(position).getId() == 13) {
                fragment = VideoTeachFragment.newInstance(13);
            } else {
                fragment = VideoLabelFragment.newInstance(mList.get(position).getId() + "");
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return mList.size();
        }
    }

}
