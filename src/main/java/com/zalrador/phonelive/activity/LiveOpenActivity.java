/*
 * Hosts the go-live screen, whose layout holds a MainLiveFragment. When the upload handled by
 * FileUploadActivity returns, the result is posted on EventBus as an ImageUploadEvent carrying the
 * returned image and the local file, so any subscriber can refresh its picture.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.event.ImageUploadEvent;
import com.zalrador.phonelive.fragment.MainLiveFragment;
import com.zalrador.phonelive.net.UploadFileBean;

import de.greenrobot.event.EventBus;

/**
 * 开播页面
 */
public class LiveOpenActivity extends FileUploadActivity {

    private MainLiveFragment mFragmentLive;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LiveOpenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_open;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        setBarTitle("开播");
        // Fetched from the fragment declared in the layout rather than added in code.
        mFragmentLive = (MainLiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_live);

    }

    @Override
    public void onNetDealBitmap(UploadFileBean uploadImageBean) {
        // Base handling runs first; a null bean posts no event.
        super.onNetDealBitmap(uploadImageBean);
        //发布事件，刷新图片
        if (uploadImageBean != null) {
            EventBus.getDefault().post(new ImageUploadEvent(uploadImageBean.getImg(), getImageFile()));
        }

    }
}
