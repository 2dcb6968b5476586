/*
 * Runs a search screen built from a text box, a search button and a three-page pager that cannot
 * be swiped. Typing stores the text in keyWord and shows or hides the clear icon. Emptying the box
 * posts SearchEvent status 0, and the search button posts status 1 with keyWord, both on the
 * default EventBus. onEventMainThread turns statuses 0, 1 and 2 into the prepare, results and
 * empty pages, with no slide animation. The inner adapter builds each page as a fresh fragment.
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
import com.zalrador.phonelive.fragment.SQSearchEmptyFragment;
import com.zalrador.phonelive.fragment.SQSearchPrePareFragment;
import com.zalrador.phonelive.fragment.SQSearchSuccessFragment;

import de.greenrobot.event.EventBus;

import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.NoSlideViewPager;

public class SQSearchActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvSearch;
    private EditText mEdtSearch;
    private ImageView mIvDelete;
    private NoSlideViewPager mViewpager;
    /**
     * Text of the box as of its last edit. It is null until the first edit, and TextUtils.isEmpty
     * treats null as empty.
     */
    private String keyWord;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SQSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sq_search;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // Hides the base activity's top line and head bar, because this layout has its own back
        // and search views.
        mTopLine.setVisibility(View.GONE);
        getHeadBarView().setVisibility(View.GONE);
        initViews();
        initOnClick();
    }

    public void initViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mViewpager = (NoSlideViewPager) findViewById(R.id.viewpager);
        SQSearchAdapter adapter = new SQSearchAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching pages
        // never rebuilds one.
        mViewpager.setOffscreenPageLimit(3);
    }

    private void initOnClick() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box, or one never edited (keyWord still null), only shows a toast and
                // posts nothing.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showshort(getActivity(), "搜索内容不能为空");
                } else {
                    // Status 1 carries keyWord and moves this activity's pager to the results
                    // page.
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
                keyWord = s.toString();
                if (TextUtils.isEmpty(keyWord)) {
                    // Emptying the box posts status 0 with an empty word, which returns the pager
                    // to the prepare page. This happens whether the text is deleted by typing or
                    // by the clear icon.
                    EventBus.getDefault().post(new SearchEvent(0, ""));
                    mIvDelete.setVisibility(View.GONE);
                } else {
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
                // Setting empty text fires afterTextChanged, which then posts status 0 and hides
                // this icon.
                mEdtSearch.setText("");
            }
        });
    }

    private class SQSearchAdapter extends FragmentPagerAdapter {

        public SQSearchAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount of 3 keeps position within 0 to 2, so each case returns a new fragment from
            // newInstance.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SQSearchPrePareFragment.newInstance();
                    break;
                case 1:
                    fragment = SQSearchSuccessFragment.newInstance();
                    break;
                case 2:
                    fragment = SQSearchEmptyFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    // Search status selects the page: 0 prepare, 1 results, 2 empty
    public void onEventMainThread(SearchEvent event) {
        // A status other than 0, 1 or 2 leaves the page unchanged. This activity itself only posts
        // 0 and 1.
        if (event.getStatus() == 0) {
            mViewpager.setCurrentItem(0, false);
        } else if (event.getStatus() == 1) {
            mViewpager.setCurrentItem(1, false);
        } else if (event.getStatus() == 2) {
            mViewpager.setCurrentItem(2, false);
        }
    }
}
