/*
 * Hosts HierarchyDelegate as the root delegate, handing it the level_id and title intent extras as
 * fragment arguments.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.base.ProxyActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.HierarchyDelegate;

public class HierarchyActivity extends ProxyActivity {
    private HierarchyDelegate mDelegate;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // getStringExtra returns null for an absent extra, and that null is passed on unchanged.
        String levelId = getIntent().getStringExtra("level_id");
        String title = getIntent().getStringExtra("title");
        // The delegate and its arguments are set up before super.onCreate, so setRootDelegate
        // already returns a configured delegate if it is called during that step.
        mDelegate = new HierarchyDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("level_id", levelId);
        bundle.putString("title", title);
        mDelegate.setArguments(bundle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public MagicDelegate setRootDelegate() {
        return mDelegate;
    }
}
