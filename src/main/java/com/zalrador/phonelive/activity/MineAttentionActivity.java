/*
 * Shows two follow lists in a ViewPager tied to a two-button RadioGroup. launch sends users who
 * are not logged in to the login screen; otherwise it opens this page at the index given in the
 * "current" extra. Tapping a tab moves the pager, swiping checks the matching tab, and each page
 * change posts AttentionEvent(true) on EventBus for other subscribers.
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
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.fragment.MineAttentionHeFragment;
import com.zalrador.phonelive.fragment.MineAttentionIFragment;

import de.greenrobot.event.EventBus;

/**
 * 我的关注页面
 */
public class MineAttentionActivity extends BaseActivity {

    private ViewPager mViewpager;
    private RadioButton mRbAttentionI;
    private RadioButton mRbAttentionHe;
    private RadioGroup mRgAttention;
    private TextView mTvEmpty;
    /**
     * Start page; any value other than 0 checks the second tab, while the pager is set to the
     * value as given.
     */
    private int mCurrent;

    //传入0表示我关注的人，传入1表示关注我的人
    public static void launch(Context context, int current) {

        // The login check lives only in launch; starting this activity another way skips it.
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MineAttentionActivity.class);
            intent.putExtra("current", current);
            context.startActivity(intent);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("我的关注");
        initViews();
        initData();
        initOnClickListener();


    }

    public void initViews() {
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        mRbAttentionI = (RadioButton) findViewById(R.id.rb_attention_i);
        mRbAttentionHe = (RadioButton) findViewById(R.id.rb_attention_he);
        mRgAttention = (RadioGroup) findViewById(R.id.rg_attention);
    }

    public void initData() {
        mCurrent = getIntent().getIntExtra("current", 0);
        AttentionPageAdapter adapter = new AttentionPageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // Set without animation before the page-change listener exists, so this posts no event.
        mViewpager.setCurrentItem(mCurrent, false);
        if (mCurrent == 0) {
            mRbAttentionI.setChecked(true);
        } else {
            mRbAttentionHe.setChecked(true);
        }


    }

    private void initOnClickListener() {
        // Tab ids map to positions 0 and 1 in the same order as the adapter.
        mRgAttention.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_attention_i) {
                    mViewpager.setCurrentItem(0, false);
                } else if (i == R.id.rb_attention_he) {
                    mViewpager.setCurrentItem(1, false);
                }
            }
        });
        // Checking a tab from here runs the radio-group listener, which re-selects the page
        // already shown.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRbAttentionI.setChecked(true);
                        // Posted on every page change, including those started by tapping a tab,
                        // since the tap moves the pager and the pager then reports the new page.
                        EventBus.getDefault().post(new AttentionEvent(true));
                        break;
                    case 1:
                        mRbAttentionHe.setChecked(true);
                        EventBus.getDefault().post(new AttentionEvent(true));
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public class AttentionPageAdapter extends FragmentPagerAdapter {

        public AttentionPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position but 0 or 1, which getCount of 2 keeps the pager from
            // asking for.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = MineAttentionHeFragment.newInstance();
                    break;
                case 1:
                    fragment = MineAttentionIFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * 解决fragment的刷新问题
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE for every object makes the pager discard and instantiate each page
            // again on notifyDataSetChanged.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
