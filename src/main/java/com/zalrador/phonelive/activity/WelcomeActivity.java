/*
 * Shows a full-screen splash image, then opens MainActivity after one second and finishes so that
 * Back does not return to the splash.
 */
package com.zalrador.phonelive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;

/**
 * @描述:Welcome Activity
 */
public class WelcomeActivity extends BaseActivity
{

    private ImageView mIvBg;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示，导航栏半透明
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        getHeadBarView().setVisibility(View.GONE);
        mTopLine.setVisibility(View.GONE);
        initViews();
        // The Handler is created on the main thread here, so skip runs on that thread 1000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                skip();
            }
        },1000);
    }

    private void skip() {
        MainActivity.launch(getActivity());
        // Finishing after the launch removes the splash from the back stack.
        finish();
    }

    public void initViews(){
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mIvBg.setBackgroundResource(R.drawable.ic_welcome);
    }
}
