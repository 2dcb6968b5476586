/*
 * Runs a video search screen with a text field, a search button, a delete icon and a three-page
 * pager that cannot be swiped: page 0 is the prepare page, 1 the results page and 2 the empty
 * page. Input and page changes travel as SearchEvent objects on the default EventBus. The text
 * watcher and the search button post these events. onEventMainThread turns a received event's
 * status into the page to show, without animation. keyWord mirrors the field's text after each
 * edit and is the value the search button sends.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.event.SearchEvent;
import com.zalrador.phonelive.fragment.VideoSearchEmptyFragment;
import com.zalrador.phonelive.fragment.VideoSearchPrepareFragment;
import com.zalrador.phonelive.fragment.VideoSearchSuccessFragment;

import de.greenrobot.event.EventBus;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.NoSlideViewPager;

/**
 * @描述:视频搜索
 */
public class VideoSearchActivity extends BaseActivity {

    private ImageView mIvBack;
    private EditText mEdtSearch;
    private NoSlideViewPager mViewpager;
    private TextView mTvSearch;
    private ImageView mIvDelete;
    /**
     * Set by afterTextChanged; null until the first edit, and TextUtils.isEmpty treats null as
     * empty.
     */
    private String keyWord;

    /**
     * Starts the screen from any Context with a plain explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_sq_search;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState)
    {
        // The BaseActivity top line and head bar are hidden because this layout supplies its own
        // back button and search field.
        mTopLine.setVisibility(View.GONE);
        getHeadBarView().setVisibility(View.GONE);
        initViews();
        initOnClick();
    }

    public void initViews()
    {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mViewpager = (NoSlideViewPager) findViewById(R.id.viewpager);

        VideoSearchAdapter adapter = new VideoSearchAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // A limit of 3 with only three pages keeps every fragment alive, so switching pages never
        // recreates the prepare, results or empty fragment.
        mViewpager.setOffscreenPageLimit(3);
    }

    private void initOnClick() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Blank input shows a toast instead of posting, so status 1 is never sent with an
                // empty keyword from here.
                if (TextUtils.isEmpty(keyWord))
                {
                    ToastUtils.showshort(getActivity(), "搜索内容不能为空");
                } else
                {
                    EventBus.getDefault().post(new SearchEvent(1, keyWord));
                }
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from the delete icon and from
                // onEventMainThread, so keyWord always tracks the field.
                keyWord = s.toString();
                if (TextUtils.isEmpty(keyWord))
                {
                    // Clearing the field posts status 0, which sends the pager back to the prepare
                    // page, and hides the delete icon because nothing is left to clear.
                    EventBus.getDefault().post(new SearchEvent(0, ""));
                    mIvDelete.setVisibility(View.GONE);
                } else
                {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which performs the status-0 reset.
                mEdtSearch.setText("");
            }
        });
    }

    /**
     * Maps status to page: 0 is prepare, 1 is results and 2 is empty, and any other value is
     * ignored. Passing false jumps straight to the page without a smooth scroll.
     */
    public void onEventMainThread(SearchEvent event)
    {
        if (event.getStatus() == 0)
        {
            mViewpager.setCurrentItem(0,false);
        } else if (event.getStatus() == 1)
        {
            // Example: pressing search with "cat" posts status 1. setText("cat") then fires
            // afterTextChanged with non-empty text, so no status-0 event follows, and the cursor
            // moves to index 3.
            if (!TextUtils.isEmpty(event.getKeyword()))
            {
                mEdtSearch.setText(event.getKeyword());
                mEdtSearch.setSelection(event.getKeyword().length());
            }
            mViewpager.setCurrentItem(1,false);
        } else if (event.getStatus() == 2)
        {
            mViewpager.setCurrentItem(2,false);
        }
    }


    /**
     * Positions match the event statuses handled above. getCount of 3 keeps the pager from
     * requesting a position that would fall through the switch and return null.
     */
    private class VideoSearchAdapter extends FragmentPagerAdapter {


        public VideoSearchAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = VideoSearchPrepareFragment.newInstance();
                    break;
                case 1:
                    fragment = VideoSearchSuccessFragment.newInstance();
                    break;
                case 2:
                    fragment = VideoSearchEmptyFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }
}
