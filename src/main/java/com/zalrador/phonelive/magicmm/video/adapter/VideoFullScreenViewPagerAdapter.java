package com.zalrador.phonelive.magicmm.video.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of one full-screen moment row (the video view, then the user's home page view). The
 * views are given and kept; a page is added to the pager when shown and removed when dropped.
 */
public class VideoFullScreenViewPagerAdapter extends PagerAdapter {
    private final List<View> VIEWS;

    public VideoFullScreenViewPagerAdapter(List<View> views) {
        VIEWS = views;
    }

    @Override
    public int getCount() {
        return VIEWS.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = VIEWS.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
