package com.zalrador.phonelive.magicmm.video.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalrador.phonelive.magicmm.main.moments.adapter.FraMomViewPagerAdapter;

import java.util.List;

/**
 * The pages of FullScrVideoActivity (the video, then the user's home page) with their titles.
 */
public class FullScreenVideoFragmentAdapter extends FraMomViewPagerAdapter {

    public FullScreenVideoFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
