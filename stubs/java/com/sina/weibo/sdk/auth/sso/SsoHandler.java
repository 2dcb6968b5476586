/*
 * Stand-in for the Weibo SDK (not served by any registry): login through the Weibo client.
 * There is no Weibo client in this build, so authorizeClientSso answers at once with onFailure
 * ("not installed") through the listener the caller passes; no token is ever faked. As no
 * client activity is started, authorizeCallBack has no result to hand on.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorizeClientSso(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("Weibo client is not installed"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
