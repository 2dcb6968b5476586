/*
 * Stand-in for the Weibo SDK (not served by any registry): the app key, redirect URL and scope
 * passed at set-up. Nothing in this build reads them back.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
