package com.zalrador.phonelive.magicmm.video.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of FullScrVideoActivity (the video, then the user's home page) with their titles.
 * The fragments are given, so a page keeps its fragment and its view.
 */
public class FullScreenVideoFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> FRAGMENTS;
    private final List<String> TITLES;

    public FullScreenVideoFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        FRAGMENTS = fragments;
        TITLES = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return FRAGMENTS.get(position);
    }

    @Override
    public int getCount() {
        return FRAGMENTS.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position);
    }
}
