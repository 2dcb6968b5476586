/*
 * startWithElement packs the url list and start position into an Intent and starts the activity
 * with a scene transition from the given view. onCreate reads those extras back, builds a
 * PhotoAdapter that makes one full-page image view per url, and jumps to the start page. A
 * page-change listener keeps the position counter in step as the user swipes.
 */
package com.zalrador.phonelive.magicmm.moments.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片浏览: the pictures of the extra "urls" in a pager, opened at "index". The tapped picture
 * moves into the page (shared element); a tap on a picture closes.
 */
public class PhotoBrowseActivity extends BaseActivity {

    private static final String TRANSITION_NAME = "photo";

    private ArrayList<String> mUrls;
    private AppCompatTextView mTvIndex;

    public static void startWithElement(Activity activity, ArrayList<String> urls, int index, View view) {
        Intent intent = new Intent(activity, PhotoBrowseActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("index", index);
        // The source view gets the same transition name as the start page's image view. The two
        // names must match for the transition to link them.
        ViewCompat.setTransitionName(view, TRANSITION_NAME);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.delegate_photo_browse);
        mUrls = getIntent().getStringArrayListExtra("urls");
        // A missing extra becomes an empty list, so getCount returns 0 and showIndex reads a size
        // of 0 instead of failing on null.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        final int index = getIntent().getIntExtra("index", 0);
        mTvIndex = findViewById(R.id.delegate_photo_browse_tv_index);
        ViewPager viewPager = findViewById(R.id.delegate_photo_browse_vp);
        viewPager.setAdapter(new PhotoAdapter(index));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(index);
        // When index is 0 the pager does not change page, so no selection event arrives; this
        // direct call sets the counter in that case.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Shows a one-based position over the total. Example: position 2 with five urls reads 3/5.
        mTvIndex.setText(String.format("%s/%s", position + 1, mUrls.size()));
    }

    private class PhotoAdapter extends PagerAdapter {

        /**
         * Kept so that only the page created at the start position gets the transition name; pages
         * created later by swiping do not.
         */
        private final int START_INDEX;

        PhotoAdapter(int startIndex) {
            START_INDEX = startIndex;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, because instantiateItem returns the very view it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built on each call. Pages the pager drops are removed in destroyItem,
            // and their images are requested again when the user comes back.
            AppCompatImageView imageView = new AppCompatImageView(PhotoBrowseActivity.this);
            if (position == START_INDEX) {
                ViewCompat.setTransitionName(imageView, TRANSITION_NAME);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the return transition back to the caller where the platform supports
                    // one, otherwise finishes at once.
                    supportFinishAfterTransition();
                }
            });
            // Glide ties the load to this activity's lifecycle, and fitCenter scales each picture
            // to fit the page without cropping.
            Glide.with(PhotoBrowseActivity.this).load(mUrls.get(position)).fitCenter().into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so removing it undoes that
            // add.
            container.removeView((View) object);
        }
    }
}
