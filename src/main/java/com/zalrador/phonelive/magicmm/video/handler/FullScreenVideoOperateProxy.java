/*
 * Finds the ExoUserPlayer that the list adapter stored as the tag of a row's vp view, and forwards
 * pause, resume, destroy and restart calls to it. A proxy is built for each call. When the holder,
 * the vp view or its tag is null, every method does nothing.
 */
package com.zalrador.phonelive.magicmm.video.handler;

import android.view.View;

import drarilix.ycj.videolibrary.video.ExoUserPlayer;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;

public class FullScreenVideoOperateProxy {
    private ExoUserPlayer mManualPlayer;
    private BaseViewHolder mBaseViewHolder;

    public static FullScreenVideoOperateProxy create(BaseViewHolder holder) {
        return new FullScreenVideoOperateProxy(holder);
    }

    private FullScreenVideoOperateProxy(BaseViewHolder holder) {
        this.mBaseViewHolder = holder;
        if (mBaseViewHolder != null) {
            View view = mBaseViewHolder.getView(R.id.vp);
            if (view != null) {
                this.mManualPlayer = (ExoUserPlayer) view.getTag();
            }
        }
    }

    public void onPause() {
        if (mManualPlayer != null)
            mManualPlayer.onPause();
    }

    public void onResume() {
        if (mManualPlayer != null)
            mManualPlayer.onResume();
    }

    public void onDestroy() {
        if (mManualPlayer != null)
            mManualPlayer.onDestroy();
    }

    public void startPlayer() {
        if (mManualPlayer != null) {
            // Clearing the resume position first makes playback begin from the start rather than
            // from the saved point.
            mManualPlayer.clearResumePosition();
            mManualPlayer.startPlayer();
        }
    }
}
