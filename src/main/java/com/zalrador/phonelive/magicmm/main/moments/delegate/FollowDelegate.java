/*
 * Configures the moments list for the followed feed: data type 2, sort -1, no topic id, and the
 * title that makes requestData wait for a session. It registers with RxBus in onCreate and
 * unregisters in onDestroy. The login, logoff and update tags only mark the list for a reload on
 * the next resume, while dynamic_follow_success reloads it at once.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;

/**
 * 关注频道
 */

public class FollowDelegate extends DynamicVideoDelegate {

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
     * Replaces the parent's reload with nothing, so calling pullToRefresh never resets this list.
     */
    @Override
    public void pullToRefresh() {
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public int getPaddingTop() {
        return 189;
    }

    @Override
    public int getPaddingBottom() {
        return DimenUtil.dip2px(45f);
    }

    /**
     * Only sets mUpdateData; the reload itself happens in the next onResume.
     */
    @Subscribe(tags = {@Tag("login_success"), @Tag("logoff_success"), @Tag("update_dynamic"), @Tag("follow_temp")}, thread = EventThread.IO)
    public void userInfoUpdate(String type) {
        mUpdateData = true;
    }

    /**
     * Unlike the tags above, this one reloads immediately, on the IO thread that the subscription
     * names.
     */
    @Subscribe(tags = {@Tag("dynamic_follow_success")}, thread = EventThread.IO)
    public void followSu(String type) {
        requestData();
    }

    @Override
    public String getTitle() {
        return "\u5173\u6ce8";
    }

    @Override
    protected int getSort() {
        return -1;
    }

    @Override
    protected int getDataType() {
        return 2;
    }

    @Override
    protected String getTopicId() {
        return "";
    }
}
