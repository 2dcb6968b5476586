/*
 * Hosts a moments screen with a horizontal strip of topics above three swipeable child pages, all
 * inside a pull-to-refresh frame. onLazyInitView builds the pages, wires the pager, the refresh
 * frame and the scroll layout, and then requests the topic strip from the server. Tab clicks and
 * page swipes both go through changeTitleShow, which tracks the highlighted tab in mCutTv, while
 * the scroll layout is pointed at whichever page is selected. A pull-down is allowed only on the
 * first two pages and is handed to the current page's pullToRefresh, and refreshComplete ends it.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.main.moments.adapter.DynamicHeadTopicAdapter;
import com.zalrador.phonelive.magicmm.main.moments.adapter.FragmentsViewPagerAdapter;
import com.zalrador.phonelive.magicmm.main.moments.entity.DynamicEntity;
import com.zalrador.phonelive.magicmm.main.moments.entity.MomentsTopicEntity;
import com.zalrador.phonelive.magicmm.topic.activity.TopicDetailActivity;
import com.scrollablelayout.ScrollableLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item-child click listener for the topic strip, the page-change listener for the
 * pager and the refresh handler for the pull-to-refresh frame, all registered in onLazyInitView.
 */
public class DynamicDelegate extends MagicDelegate implements BaseQuickAdapter.OnItemChildClickListener,
        ViewPager.OnPageChangeListener, PtrHandler {
    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout pfl_root;
    @BindView(R.id.sl_root)
    ScrollableLayout sl_root;
    @BindView(R.id.vp_scroll)
    ViewPager vp_scroll;
    //广告view
    @BindView(R.id.delegate_dynamic_head_rv_ad)
    RecyclerView mRecyclerView;
    /**
     * Filled by requestHeadMomentsTopic and read by position in onItemChildClick, so its order
     * must match the rows of the strip.
     */
    private final List<MomentsTopicEntity> mMomentsHeadTopicList = new ArrayList<>();
    /**
     * Receives the fetched topics wrapped as DynamicEntity items, and is cleared before each
     * refill.
     */
    private final List<DynamicEntity> mMomentsTopicList = new ArrayList<>();
    private BaseQuickAdapter mDynamicAdAdapter = new DynamicHeadTopicAdapter(mMomentsHeadTopicList);

    //头部view
    @BindView(R.id.delegate_dynamic_tv_hot)
    AppCompatTextView mTvHot;
    @BindView(R.id.delegate_dynamic_tv_recent)
    AppCompatTextView mTvRecent;
    @BindView(R.id.delegate_dynamic_tv_topic)
    AppCompatTextView mTvTopic;
    /**
     * Tab currently highlighted. It is null until the end of onLazyInitView, so changeTitleShow
     * must not run before then.
     */
    private AppCompatTextView mCutTv;

    /**
     * Pages by index: 0 for recent, 1 for hot, 2 for topic. The click handlers, onPageSelected and
     * checkCanDoRefresh all rely on this order.
     */
    private ArrayList<BaseDynamicDelegate> fragments;

    @OnClick(R.id.delegate_dynamic_tv_hot)
    void clickHot() {
        changeTitleShow(mTvHot);
        // Selecting the page also fires onPageSelected, which calls changeTitleShow again. That
        // second call does nothing because mCutTv already equals the tapped tab.
        vp_scroll.setCurrentItem(1);
    }

    @OnClick(R.id.delegate_dynamic_tv_recent)
    void clickRecent() {
        changeTitleShow(mTvRecent);
        vp_scroll.setCurrentItem(0);
    }

    @OnClick(R.id.delegate_dynamic_tv_topic)
    void clickTopic() {
        changeTitleShow(mTvTopic);
        vp_scroll.setCurrentItem(2);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_dynamic;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        fragments = new ArrayList();
        fragments.add(new RecentDynamicDelegate());
        fragments.add(new HotDynamicDelegate());
        fragments.add(new TopicDynamicDelegate());
        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(getChildFragmentManager(), fragments);
        vp_scroll.setAdapter(adapter);
        vp_scroll.addOnPageChangeListener(this);
        // From here this delegate decides when a pull may start and what it triggers, and the
        // header stays visible while the page reloads.
        pfl_root.setEnabledNextPtrAtOnce(true);
        pfl_root.setLastUpdateTimeRelateObject(this);
        pfl_root.setPtrHandler(this);
        pfl_root.setKeepHeaderWhenRefresh(true);

        // Page 0 is shown first, so the scroll layout starts out tied to it, and onPageSelected
        // moves it on later swipes.
        sl_root.getHelper().setCurrentScrollableContainer(fragments.get(0));
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, OrientationHelper.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mDynamicAdAdapter);
        mDynamicAdAdapter.setOnItemChildClickListener(this);
        // The strip fills asynchronously, when the response arrives.
        requestHeadMomentsTopic();
        // Matches page 0, the page shown first, and is set only after all views are wired.
        mCutTv = (mTvRecent);
    }

    private void changeTitleShow(AppCompatTextView textView) {
        // Greys out the previous tab and darkens the new one. Calling it with the current tab does
        // nothing, so tapping the recent tab while page 0 is shown changes nothing.
        if(mCutTv != textView) {
            mCutTv.setTextColor(getResources().getColor(R.color.color_d0cfd1));
            textView.setTextColor(getResources().getColor(R.color.color_333333));
            mCutTv = textView;
        }
    }

    /**
     * 把 List<MomentsTopicEntity> 转换成 List<DynamicEntity>
     */
    private List<DynamicEntity> convertTopic2Dynamic(List<MomentsTopicEntity> momentsTopicEntities) {
        // Wraps each topic in its own DynamicEntity tagged 102 and keeps the input order. For
        // example, three topics give three entities, and an empty list gives an empty list.
        final List<DynamicEntity> dynamicEntities = new ArrayList<>();
        for (int i = 0; i < momentsTopicEntities.size(); i++) {
            final MomentsTopicEntity momentsTopicEntity = momentsTopicEntities.get(i);
            final DynamicEntity dynamicEntity = new DynamicEntity();
            dynamicEntity.setTag(102);
            dynamicEntity.setMomentsTopicEntity(momentsTopicEntity);
            dynamicEntities.add(dynamicEntity);
        }
        return dynamicEntities;
    }


    private void requestHeadMomentsTopic() {
        RestClient.builder()
                .url("api/moments/topic/hot")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Parses the response into a wrapper whose getData returns the topic list.
                        final MmEntity<MomentsTopicEntity> momentsTopic =
                                JSON.parseObject(response, new TypeReference<MmEntity<MomentsTopicEntity>>() {
                                });

                        List<MomentsTopicEntity> data = momentsTopic.getData();
                        // A null or empty data list leaves both lists and the strip unchanged.
                        if (data != null && data.size() > 0) {

                            mMomentsHeadTopicList.addAll(data);
                            //头部的广告
                            mMomentsHeadTopicList.get(0).setTag(1);
                            //初次加载的动态
                            mMomentsTopicList.clear();
                            mMomentsTopicList.addAll(convertTopic2Dynamic(data));
                            mDynamicAdAdapter.notifyDataSetChanged();
                        }
                    }
                }).build().post();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final int id = view.getId();
        // Only taps on an item's container open the topic detail, and position indexes
        // mMomentsHeadTopicList directly.
        if (id == R.id.item_moments_head_topic_fl_container) {
            TopicDetailActivity.startTopicDetailActivity(getContext(), mMomentsHeadTopicList.get(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // pfl_root is null once the view binding has been cleared, so this does nothing after the
        // view is gone. Otherwise it posts an empty "follow_temp" event on RxBus before ending the
        // refresh.
        if (pfl_root != null) {
            RxBus.get().post("follow_temp", "");
            pfl_root.refreshComplete();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the scroll layout working with the page now visible, then syncs the highlighted
        // tab to match.
        sl_root.getHelper().setCurrentScrollableContainer(fragments.get(position));
        if(position == 0) {
            changeTitleShow(mTvRecent);
        } else if(position == 1) {
            changeTitleShow(mTvHot);
        }else if(position == 2) {
            changeTitleShow(mTvTopic);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //重写是否具备下拉刷新条件方法
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only on pages 0 and 1, and only when the scroll layout allows it. The
        // library's default check then decides whether the content is at its top, and page 2
        // always gets false.
        if ((vp_scroll.getCurrentItem() == 0 || vp_scroll.getCurrentItem() == 1) && sl_root.isCanPullToRefresh()) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        } else {
            return false;
        }
    }

    //调用列表刷新
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        //上下拉刷新调用fragment刷新
        if(fragments.size() > vp_scroll.getCurrentItem()) {
            // Hands the refresh to the visible page, with the size check guarding the index.
            fragments.get(vp_scroll.getCurrentItem()).pullToRefresh();
        }
    }
}
