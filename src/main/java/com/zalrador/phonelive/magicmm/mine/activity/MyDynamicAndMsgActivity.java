/*
 * Hosts two tab pages in a ViewPager under a shared title, inside a scrollable header layout and a
 * pull-to-refresh frame. The "type" extra picks one of three content modes. initView builds the
 * two fragments and tab labels for the mode, wires the pager and refresh frame, and makes the
 * first fragment the scrollable container. Tab clicks move the pager, and page changes move the
 * tab highlight and the scrollable container, so all three stay on the same index. A pull to
 * refresh is passed to the current fragment's pullToRefresh, and refreshComplete stops the refresh
 * animation when called.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.FragmentsViewPagerAdapter;
import com.zalrador.phonelive.magicmm.mine.delegate.DynamicCommentDelegate;
import com.zalrador.phonelive.magicmm.mine.delegate.MyPublishDynamicDelegate;
import com.zalrador.phonelive.magicmm.mine.delegate.NoticeDelegate;
import com.zalrador.phonelive.magicmm.mine.delegate.StudyLikeDelegate;
import com.scrollablelayout.ScrollableLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 我的动态、我的消息和我喜欢的页
 */

public class MyDynamicAndMsgActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PtrHandler {

    /**
     * Values of the "type" extra; initView treats any value other than TYPE_DYNAMIC and TYPE_MSG
     * as the liked mode.
     */
    public static final int TYPE_DYNAMIC = 10;
    public static final int TYPE_MSG = 11;
    public static final int TYPE_LIKE = 12;
    private int mType;
    /**
     * Pager pages in order; every mode adds exactly two, so indexes 0 and 1 match the left and
     * right tab labels.
     */
    private ArrayList<BaseDynamicDelegate> fragments;
    /**
     * Tab label currently highlighted; it starts as the left label, matching page 0.
     */
    private AppCompatTextView mCutTv;
    private Unbinder mUnbinder;

    @BindView(R.id.delegate_title_iv_left_back)
    AppCompatImageView mDelegateTitleIvLeftBack;
    @BindView(R.id.delegate_title_tv_title)
    AppCompatTextView mDelegateTitleTvTitle;

    @BindView(R.id.delegate_title_rl_container)
    RelativeLayout mDelegateTitleRlContainer;
    @BindView(R.id.delegate_my_dynamic_tv_publish)
    AppCompatTextView mDelegateMyDynamicTvPublish;
    @BindView(R.id.delegate_my_dynamic_tv_comments)
    AppCompatTextView mDelegateMyDynamicTvComments;
    @BindView(R.id.vp_scroll)
    ViewPager mVpScroll;
    @BindView(R.id.sl_root)
    ScrollableLayout mSlRoot;
    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout mPflRoot;


    @OnClick(R.id.delegate_title_iv_left_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.delegate_my_dynamic_tv_publish)
    void onLeft() {
        // After this highlight, onPageSelected calls changeTitleShow again for the same label,
        // which then does nothing.
        changeTitleShow(mDelegateMyDynamicTvPublish);
        mVpScroll.setCurrentItem(0);
    }

    @OnClick(R.id.delegate_my_dynamic_tv_comments)
    void onRight() {
        changeTitleShow(mDelegateMyDynamicTvComments);
        mVpScroll.setCurrentItem(1);
    }


    /**
     * 跳转到 {@link MyDynamicAndMsgActivity} 页面
     *
     * @param context  上下文
     * @param type     要跳转的类型 {@link #TYPE_DYNAMIC}, {@link #TYPE_MSG}, {@link #TYPE_LIKE}
     */
    public static void startDynamicAndMsgAct(Context context, int type) {
        Intent intent = new Intent(context, MyDynamicAndMsgActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_my_dynamic);
        mUnbinder = ButterKnife.bind(this);
        // A missing extra opens the dynamic mode.
        mType = getIntent().getIntExtra("type", TYPE_DYNAMIC);
        initView();
    }

    private void initView() {
        mCutTv = mDelegateMyDynamicTvPublish;
        fragments = new ArrayList<>();
        if (mType == TYPE_DYNAMIC) {
            // Dynamic mode: the user's own posts, with type 0 as an argument, on page 0 and
            // comments on page 1.
            MyPublishDynamicDelegate publish = new MyPublishDynamicDelegate();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            publish.setArguments(bundle);
            fragments.add(publish);
            addDynamicComment();
            mDelegateTitleTvTitle.setText("我的动态");
            mDelegateMyDynamicTvPublish.setText("发布");
            mDelegateMyDynamicTvComments.setText("评论");
        } else if (mType == TYPE_MSG) {
            // Message mode: comments on page 0, then notices on page 1.
            addDynamicComment();
            fragments.add(new NoticeDelegate());
            mDelegateTitleTvTitle.setText("我的消息");
            mDelegateMyDynamicTvPublish.setText("评论");
            mDelegateMyDynamicTvComments.setText("系统通知");
        } else {
            // Liked mode: the liked teaching page on page 0 and a publish page with type 1 on page
            // 1.
            StudyLikeDelegate studyLikeDelegate = new StudyLikeDelegate();
            fragments.add(studyLikeDelegate);
            MyPublishDynamicDelegate publish = new MyPublishDynamicDelegate();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            publish.setArguments(bundle);
            fragments.add(publish);
            mDelegateTitleTvTitle.setText("我喜欢的");
            mDelegateMyDynamicTvPublish.setText("教学");
            mDelegateMyDynamicTvComments.setText("社区");
        }

        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpScroll.setAdapter(adapter);
        mVpScroll.addOnPageChangeListener(this);
        mPflRoot.setEnabledNextPtrAtOnce(true);
        // The refresh header's last-update time is tracked per this activity, and the header stays
        // shown while refreshing.
        mPflRoot.setLastUpdateTimeRelateObject(this);
        mPflRoot.setPtrHandler(this);
        mPflRoot.setKeepHeaderWhenRefresh(true);

        // Set up front so the scrollable header follows page 0 before any page change has fired.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragments.get(0));
    }

    /**
     * 添加评论列表页，类型为 {@link #TYPE_DYNAMIC} 或 {@link #TYPE_MSG} 时使用
     */
    private void addDynamicComment() {
        DynamicCommentDelegate dynamicComment = new DynamicCommentDelegate();
        Bundle bundle = new Bundle();
        // The comment page receives the activity's mode value, 10 or 11, as its "type" argument.
        bundle.putInt("type", mType);
        dynamicComment.setArguments(bundle);
        fragments.add(dynamicComment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the scrollable header tied to the fragment now shown.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragments.get(position));

        if (position == 0) {
            changeTitleShow(mDelegateMyDynamicTvPublish);
        } else if (position == 1) {
            changeTitleShow(mDelegateMyDynamicTvComments);
        }
    }

    /**
     * Greys the old label and darkens the new one; passing the label already highlighted changes
     * nothing.
     */
    private void changeTitleShow(AppCompatTextView tv) {
        if (mCutTv != tv) {
            mCutTv.setTextColor(getResources().getColor(R.color.color_d0cfd1));
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            mCutTv = tv;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only on page 0 or 1 while the scrollable layout allows it, and
        // then only if the default check finds the content at its top.
        if ((mVpScroll.getCurrentItem() == 0 || mVpScroll.getCurrentItem() == 1) && mSlRoot.isCanPullToRefresh()) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        } else {
            return false;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The index check keeps a pager position without a fragment from being used.
        if (fragments.size() > mVpScroll.getCurrentItem()) {
            fragments.get(mVpScroll.getCurrentItem()).pullToRefresh();
        }
    }

    public void refreshComplete() {
        // mPflRoot is null once the views are unbound in onDestroy, so a late call does nothing.
        if (mPflRoot != null) {
            mPflRoot.refreshComplete();
        }
    }

}
