/*
 * Binds moments into item_moments_common rows whose custom holder owns a ManualPlayer wrapped
 * around the row's VideoPlayerView. Each bind hands the entity's video URL to that player, sets
 * the content frame's height, passes action buttons to DynamicItemAdapterClickHandler and
 * registers four child-click targets. setOnPause, getIsPlaying and getPlayPosition expose playback
 * state held in mCurPlayer and mCurPosition.
 */
package com.zalrador.phonelive.magicmm.main.moments.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.ContentFrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import drarilix.ycj.videolibrary.video.ManualPlayer;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.handler.DynamicItemAdapterClickHandler;

import java.util.List;

public class MomentsAdapter extends BaseQuickAdapter<MomentsEntity, MomentsAdapter.DynamicVideoHolder> {
    private Boolean mIsOnPause;
    private ManualPlayer mCurPlayer; // 当前可见的内核播放器
    private int mCurPosition; // 当前可见的播放的位置
    private boolean isPlaying;

    public MomentsAdapter(@Nullable List<MomentsEntity> data) {
        super(R.layout.item_moments_common, data);
    }

    @Override
    protected void convert(DynamicVideoHolder helper, MomentsEntity item) {
        helper.userPlayer.setPlayUri(item.getVideo_url());


        ContentFrameLayout frameLayout = helper.getView(R.id.item_moments_common_fl_content);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        // The height is 9/16 of the screen width minus 34dp, in integer math. With a 1080px screen
        // and 34dp = 102px, (1080 - 102) * 9 / 16 = 550.
        layoutParams.height = (DimenUtil.getScreenWidth() - DimenUtil.dip2px(34.0f)) * 9 / 16;
        DynamicItemAdapterClickHandler.create(mContext, helper, item).handle();
        helper.addOnClickListener(R.id.item_moments_common_rl_container);
        helper.addOnClickListener(R.id.item_moments_common_civ);
        helper.addOnClickListener(R.id.item_moments_common_tv_title);
        helper.addOnClickListener(R.id.item_moments_common_tv_time);


    }

    @Override
    protected DynamicVideoHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        DynamicVideoHolder dynamicVideoHolder = super.createBaseViewHolder(parent, layoutResId);


        return dynamicVideoHolder;
    }


    /**
     * Each holder gets its own player, so recycled rows reuse their player and only swap its URI
     * in convert. The cast means the adapter's context has to be an Activity.
     */
    public class DynamicVideoHolder extends BaseViewHolder {
        ManualPlayer userPlayer;
        View itemView;
        VideoPlayerView playerView;

        public DynamicVideoHolder(View view) {
            super(view);
            playerView = (VideoPlayerView) view.findViewById(R.id.item_moments_common_vpv);
            itemView = view;
            userPlayer = new ManualPlayer((Activity) mContext, playerView);

        }
    }

    public void setOnPause(boolean onPause) {
        mIsOnPause = onPause;
        // Only pausing acts on the player; passing false records the flag but does not restart
        // playback.
        if (mIsOnPause) {
            if (mCurPlayer != null)
                mCurPlayer.setStartOrPause(false);
        }
    }

    /**
     * Returns false when no current player is set.
     */
    public boolean getIsPlaying() {
        return mCurPlayer != null ? mCurPlayer.isPlaying() : false;
    }

    public int getPlayPosition() {
        return  mCurPosition;
    }
}
