/*
 * Stand-in for the QQ (Tencent open) SDK (not served by any registry): the QQ user-info request.
 * The QQ open service can't be reached in this build, so getUserInfo answers at once with
 * onError through the listener the caller passes; no profile is faked.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError("QQ open service is not available"));
    }
}
