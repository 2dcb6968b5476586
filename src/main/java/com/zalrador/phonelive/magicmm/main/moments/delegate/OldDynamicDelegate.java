/*
 * Hosts a three-page moments screen: a horizontal strip of hot topics above a ViewPager of recent,
 * hot and topic feeds, inside a ScrollableLayout and a pull-to-refresh frame. All setup runs in
 * onLazyInitView, which builds the three child delegates, wires pager, frame and strip, and
 * requests the hot topics. Tab labels and pages stay in step both ways: a label click moves the
 * pager, and a page change recolors the label through changeTitleShow. Pull-to-refresh is allowed
 * only on the first two pages and is forwarded to the visible child's pullToRefresh;
 * refreshComplete closes it.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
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
 * 动态主fragment
 */

public class OldDynamicDelegate extends MagicDelegate implements BaseQuickAdapter.OnItemChildClickListener, ViewPager.OnPageChangeListener, PtrHandler {

    /**
     * Topics shown in the head strip; this same list is passed to mDynamicAdAdapter, and click
     * positions index into it.
     */
    private final List<MomentsTopicEntity> mMomentsHeadTopicList = new ArrayList<>();

    /**
     * Holds each received topic wrapped as a DynamicEntity, refilled on every topic response.
     */
    private final List<DynamicEntity> mMomentsTopicList = new ArrayList<>();

    @BindView(R.id.delegate_dynamic_head_rv_ad)
    RecyclerView mRecyclerView;

    /**
     * Index matches the pager page: 0 recent, 1 hot, 2 topic; null until onLazyInitView.
     */
    private ArrayList<BaseDynamicDelegate> fragments;

    @BindView(R.id.delegate_dynamic_tv_recent)
    AppCompatTextView mTvRecent;

    @BindView(R.id.delegate_dynamic_tv_hot)
    AppCompatTextView mTvHot;

    @BindView(R.id.delegate_dynamic_tv_topic)
    AppCompatTextView mTvTopic;

    @OnClick(R.id.delegate_dynamic_tv_hot)
    void clickHot() {
        // The label is recolored before the pager moves; the following onPageSelected then finds
        // it already current and changes nothing.
        changeTitleShow(mTvHot);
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

    /**
     * Built at construction time from the head topic list, before any topics have arrived.
     */
    private BaseQuickAdapter mDynamicAdAdapter = new DynamicHeadTopicAdapter(mMomentsHeadTopicList);

    @Override
    public Object setLayout() {
        return R.layout.delegate_dynamic;
    }

    /**
     * Left empty because all setup waits for onLazyInitView.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The child delegates must exist before the ScrollableLayout helper is given the first of
        // them below.
        fragments = new ArrayList<>();
        fragments.add(new RecentDynamicDelegate());
        fragments.add(new HotDynamicDelegate());
        fragments.add(new TopicDynamicDelegate());
        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(getChildFragmentManager(), fragments);
        vp_scroll.setAdapter(adapter);
        vp_scroll.addOnPageChangeListener(this);
        pfl_root.setEnabledNextPtrAtOnce(true);
        pfl_root.setLastUpdateTimeRelateObject(this);
        pfl_root.setPtrHandler(this);
        pfl_root.setKeepHeaderWhenRefresh(true);
        // Page 0 is the pager's starting page, so the recent feed is the first scroll container.
        sl_root.getHelper().setCurrentScrollableContainer(fragments.get(0));
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mDynamicAdAdapter);
        mDynamicAdAdapter.setOnItemChildClickListener(this);
        requestHeadMomentsTopic();
        // Marks the recent label as selected; changeTitleShow reads this field, so tab changes
        // rely on this assignment.
        mCutTv = mTvRecent;
    }

    @BindView(R.id.sl_root)
    ScrollableLayout sl_root;

    @BindView(R.id.vp_scroll)
    ViewPager vp_scroll;

    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout pfl_root;

    /**
     * Label currently shown in the selected color.
     */
    private AppCompatTextView mCutTv;

    private void changeTitleShow(AppCompatTextView tv) {
        //选中的标题有变化时才切换
        if (mCutTv != tv) {
            //原标题恢复为未选中颜色
            mCutTv.setTextColor(getResources().getColor(R.color.color_d0cfd1));
            //新标题设为选中颜色
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            mCutTv = tv;
        }
    }

    /**
     * Wraps each topic in a DynamicEntity tagged 102, keeping order; an empty input gives an empty
     * list.
     */
    private List<DynamicEntity> convertTopic2Dynamic(List<MomentsTopicEntity> topicEntities) {
        List<DynamicEntity> dynamicEntities = new ArrayList<>();
        for (int i = 0; i < topicEntities.size(); i++) {
            MomentsTopicEntity momentsTopicEntity = topicEntities.get(i);
            DynamicEntity dynamicEntity = new DynamicEntity();
            dynamicEntity.setTag(102);
            dynamicEntity.setMomentsTopicEntity(momentsTopicEntity);
            dynamicEntities.add(dynamicEntity);
        }
        return dynamicEntities;
    }

    private void requestHeadMomentsTopic() {
        // Has no error or failure handler, so a failed request leaves the strip empty.
        RestClient.builder()
                .url("api/moments/topic/hot")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<MomentsTopicEntity> momentsTopic = JSON.parseObject(response, new TypeReference<MmEntity<MomentsTopicEntity>>() {
                        });
                        List<MomentsTopicEntity> momentsTopicData = momentsTopic.getData();
                        if (momentsTopicData != null && momentsTopicData.size() > 0) {
                            // Topics are appended to the strip's list, while the wrapped list is
                            // replaced.
                            mMomentsHeadTopicList.addAll(momentsTopicData);
                            // Only the first topic gets tag 1.
                            mMomentsHeadTopicList.get(0).setTag(1);
                            mMomentsTopicList.clear();
                            mMomentsTopicList.addAll(convertTopic2Dynamic(momentsTopicData));
                            mDynamicAdAdapter.notifyDataSetChanged();
                        }
                    }
                }).build().post();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_moments_head_topic_fl_container:
                // Position indexes the strip's list, which is the adapter's data source.
                TopicDetailActivity.startTopicDetailActivity(getContext(), mMomentsHeadTopicList.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Lets a child end the refresh; the null check covers calls before the frame is bound, and
     * "follow_temp" is posted before the header closes.
     */
    public void refreshComplete() {
        if (pfl_root != null) {
            RxBus.get().post("follow_temp", "");
            pfl_root.refreshComplete();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the ScrollableLayout's scroll container on the child that is now shown.
        sl_root.getHelper().setCurrentScrollableContainer(fragments.get(position));
        if (position == 0) {
            changeTitleShow(mTvRecent);
        } else if (position == 1) {
            changeTitleShow(mTvHot);
        } else if (position == 2) {
            changeTitleShow(mTvTopic);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pages 0 and 1 may refresh, and page 2 never does; beyond that the layout must allow
        // pulling and the content must be at its top.
        if ((vp_scroll.getCurrentItem() != 0) && (vp_scroll.getCurrentItem() != 1)) {
            return false;
        }

        if (sl_root.isCanPullToRefresh()) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        } else {
            return false;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Guards the index before handing the refresh to the current child.
        if (fragments.size() > vp_scroll.getCurrentItem()) {
            BaseDynamicDelegate baseRefreshDelegate = fragments.get(vp_scroll.getCurrentItem());
            baseRefreshDelegate.pullToRefresh();
        }
    }
}
