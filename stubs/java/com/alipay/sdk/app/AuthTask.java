/*
 * Stand-in for the Alipay SDK (not served by any registry): the authorisation task. There is
 * no Alipay client or service in this build, so nothing is authorised: authV2 answers with
 * resultStatus "4000" (failed), an empty result and a memo saying why.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.unpaid();
    }
}
