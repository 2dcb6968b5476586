package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;

/**
 * Feed tab 热门: requested with sort 1 (hot, as HotTopicDelegate), data type 0 and an empty topic
 * id.
 */
public class HotDynamicDelegate extends DynamicVideoDelegate {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * A login, logoff or dynamic update marks the list as stale; it reloads on resume.
     */
    @Subscribe(thread = EventThread.IO, tags = {
            @Tag("login_success")
            , @Tag("logoff_success")
            , @Tag("update_dynamic")
    })
    public void userInfoUpdate(String msg) {
        mUpdateData = true;
    }

    @Override
    public String getTitle() {
        return "热门";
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
