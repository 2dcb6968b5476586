/*
 * Stand-in for the Weibo SDK (not served by any registry): SDK set-up. There is no Weibo client
 * or service in this build, so there is nothing to set up; login and share answer failure (see
 * SsoHandler and WbShareHandler).
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
    }
}
