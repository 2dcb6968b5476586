/*
 * Serves a list of BaseDynamicDelegate fragments, held by reference, to a ViewPager. The page
 * count is the list size, and each tab title is asked of the fragment itself, so titles cannot
 * drift out of step with pages.
 */
package com.zalrador.phonelive.magicmm.main.moments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;

import java.util.ArrayList;

/**
 * Pages of BaseDynamicDelegates; each page is titled by its getTitle().
 */
public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseDynamicDelegate> FRAGMENTS;

    public FragmentsViewPagerAdapter(FragmentManager fm, ArrayList<BaseDynamicDelegate> fragments) {
        super(fm);
        FRAGMENTS = fragments;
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
        // The title is read anew on every call and is not cached here.
        return FRAGMENTS.get(position).getTitle();
    }
}
