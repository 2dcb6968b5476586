/*
 * Shows three pages in a ViewPager kept in step with a three-button RadioGroup and the bar title.
 * launch stores a start index under the "current" extra, and initData reads it to choose the first
 * page, check the matching tab and set the title. Two listeners then keep tab, page and title
 * aligned as the user taps or swipes. Pages come from MainFragmentAdapter, one fragment per
 * position 0 to 2. onInitialize must run initViews before initData and initOnClickListener,
 * because both use the views it finds.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.fragment.LiveLiveAdvanceFragment;
import com.zalrador.phonelive.fragment.LiveLiveReplayFragment;
import com.zalrador.phonelive.fragment.LiveLivingFragment;

/**
 * 我的直播管理页面
 */
public class LiveManagerActivity extends BaseActivity {

    /**
     * Start page index read from the "current" extra; 0, 1 and 2 match the living, advance and
     * replay tabs.
     */
    private int current;
    private RadioButton mRbLiving;
    private RadioButton mRbLiveAdvance;
    private RadioButton mRbLiveReplay;
    private RadioGroup mRgLive;
    private ViewPager mViewpager;

    public static void launch(Context context){
        // Opens on page 0.
        launch(context,0);
    }
    public static void launch(Context context,int Current){
        Intent intent=new Intent(context,LiveManagerActivity.class);
        // initData reads this back under the same key; a value outside 0 to 2 matches no switch
        // case there, so no tab is checked and no title is set.
        intent.putExtra("current",Current);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_manger;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initViews();
        initData();
        initOnClickListener();
    }
    public void initViews(){
        mRbLiving = (RadioButton) findViewById(R.id.rb_living);
        mRbLiveAdvance = (RadioButton) findViewById(R.id.rb_live_advance);
        mRbLiveReplay = (RadioButton) findViewById(R.id.rb_live_replay);
        mRgLive = (RadioGroup) findViewById(R.id.rg_live);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
    }
    public void initData(){
        // Defaults to page 0 when the extra is absent.
        current = getIntent().getIntExtra("current", 0);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page's fragment alive once built instead
        // of tearing it down when swiped away.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(current,false);
        // The radio-group listener is not attached yet, so checking a button here fires nothing,
        // and each case has to set the title itself.
        switch (current){
            case 0:
                mRbLiving.setChecked(true);
                setBarTitle("直播中");
                break;
            case 1:
                mRbLiveAdvance.setChecked(true);
                setBarTitle("预告");
                break;
            case 2:
                mRbLiveReplay.setChecked(true);
                setBarTitle("回放");
                break;
        }

    }
    private void initOnClickListener(){
        // Each tab id jumps to its page without animation and sets the title; ids map to positions
        // 0, 1 and 2 in the same order as the adapter.
        mRgLive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.rb_living){
                    mViewpager.setCurrentItem(0, false);
                    setBarTitle("直播中");
                }else if(i==R.id.rb_live_advance){
                    mViewpager.setCurrentItem(1,false);
                    setBarTitle("预告");
                }else if(i==R.id.rb_live_replay){
                    mViewpager.setCurrentItem(2,false);
                    setBarTitle("回放");
                }
            }
        });
        // Swiping only checks the matching tab; that check runs the radio-group listener above,
        // which sets the title and re-selects the page already shown.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        mRbLiving.setChecked(true);

                        break;
                    case 1:
                        mRbLiveAdvance.setChecked(true);
                        break;
                    case 2:
                        mRbLiveReplay.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    public class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 to 2, which getCount of 3 keeps the pager
            // from asking for.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = LiveLivingFragment.newInstance();
                    break;
                case 1:
                    fragment = LiveLiveAdvanceFragment.newInstance();
                    break;
                case 2:
                    fragment = LiveLiveReplayFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * 解决fragment的刷新问题
         */
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes the pager discard and instantiate
            // each page again whenever notifyDataSetChanged runs.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
