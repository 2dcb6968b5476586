/*
 * Binds each moment to a row holding a two-page inner ViewPager: page 0 plays the moment's video
 * through FullScreenVideoVideoHandler, and page 1 shows the poster's home page through
 * UserHomeHandler. The row's player is stored as the tag of its vp view, and
 * FullScreenVideoOperateProxy reads it back to pause it when the row detaches and to destroy it
 * when the row is recycled. Follow results arrive as RxBus events and are kept in two fields. They
 * are applied to a row only when its pager returns to page 0. While page 1 is showing, the outer
 * list cannot scroll.
 */
package com.zalrador.phonelive.magicmm.video.adapter;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import drarilix.ycj.videolibrary.video.ExoUserPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.ui.view.discretescrollview.DiscreteScrollView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler.MomentsCollectionHandler;
import com.zalrador.phonelive.magicmm.mine.handler.UserHomeHandler;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoOperateProxy;
import com.zalrador.phonelive.magicmm.video.handler.FullScreenVideoVideoHandler;

import java.util.ArrayList;
import java.util.List;

public class VideoMomentsFullScreenAdapter extends BaseQuickAdapter<MomentsEntity, BaseViewHolder> {

    /**
     * Outer list whose layout manager is locked and unlocked as a row's inner pager changes page.
     */
    private DiscreteScrollView mRecyclerView;
    private int mVpPosition;
    /**
     * The last user id and follow state reported by followSuccess. onPageSelected reads them to
     * resync the row whose poster matches.
     */
    private String mCurUserId;
    private boolean mCurIsFollow;
    private ViewPagerChangeListener mPagerChangeListener;

    public VideoMomentsFullScreenAdapter(DiscreteScrollView recyclerView) {
        super(R.layout.temp_view_pager);
        mRecyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsEntity item) {
        List<View> views = new ArrayList<>();

        View videoView = LayoutInflater.from(mContext).inflate(R.layout.layout_moments_video, null);
        ViewPager mVp = helper.getView(R.id.vp);
        // Position of this entity in the data, found by equals. The callbacks below act on
        // getData().get(index), so they use the list slot as it was at bind time.
        int index = getData().indexOf(item);
        FullScreenVideoVideoHandler videoHandler = FullScreenVideoVideoHandler.create(mContext, videoView, mVp, item)
                .setCollectionCallback(new MomentsCollectionHandler.SuccessCollectionCallback() {
                    @Override
                    public void success(boolean collection, int collectionCount) {
                        // Writes the collection result back into the entity, so a later rebind
                        // shows the new state.
                        getData().get(index).setCollectioned(collection);
                        getData().get(index).setCollection_count(collectionCount);
                    }
                });
        final ExoUserPlayer manualPlayer = videoHandler.getManualPlayer();
        // Sets the player as the tag of the vp view; FullScreenVideoOperateProxy reads that tag to
        // reach this player.
        helper.setTag(R.id.vp, manualPlayer);
        //个人主页
        View userView = LayoutInflater.from(mContext).inflate(R.layout.delegate_user_home_page, null);
        // Built at bind time, but its data is loaded only after page 1 is selected.
        final UserHomeHandler userHomeHandler = UserHomeHandler.create(mContext, userView
                , item.getUser_id()
                , AccountManager.getSessionId()
                , item.getUser_name()
                , item.getUser_image_url()
                , 2).setAdapterViewPager(mVp);

        // The order fixes the page indexes used below: the video is page 0 and the home page is
        // page 1.
        views.add(videoView);
        views.add(userView);

        VideoFullScreenViewPagerAdapter pagerAdapter = new VideoFullScreenViewPagerAdapter(views);
        mVp.setAdapter(pagerAdapter);
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mVpPosition = position;
                if (position == 0) {
                    manualPlayer.onResume();
                    mRecyclerView.getLayoutManager().setIsScrollCan(true);

                    MomentsEntity momentsEntity = getData().get(index);

                    // Syncs only when the last follow event concerns this row's poster and differs
                    // from the entity. For example, event "42,true" with poster 42 not followed
                    // sets followed to true and hides the follow button.
                    if (momentsEntity.getUser_id() != null && momentsEntity.getUser_id().equals(mCurUserId)) {
                        boolean followed = momentsEntity.isFollowed();
                        if (followed != mCurIsFollow) {
                            getData().get(index).setFollowed(mCurIsFollow);
                            videoHandler.changeFollow(mCurIsFollow);
                        }
                    }

                } else if (position == 1) {
                    manualPlayer.onPause();
                    // Home page data is loaded 300 ms after the page is selected, not inline.
                    Magic.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            userHomeHandler.initData();
                        }
                    }, 300);
                    // Locks the outer list while the home page is shown; selecting page 0 unlocks
                    // it.
                    mRecyclerView.getLayoutManager().setIsScrollCan(false);
                }

                // The external listener is told about every page, after the row's own handling.
                if (mPagerChangeListener != null) {
                    mPagerChangeListener.onPageSelected(mVp, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void setViewPagerChangeListener(ViewPagerChangeListener changeListener) {
        mPagerChangeListener = changeListener;
    }

    public interface ViewPagerChangeListener {
        void onPageSelected(ViewPager mVp, int position);
    }

    /**
     * Runs on the RxBus IO thread and only records the state; rows pick it up on their next return
     * to page 0.
     */
    @Subscribe(tags = {
            @Tag("dynamic_follow_success")
    }, thread = EventThread.IO)
    public void followSuccess(String msg) {
        // Expects "userId,flag". Only the exact text "true" counts as followed, and a message
        // without a comma is ignored. For example, "42,true" sets mCurUserId to "42" and
        // mCurIsFollow to true.
        String[] split = msg.split(",");
        if (split.length > 1) {
            boolean isFollow = split[1].equals("true");
            mCurUserId = split[0];
            mCurIsFollow = isFollow;
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pauses the row's video when it leaves the screen; this does nothing if the vp view has
        // no player tag.
        FullScreenVideoOperateProxy.create(holder).onPause();
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Releases the player once the row is recycled, because convert builds a new player on
        // each bind.
        FullScreenVideoOperateProxy.create(holder).onDestroy();
    }
}
