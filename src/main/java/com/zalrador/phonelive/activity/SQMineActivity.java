/*
 * Shows the user's own community content as a two-page ViewPager, with topics first and comments
 * second, kept in step with a RadioGroup. Tapping a radio button moves the pager, and swiping the
 * pager checks the matching button.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.fragment.SQMineCommentFragment;
import com.zalrador.phonelive.fragment.SQMineTopicFragment;

public class SQMineActivity extends BaseActivity {
    private RadioButton mRbTopic;
    private RadioButton mRbComment;
    private RadioGroup mRg;
    private ViewPager mViewpager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SQMineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sq_mine;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // The title is set before the views are initialised.
        setBarTitle("我的社区");
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mRbTopic = (RadioButton) findViewById(R.id.rb_topic);
        mRbComment = (RadioButton) findViewById(R.id.rb_comment);
        mRg = (RadioGroup) findViewById(R.id.rg);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initData() {
        SQMineAdapter adapter = new SQMineAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
    }

    private void initOnClick() {
        // Radio ids map to page 0 and page 1. Ids other than the two buttons are ignored.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_topic:
                        mViewpager.setCurrentItem(0);
                        mRbTopic.setChecked(true);
                        break;
                    case R.id.rb_comment:
                        mViewpager.setCurrentItem(1);
                        mRbComment.setChecked(true);
                        break;
                }
            }
        });
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes instead of tapping.
                // Checking a button here also fires the radio listener, which then selects the
                // page that is already showing.
                switch (position) {//滑动时设置相应的选项
                    case 0:
                        mRbTopic.setChecked(true);
                        break;
                    case 1:
                        mRbComment.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Supplies the two pages to the ViewPager.
     */
    private class SQMineAdapter extends FragmentPagerAdapter {

        public SQMineAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem returns null outside positions 0 and 1. getCount of 2 keeps the pager from
            // asking for any other position.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SQMineTopicFragment.newInstance();
                    break;
                case 1:
                    fragment = SQMineCommentFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
