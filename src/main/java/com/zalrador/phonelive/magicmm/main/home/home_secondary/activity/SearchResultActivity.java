/*
 * Shows search results for a keyword passed in the launching intent, split across three
 * SearchTeachResultDelegate pages in a ViewPager under a row of tabs whose active tab shows an
 * underline image. onCreate binds the views, reads the keyword, builds the pages and posts a
 * request for the per-category counts shown on the tab labels. Tab clicks and page swipes both end
 * in changeTitleShow, which keeps mCurTv, mCurIv and mCurDelSearch pointing at the selected tab,
 * while onPageSelected also tells the ScrollableLayout which page now scrolls. A new search from
 * the edit box fetches the counts again, reruns all three pages with the keyword and stores it as
 * the activity result.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.util.common.InputUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.bottom.BaseDynamicDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.SearchResultCountEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.SearchTeachResultDelegate;
import com.zalrador.phonelive.magicmm.main.moments.adapter.FragmentsViewPagerAdapter;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.scrollablelayout.ScrollableLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * class description:搜索结果
 */

public class SearchResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PtrHandler {
    private Unbinder unbinder;
    @BindView(R.id.del_result_et_search)
    EditText mDelResultEtSearch;
    @BindView(R.id.del_result_tv_cancel)
    TextView mDelResultTvCancel;
    @BindView(R.id.del_result_tv_teach)
    AppCompatTextView mDelResultTvTeach;
    @BindView(R.id.del_result_tv_teach_line)
    AppCompatImageView mDelResultTvTeachLine;
    @BindView(R.id.del_result_tv_dynamic)
    AppCompatTextView mDelResultTvDynamic;
    @BindView(R.id.del_result_tv_dynamic_line)
    AppCompatImageView mDelResultTvDynamicLine;
    @BindView(R.id.del_result_tv_user)
    AppCompatTextView mDelResultTvUser;
    @BindView(R.id.del_result_tv_user_line)
    AppCompatImageView mDelResultTvUserLine;
    @BindView(R.id.vp_scroll)
    ViewPager mVpScroll;
    @BindView(R.id.sl_root)
    ScrollableLayout mSlRoot;
    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout mPflRoot;
    /**
     * Pages in ViewPager order: index 0 is the teach page, 1 dynamic, 2 user. onPageSelected
     * indexes this list by position, so the order must match the setCurrentItem values in the tab
     * click handlers.
     */
    private ArrayList<BaseDynamicDelegate> fragments = new ArrayList<>();
    private String mKeyword;

    /**
     * Started for a result so the caller can read back, from the "keyword" extra, the last keyword
     * searched on this screen.
     */
    public static void startActivity(Activity activity, String keyword, int requestCode) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.delegate_search_result);
        // Binding must follow setContentView and precede initView, which dereferences the bound
        // views.
        unbinder = ButterKnife.bind(this);
        // Read before initView because getDelegate copies mKeyword into each page's arguments.
        mKeyword = getIntent().getStringExtra("keyword");
        initView();
        initData();
    }

    private void initData() {
        initSearchCount();
    }

    /**
     * Posts the keyword with type 0 and the first page of size 10, and uses only the first element
     * of the returned list; for example a video_count of 12 makes the teach label "教学(12)". The
     * null check on mDelResultTvTeach skips the update when the response arrives after onDestroy
     * has cleared the bindings, and a null or empty list leaves the labels unchanged.
     */
    private void initSearchCount() {
        RestClient.builder().url("api/video/search")
                .params("session_id", AccountManager.getSessionId())
                .params("keyword", mKeyword)
                .params("type", 0)
                .params("page_no", 1)
                .params("page_size", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<SearchResultCountEntity> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<SearchResultCountEntity>>() {
                        });
                        List<SearchResultCountEntity> entityList = mmEntity.getData();
                        if (mDelResultTvTeach != null && entityList != null && entityList.size() > 0) {
                            SearchResultCountEntity searchResultCountEntity = entityList.get(0);
                            mDelResultTvTeach.setText(String.format("教学(%s)", searchResultCountEntity.getVideo_count()));
                            mDelResultTvDynamic.setText(String.format("动态(%s)", searchResultCountEntity.getMoments_count()));
                            mDelResultTvUser.setText(String.format("用户(%s)", searchResultCountEntity.getPerson_count()));
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Creates the pages with types 1, 2 and 3 and marks the first tab as current. mCurTv and
     * mCurIv must be set here because changeTitleShow dereferences them on the first switch.
     */
    private void initView() {
        mSearchVideo = getDelegate(1);
        mSearchDynamic = getDelegate(2);
        mSearchUser = getDelegate(3);
        mDelResultEtSearch.setText(mKeyword);
        mCurTv = mDelResultTvTeach;
        mCurIv = mDelResultTvTeachLine;
        mCurIv.setVisibility(View.VISIBLE);
        fragments.add(mSearchVideo);
        fragments.add(mSearchDynamic);
        fragments.add(mSearchUser);
        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpScroll.setAdapter(adapter);
        mVpScroll.addOnPageChangeListener(this);

        // The frame is configured, but checkCanDoRefresh returns false for every pull, so no
        // refresh is ever started by the user.
        mPflRoot.setEnabledNextPtrAtOnce(true);
        mPflRoot.setLastUpdateTimeRelateObject(this);
        mPflRoot.setPtrHandler(this);
        mPflRoot.setKeepHeaderWhenRefresh(true);

        // The ScrollableLayout starts on page 0 to match the initial ViewPager position;
        // onPageSelected updates it after that.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragments.get(0));
        mCurDelSearch = mSearchVideo;
        watchSearch();

    }

    /**
     * Public so other code can end a refresh. The null check covers calls made after unbind.
     */
    public void refreshComplete() {
        if (mPflRoot != null) {
            mPflRoot.refreshComplete();
        }
    }

    @OnClick(R.id.del_result_tv_cancel)
    public void onMDelResultTvCancelClicked() {
        finish();
    }

    private SearchTeachResultDelegate mSearchVideo;
    private SearchTeachResultDelegate mSearchDynamic;
    private SearchTeachResultDelegate mSearchUser;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Later keyword changes reach the page only through searchKeyword, not through these
     * arguments.
     */
    private SearchTeachResultDelegate getDelegate(int type) {
        SearchTeachResultDelegate searchVideo = new SearchTeachResultDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", mKeyword);
        searchVideo.setArguments(bundle);
        return searchVideo;
    }

    public void watchSearch() {
        mDelResultEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input made only of spaces counts as empty and only
                    // shows the toast.
                    mKeyword = mDelResultEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(mKeyword)) {
                        ToastUtil.showShortToast("请输入搜索内容");
                    } else {
                        InputUtil.closeSoftInput(SearchResultActivity.this);
                        initSearchCount();
                        Intent intent = new Intent();
                        intent.putExtra("keyword", mKeyword);
                        // Result code 0 carries the new keyword. It is set again on each search,
                        // so the caller sees the last one.
                        setResult(0, intent);
                        mSearchVideo.searchKeyword(mKeyword);
                        mSearchDynamic.searchKeyword(mKeyword);
                        mSearchUser.searchKeyword(mKeyword);

                    }
                    // The search action is consumed in both branches; any other IME action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.del_result_tv_teach)
    public void onMDelResultTvTeachClicked() {
        // setCurrentItem can fire onPageSelected, which may already switch the tab; the following
        // changeTitleShow call then finds the tab current and does nothing.
        mVpScroll.setCurrentItem(0);
        changeTitleShow(mDelResultTvTeach, mDelResultTvTeachLine, mSearchVideo);

    }

    @OnClick(R.id.del_result_tv_dynamic)
    public void onMDelResultTvDynamicClicked() {
        mVpScroll.setCurrentItem(1);
        changeTitleShow(mDelResultTvDynamic, mDelResultTvDynamicLine, mSearchDynamic);

    }

    @OnClick(R.id.del_result_tv_user)
    public void onMDelResultTvUserClicked() {
        mVpScroll.setCurrentItem(2);
        changeTitleShow(mDelResultTvUser, mDelResultTvUserLine, mSearchUser);
    }

    private AppCompatTextView mCurTv;
    private AppCompatImageView mCurIv;
    private SearchTeachResultDelegate mCurDelSearch;


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false blocks every pull, so onRefreshBegin is never reached from a gesture.
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 to 2 exist, because the adapter holds three pages.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragments.get(position));
        if (position == 0) {
            changeTitleShow(mDelResultTvTeach, mDelResultTvTeachLine, mSearchVideo);

        } else if (position == 1) {
            changeTitleShow(mDelResultTvDynamic, mDelResultTvDynamicLine, mSearchDynamic);
        } else if (position == 2) {
            changeTitleShow(mDelResultTvUser, mDelResultTvUserLine, mSearchUser);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Acts only when tv differs from the current tab. It greys the old label (color_999999), hides
     * the old underline, darkens the new label (color_333333), shows the new underline and records
     * tv, iv and del as current. Passing the current tab leaves everything unchanged.
     */
    private void changeTitleShow(AppCompatTextView tv, AppCompatImageView iv, SearchTeachResultDelegate del) {
        if (mCurTv != tv) {
            //切换布局
            mCurIv.setVisibility(View.GONE);
            mCurTv.setTextColor(getResources().getColor(R.color.color_999999));
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            mCurTv = tv;
            mCurIv = iv;
            mCurIv.setVisibility(View.VISIBLE);
            mCurDelSearch = del;
        }
    }
}
