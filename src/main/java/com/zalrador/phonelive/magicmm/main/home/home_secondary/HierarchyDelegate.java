/*
 * Shows a titled screen whose tab strip and pager list the video categories for one level.
 * onBindView reads "level_id" and "title" from the arguments and sets the title. When the level id
 * is present, it posts to the category list endpoint. A non-empty response is handed to initVp,
 * which builds the pager adapter and links tabs and pager. Failures and errors are ignored, so the
 * screen then keeps only its title. The back icon finishes the host activity.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.adapter.HierarchyFragmentPagerAdapter;

import java.util.List;

public class HierarchyDelegate extends MagicDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_hierarchy;
    }

    @BindView(R.id.delegate_title_tv_title)
    AppCompatTextView mTitle = null;
    @BindView(R.id.delegate_hierarchy_tab_layout)
    TabLayout mTab = null;
    @BindView(R.id.delegate_hierarchy_vp)
    ViewPager mVp = null;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // getArguments() must be non-null, so this delegate has to be created with a Bundle. If
        // "title" is missing, String.format prints "null" before the fixed suffix.
        final String levelId = getArguments().getString("level_id");
        String title = getArguments().getString("title");
        mTitle.setText(String.format("%s教学", title));
        // A null or empty level id skips the request, leaving the tabs and pager empty.
        if(!TextUtils.isEmpty(levelId)){
            requestTitle(levelId);
        }
    }

    @OnClick(R.id.delegate_title_iv_left_back)
    void clickBack(){
        // This ends the whole host activity rather than popping just this delegate.
        getProxyActivity().finish();
    }

    private void requestTitle(final String levelId){
        RestClient.builder()
                .url("api/video/category/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response body is expected to be an MmEntity wrapper whose data is
                        // the list of categories.
                        MmEntity<CategoryEntity> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<CategoryEntity>>(){});
                        List<CategoryEntity> list = mmEntity.getData();
                        // A null or empty category list leaves the pager without an adapter, as
                        // does a failed request.
                        if(list != null && list.size() > 0){
                            initVp(levelId, list);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .post();
    }

    /**
     * The category list and the level id both go to the adapter, and the adapter builds the pages
     * from them.
     */
    private void initVp(final String levelId, List<CategoryEntity> list){
        HierarchyFragmentPagerAdapter pagerAdapter = new HierarchyFragmentPagerAdapter(getChildFragmentManager(), list, levelId);
        // Tabs are linked before the adapter exists; they are filled from the adapter once it is
        // set at the end of this method.
        mTab.setupWithViewPager(mVp);
        mVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        // A tab selection scrolls the pager to the same position with animation.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter is set last, after both directions of the tab and pager link are in place.
        mVp.setAdapter(pagerAdapter);
    }
}
