/*
 * Feeds a ViewPager from two parallel lists held by reference: the fragment at a position is that
 * page, and the string at the same position is its tab title.
 */
package com.zalrador.phonelive.magicmm.main.moments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the moments tab (and of FullScrVideoActivity); titles match the fragments by position.
 */
public class FraMomViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> FRAGMENTS;
    private final List<String> TITLES;

    public FraMomViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // The page count comes from the fragment list alone, so the title list must hold at least
        // as many entries or this get throws.
        return TITLES.get(position);
    }
}
