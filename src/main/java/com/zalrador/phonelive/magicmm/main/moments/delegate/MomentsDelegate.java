/*
 * Runs the four-tab Moments screen: a ViewPager of four child fragments under a row of title text
 * views, plus buttons that open a leaderboard activity and a publish dialog. Title clicks set the
 * pager page, and page swipes come back through onPageSelected. Both paths end in changeTitleShow,
 * which recolors the header and records the active title in mCur. The first child, a
 * NewDynamicDelegate, is told which tab was clicked and is paused or resumed as this fragment is
 * hidden or shown. onBindView must run before any click or visibility change, because it builds
 * the fragment list and sets mCur; it also registers with RxBus, which onDestroy undoes.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.ui.dialog.VideoPublishDialog;
import com.zalrador.phonelive.magiccore.util.common.PhoneUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.bottom.BottomItemDelegate;
import com.zalrador.phonelive.magicmm.main.MmBottomDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.FraMomViewPagerAdapter;
import com.zalrador.phonelive.magicmm.main.moments.handler.VideoPublishDialogHandler;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.LeaderBoardsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change listener so that swipes keep the title row in step with the pager.
 */
public class MomentsDelegate extends BottomItemDelegate implements ViewPager.OnPageChangeListener {
    @BindView(R.id.delegate_moments_vp)
    ViewPager mViewPager;
    @BindView(R.id.delegate_moments_rl_top_container)
    RelativeLayout mTopContainer;
    @BindView(R.id.delegate_moments_title_tv_dynamic)
    AppCompatTextView mDynamic;
    @BindView(R.id.delegate_moments_title_tv_talk)
    AppCompatTextView mTalk;
    @BindView(R.id.delegate_moments_title_tv_like)
    AppCompatTextView mLike;
    @BindView(R.id.delegate_moments_title_tv_topic)
    AppCompatTextView mTopic;
    @BindView(R.id.delegate_moments_title_tv_like_red)
    AppCompatImageView mLikeRed;
    @BindView(R.id.delegate_moments_title_iv_charts)
    AppCompatImageView mCharts;
    @BindView(R.id.delegate_moments_title_iv_publish)
    AppCompatImageView mPublish;
    /**
     * Child pages in pager order. Index 0 holds the NewDynamicDelegate that the click handlers and
     * onHiddenChanged reach into, and the positions must match both the title list and the mapping
     * in onPageSelected.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Title currently shown as active, compared by identity in changeTitleShow; onBindView sets it
     * to mDynamic, so it is non-null once binding is done.
     */
    private AppCompatTextView mCur;
    private Fragment mCurrentDelegate;
    /**
     * Written only by logOffSuccess, and only while the like title is active.
     */
    private boolean mLogoffSuccess = false;

    /**
     * Shows page 3, the follow page, under the like title. It clears the pending moments-update
     * flag together with its red dot, so the dot shows once per update. Both click flags on the
     * first child are reset because neither of its tabs is active.
     */
    @OnClick(R.id.delegate_moments_title_tv_like)
    void clickLike() {
        changeTitleShow(mLike);
        mViewPager.setCurrentItem(3);
        if (PhoneUtil.isHasMomentsUpdate()) {
            PhoneUtil.clearMomentsUpdate();
            mLikeRed.setVisibility(View.GONE);
        }
        Fragment childFragment = fragments.get(0);
        if (childFragment != null && childFragment instanceof NewDynamicDelegate) {
            ((NewDynamicDelegate) childFragment).setClickTalk(false);
            ((NewDynamicDelegate) childFragment).setClickDyn(false);
        }
    }

    /**
     * Notifies the first child before switching, so it can react to a tap on its own tab even when
     * that tab is already showing; for such a repeat tap changeTitleShow then does nothing.
     */
    @OnClick(R.id.delegate_moments_title_tv_dynamic)
    void clickDynamic() {
        Fragment childFragment = fragments.get(0);
        if (childFragment != null && childFragment instanceof NewDynamicDelegate) {
            ((NewDynamicDelegate) childFragment).setClickButton();
            ((NewDynamicDelegate) childFragment).setClickDyn(true);
        }
        changeTitleShow(mDynamic);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Page 1 under the talk title; only the talk flag is set, and the child's dyn flag is left as
     * it was.
     */
    @OnClick(R.id.delegate_moments_title_tv_talk)
    void clickOfficial() {
        changeTitleShow(mTalk);
        mViewPager.setCurrentItem(1);
        Fragment childFragment = fragments.get(0);
        if (childFragment != null && childFragment instanceof NewDynamicDelegate) {
            ((NewDynamicDelegate) childFragment).setClickTalk(true);
        }
    }

    /**
     * Page 2; clears both click flags on the first child, as clickLike does.
     */
    @OnClick(R.id.delegate_moments_title_tv_topic)
    void clickTopic() {
        changeTitleShow(mTopic);
        mViewPager.setCurrentItem(2);
        Fragment childFragment = fragments.get(0);
        if (childFragment != null && childFragment instanceof NewDynamicDelegate) {
            ((NewDynamicDelegate) childFragment).setClickTalk(false);
            ((NewDynamicDelegate) childFragment).setClickDyn(false);
        }
    }

    @OnClick(R.id.delegate_moments_title_iv_charts)
    void clickCharts() {
        startActivity(new Intent(getProxyActivity(), LeaderBoardsActivity.class));
    }

    @OnClick(R.id.delegate_moments_title_iv_publish)
    void clickPublish() {
        // The dialog is built with this fragment's context, and the object returned by the
        // handler's create is what gets shown.
        VideoPublishDialogHandler.create(new VideoPublishDialog(getContext())).show();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_moments;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Rebuilt on each bind. The adapter gets this same list, so the indexes 0 to 3 used
        // elsewhere refer to these entries.
        fragments = new ArrayList<>();
        fragments.add(new NewDynamicDelegate());//0
        fragments.add(new TalkMomDelegate());//1
        fragments.add(new TopicDelegate());//2
        fragments.add(new FollowMomDelegate());//3
        // One title per page, in the same order as the fragments.
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("炫技");
        mTitleList.add("交流");
        mTitleList.add("话题");
        mTitleList.add("关注");
        FraMomViewPagerAdapter adapter = new FraMomViewPagerAdapter(getChildFragmentManager(), fragments, mTitleList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);

        // Pairs with the unregister in onDestroy. The red dot appears only if an update is already
        // pending at bind time, and clickLike hides it.
        RxBus.get().register(this);
        if (PhoneUtil.isHasMomentsUpdate()) {
            mLikeRed.setVisibility(View.VISIBLE);
        }

        // The pager starts on page 0, so the dynamic title starts as active.
        mCur = mDynamic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the RxBus IO thread, so it only sets a flag and touches no views.
     */
    @Subscribe(
            tags = {
                    @Tag("logoff_success")
            },
            thread = EventThread.IO
    )
    public void logOffSuccess(String event) {
        if (mCur == mLike) {
            mLogoffSuccess = true;
        }
    }

    /**
     * Passes the parent's current bottom index to the first child, or 0 when the parent isn't an
     * MmBottomDelegate. It then pauses the child's video when this fragment is hidden and resumes
     * it when it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = getParentFragment();
        int index = 0;
        if (fragment != null && fragment instanceof MmBottomDelegate) {
            index = ((MmBottomDelegate) fragment).getCurIndex();
        }
        Fragment childFragment = fragments.get(0);
        if (childFragment != null && childFragment instanceof NewDynamicDelegate) {
            ((NewDynamicDelegate) childFragment).setMainIndex(index);
            if (hidden) {
                ((NewDynamicDelegate) childFragment).onVideoPause();
            } else {
                ((NewDynamicDelegate) childFragment).onVideoResume();
            }
        }
        Log.e("DevTag", index + "       M      onHiddenChanged: " + hidden);
    }

    /**
     * Does nothing when at is already active. Otherwise the old title turns grey. The dynamic
     * title gets white text, a white header and white icons, while the other three get dark text,
     * a light grey header and the default icons. mCur moves only for one of the four titles, so
     * any other view would grey the old title without replacing it.
     */
    private void changeTitleShow(AppCompatTextView at) {
        if (mCur != at) {
            mCur.setTextColor(getProxyActivity().getResources().getColor(R.color.color_999999));
            if (at == mDynamic) {
                mDynamic.setTextColor(getProxyActivity().getResources().getColor(R.color.color_white));
                mTopContainer.setBackgroundColor(getProxyActivity().getResources().getColor(R.color.color_white_100));
                mCharts.setImageDrawable(getProxyActivity().getResources().getDrawable(R.mipmap.icon_moments_white_charts));
                mPublish.setImageDrawable(getProxyActivity().getResources().getDrawable(R.mipmap.icon_moments_white_publish));
                mCur = at;
            } else {
                mCharts.setImageDrawable(getProxyActivity().getResources().getDrawable(R.mipmap.icon_moments_charts));
                mPublish.setImageDrawable(getProxyActivity().getResources().getDrawable(R.mipmap.icon_moments_publish));
            }
            if (at == mTalk) {
                mTalk.setTextColor(getProxyActivity().getResources().getColor(R.color.color_333333));
                mTopContainer.setBackgroundColor(getProxyActivity().getResources().getColor(R.color.color_dfdee1));
                mCur = at;
            }
            if (at == mLike) {
                mLike.setTextColor(getProxyActivity().getResources().getColor(R.color.color_333333));
                mTopContainer.setBackgroundColor(getProxyActivity().getResources().getColor(R.color.color_dfdee1));
                mCur = at;
            }
            if (at == mTopic) {
                mTopic.setTextColor(getProxyActivity().getResources().getColor(R.color.color_333333));
                mTopContainer.setBackgroundColor(getProxyActivity().getResources().getColor(R.color.color_dfdee1));
                mCur = at;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the header in step with swipes: position 3 activates the like title, matching
     * clickLike's page. Positions outside 0 to 3 change nothing.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            changeTitleShow(mDynamic);
        } else if (position == 1) {
            changeTitleShow(mTalk);
        } else if (position == 2) {
            changeTitleShow(mTopic);
        } else if (position == 3) {
            changeTitleShow(mLike);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
