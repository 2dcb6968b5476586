/*
 * Feed delegate for the latest-moments tab. It configures the shared video feed base with sort 1,
 * data type 0 and no topic filter, and listens on RxBus for login, logoff and dynamic-update
 * events.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;

import timber.log.Timber;

public class RecentDynamicDelegate extends DynamicVideoDelegate {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate and unregistering in onDestroy ties the subscription to
        // the delegate's lifetime, so no events reach a destroyed instance.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on an IO thread, so it touches no views: it only sets the inherited mUpdateData flag
     * and ignores msg.
     */
    @Subscribe(thread = EventThread.IO, tags = {
            @Tag("login_success")
            , @Tag("logoff_success")
            , @Tag("update_dynamic")
    })
    public void userInfoUpdate(String msg) {
        Timber.e("RecentDynamicDelegate        userInfoUpdate ");
        mUpdateData = true;
    }

    @Override
    public String getTitle() {
        return "最新";
    }

    @Override
    public int getPaddingBottom() {
        return DimenUtil.dip2px(45);
    }

    @Override
    protected int getSort() {
        return 1;
    }

    @Override
    protected int getDataType() {
        return 0;
    }

    @Override
    protected String getTopicId() {
        return "";
    }
}
