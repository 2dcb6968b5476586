/*
 * Supplies one page per category to a FragmentStatePagerAdapter. The page count and titles come
 * from the category list, and each page is a new HierarchyItemDelegate whose arguments carry the
 * shared level id and that page's category id.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.HierarchyItemDelegate;

import java.util.List;

public class HierarchyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<CategoryEntity> TITLES;
    private final String LEVEL_ID;

    public HierarchyFragmentPagerAdapter(FragmentManager fm, List<CategoryEntity> category, String levelId) {
        super(fm);
        // The list is kept by reference, not copied, so the count and titles follow whatever the
        // caller's list holds.
        TITLES = category;
        LEVEL_ID = levelId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position).getCategoryName();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment and argument bundle are built on every call rather than cached.
        HierarchyItemDelegate fragment = new HierarchyItemDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("level_id", LEVEL_ID);
        bundle.putString("category_id", TITLES.get(position).getCategoryId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.size();
    }
}
