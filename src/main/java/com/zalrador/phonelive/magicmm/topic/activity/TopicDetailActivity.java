/*
 * Shows one topic's header (image, name, introduction, join count) above a two-page ViewPager of
 * hot and recent moment lists, with pull-to-refresh and a sticky nav bar. It is opened either with
 * a parcelled MomentsTopicEntity, whose header is shown at once, or with a bare topic id, which
 * triggers a detail request that fills the header and join count. onCreate reads the extras,
 * builds both delegates with the same topic id, then wires the views, so initDelegate must precede
 * initView. Scroll, page-change and refresh callbacks keep the tab colours, title bar icons and
 * the ScrollableLayout's active list in step with the current page.
 */
package com.zalrador.phonelive.magicmm.topic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.VideoPublishDialog;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQShareListener;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.FragmentsViewPagerAdapter;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;
import com.zalrador.phonelive.magicmm.main.moments.handler.VideoPublishDialogHandler;
import com.zalrador.phonelive.magicmm.topic.delegate.HotTopicDelegate;
import com.zalrador.phonelive.magicmm.topic.delegate.RecentTopicDelegate;
import com.scrollablelayout.ScrollableLayout;
import com.tencent.tauth.Tencent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class TopicDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PtrHandler {

    /**
     * Scroll threshold in pixels from DimenUtil.dip2px(270); scroll positions at or below it keep
     * the title back icon visible.
     */
    private int mMarginTop;

    @BindView(R.id.iv_head_bg)
    AppCompatImageView mIvHeadBg;

    @BindView(R.id.tv_head_title)
    AppCompatTextView mTvHeadTitle;

    @BindView(R.id.tv_head_join)
    AppCompatTextView mTvHeadJoin;

    @BindView(R.id.tv_head_content)
    AppCompatTextView mTvHeadContent;

    @BindView(R.id.iv_head_publish)
    AppCompatImageView mIvHeadPublish;

    @BindView(R.id.tv_nav_hot)
    AppCompatTextView mTvNavHot;

    @BindView(R.id.tv_nav_recent)
    AppCompatTextView mTvNavRecent;

    @BindView(R.id.vp_scroll)
    ViewPager mVpScroll;

    @BindView(R.id.sl_root)
    ScrollableLayout mSlRoot;

    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout mPflRoot;

    @BindView(R.id.iv_title_back)
    AppCompatImageView mIvTitleBack;

    @BindView(R.id.iv_title_right)
    AppCompatImageView mIvTitleRight;

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    private AppCompatTextView mCutTv;


    private Unbinder mUnbinder;
    /**
     * Index 0 is the hot delegate and index 1 the recent one; ViewPager positions, the nav tabs
     * and the refresh handler all rely on this order.
     */
    private ArrayList<BaseDynamicDelegate> fragments;
    /**
     * Last known sticky state of mSlRoot, kept so the right icon and container background change
     * only when that state flips.
     */
    private boolean mCurBoolean = false;
    /**
     * Last back-icon visibility computed in onScroll, compared so the view is touched only when it
     * changes.
     */
    private boolean mIsVis = false;

    /**
     * Set only when launched with the String overload of startTopicDetailActivity; it decides
     * whether initData sends a request and takes priority in initDelegate.
     */
    private String mTopicId;
    //从话题页跳转时不为空
    private MomentsTopicEntity mTopicEntity;

    @OnClick({R.id.iv_head_publish, R.id.iv_title_right})//发布
    void headPublish() {
        // When launched by id, the entity stays null until the detail response arrives, so publish
        // clicks before then do nothing.
        if (mTopicEntity != null) {
            VideoPublishDialogHandler.create(new VideoPublishDialog(this)).setTopic(mTopicEntity.getTopic_name(), mTopicEntity.getTopic_id()).show();
        }
    }


    @OnClick(R.id.iv_title_back)
    void headBack() {
        this.finish();
    }

    @OnClick(R.id.tv_nav_hot)
    void navHot() {
        // setCurrentItem then fires onPageSelected, which calls changeTitleShow again; its
        // same-view check makes that second call a no-op.
        changeTitleShow(mTvNavHot);
        mVpScroll.setCurrentItem(0);
    }

    @OnClick(R.id.tv_nav_recent)
    void navRecent() {
        changeTitleShow(mTvNavRecent);
        mVpScroll.setCurrentItem(1);
    }

    public static void startTopicDetailActivity(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    public static void startTopicDetailActivity(Context context, MomentsTopicEntity topicEntity) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topic", topicEntity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.delegate_topic_detail);
        mUnbinder = ButterKnife.bind(this);
        // The extras must be read before initDelegate, which picks the id for both delegates, and
        // before initView, which shows the parcelled header.
        mTopicEntity = getIntent().getParcelableExtra("topic");
        mTopicId = getIntent().getStringExtra("topic_id");
        mMarginTop = DimenUtil.dip2px(270);
        initDelegate();
        initView();
        initData();
    }

    private void initData() {
        // Only the id launch path sends a request; a parcelled entity fills the header in
        // initView, but the join count is never set on that path.
        if (!TextUtils.isEmpty(mTopicId)) {
            //详情
            RestClient.builder()
                    .url("api/moments/topic/detail")
                    .params("topic_id", mTopicId)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            MmEntity<MomentsTopicEntity> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<MomentsTopicEntity>>(){});
                            List<MomentsTopicEntity> data = mmEntity.getData();
                            // Only the first element is used. Null or empty data, or a reply after
                            // onDestroy unbound the views, leaves the header unchanged.
                            if(mTvHeadTitle!=null&&data!=null&&data.size()>0){
                                mTopicEntity = data.get(0);
                                setHeadData(mTopicEntity);
                                setTopicJoinCount(mTopicEntity.getCount());
                            }
                        }

                    })
                    .build()
                    .post();
        }
    }


    /**
     * 设置参与人数
     *
     * @param count
     */
    public void setTopicJoinCount(int count) {
        // Formats the int through %s, so a count of 12 yields "12人参与".
        mTvHeadJoin.setText(String.format("%s人参与", count));
    }

    private void changeTitleShow(AppCompatTextView tv) {
        // mCutTv holds the highlighted tab; the check skips recolouring when the same tab is
        // chosen again, such as a tap followed by the page change it triggers.
        if (mCutTv != tv) {
            mCutTv.setTextColor(getResources().getColor(R.color.color_adadad));
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            mCutTv = tv;
        }
    }

    private void setHeadData(MomentsTopicEntity topicEntity) {
        Glide.with(this).load(topicEntity.getTopic_image_url()).dontAnimate().placeholder(R.mipmap.pic_default).into(mIvHeadBg);
        mTvHeadTitle.setText(topicEntity.getTopic_name());
        mTvHeadContent.setText(topicEntity.getTopic_intr());
    }


    private void initView() {
        // The hot tab starts highlighted to match page 0, which is shown first.
        mCutTv = mTvNavHot;
        if (mTopicEntity != null) {
            setHeadData(mTopicEntity);
        }
        mSlRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // With mMarginTop at 810, scrolling from currentY 800 to 820 flips isVis to false
                // and hides the back icon once; later positions above 810 change nothing until the
                // scroll returns to 810 or less.
                boolean isVis = currentY <= mMarginTop;
                boolean stick = mSlRoot.isSticked();
                if (mIsVis != isVis) {
                    mIsVis = isVis;
                    mIvTitleBack.setVisibility(mIsVis ? View.VISIBLE : View.GONE);
                }
                // Sticking shows the right publish icon and switches the container to
                // color_dfdee0; unsticking hides the icon and restores white.
                if (mCurBoolean != stick) {
                    mCurBoolean = stick;
                    mIvTitleRight.setVisibility(mCurBoolean ? View.VISIBLE : View.GONE);
                    mRlContainer.setBackgroundColor(mCurBoolean ? getResources().getColor(R.color.color_dfdee0) : getResources().getColor(R.color.color_white));
                }
            }
        });
        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpScroll.setAdapter(adapter);
        mVpScroll.addOnPageChangeListener(this);
        // Page 0 is current at start, so the ScrollableLayout first tracks the hot delegate;
        // onPageSelected updates this on each page change.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragments.get(0));

        // The refresh frame consults this activity through checkCanDoRefresh and onRefreshBegin
        // and keeps its header shown until refreshComplete is called.
        mPflRoot.setEnabledNextPtrAtOnce(true);
        mPflRoot.setLastUpdateTimeRelateObject(this);
        mPflRoot.setPtrHandler(this);
        mPflRoot.setKeepHeaderWhenRefresh(true);
    }


    private void initDelegate() {
        fragments = new ArrayList<>();

        HotTopicDelegate hotTopicDelegate = new HotTopicDelegate();
        RecentTopicDelegate recentTopicDelegate = new RecentTopicDelegate();
        Bundle bundle = new Bundle();
        // A non-empty mTopicId wins; the entity's id is used only when no id was passed, and with
        // neither present both delegates get a null string.
        if (TextUtils.isEmpty(mTopicId) && mTopicEntity != null) {

            bundle.putString("bundle", mTopicEntity.getTopic_id());
        } else {

            bundle.putString("bundle", mTopicId);
        }
        // Both delegates share one Bundle, so they load the same topic.
        hotTopicDelegate.setArguments(bundle);
        recentTopicDelegate.setArguments(bundle);
        fragments.add(hotTopicDelegate);
        fragments.add(recentTopicDelegate);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Points the ScrollableLayout at the page now on screen so its scrolling and sticking
        // follow that list.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragments.get(position));
        if (position == 0) {
            changeTitleShow(mTvNavHot);
        } else if (position == 1) {
            changeTitleShow(mTvNavRecent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only on the two known pages, only when mSlRoot permits
        // pull-to-refresh, and then only if the content can still be pulled down.
        if (mVpScroll.getCurrentItem() == 0 || mVpScroll.getCurrentItem() == 1) {
            if (mSlRoot.isCanPullToRefresh()) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        }
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The size check keeps an out-of-range page index from throwing; the current delegate's
        // pullToRefresh does the reload.
        if (fragments.size() > mVpScroll.getCurrentItem()) {
            fragments.get(mVpScroll.getCurrentItem()).pullToRefresh();
        }
    }

    public void refreshComplete() {
        // mPflRoot is nulled by unbind in onDestroy, so a call arriving after that is ignored.
        if (mPflRoot != null) {
            mPflRoot.refreshComplete();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the detail callback and refreshComplete check
        // before use.
        mUnbinder.unbind();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10103: QQ share, 10104: QZone share
        if (requestCode == 10103) {
            // Both share codes go through Tencent.onActivityResultData with the same listener
            // instance before the normal result handling.
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        } else if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
