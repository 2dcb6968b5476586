/*
 * Shows a list screen whose content comes from OfficialHandler. onBindView creates the handler
 * from the proxy activity and the bound RecyclerView, and onLazyInitView later calls show on it.
 * The handler exists only after onBindView has run, so that order must hold.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.main.moments.handler.OfficialHandler;

public class OfficialDelegate extends MagicDelegate {

    @BindView(R.id.delegate_official_rv_container)
    RecyclerView mRecyclerView;
    private OfficialHandler mHandler;


    @Override
    public Object setLayout() {
        return R.layout.delegate_official;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mHandler = OfficialHandler.create(getProxyActivity(), mRecyclerView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mHandler.show();
    }
}
