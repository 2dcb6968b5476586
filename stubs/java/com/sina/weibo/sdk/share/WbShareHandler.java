/*
 * Stand-in for the Weibo SDK (not served by any registry): sharing through the Weibo client.
 * The real client hands its answer back by starting the sharing activity again, whose
 * onNewIntent passes the intent to doResultIntent. There is no Weibo client in this build, so
 * shareMessage shares nothing and hands back such an intent at once (single-top, so it reaches
 * onNewIntent of the activity on top), and doResultIntent answers onWbShareFail through the
 * callback the caller passes: no share is ever reported as done.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity mActivity;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent result = new Intent(mActivity, mActivity.getClass());
        result.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(result);
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        callback.onWbShareFail();
    }
}
