package com.zalrador.phonelive.magicmm.video.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;

/**
 * A page holding the launcher's video view (launcher_vpv), bound by the given
 * VideoDelegate_ViewBinding. Nothing starts it; LauncherDelegate plays the launcher video.
 */
public class VideoDelegate extends MagicDelegate {

    @BindView(R.id.launcher_vpv)
    VideoPlayerView videoPlayerView;

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }
}
