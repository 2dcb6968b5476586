/*
 * Stand-in for the Alipay SDK (not served by any registry): the payment task. There is no
 * Alipay client or service in this build, so nothing is paid: payV2 answers unpaid, with
 * resultStatus "4000" (payment failed), an empty result and a memo saying why.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static final String STATUS_FAILED = "4000";
    static final String MEMO = "支付宝不可用：未支付";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return unpaid();
    }

    static Map<String, String> unpaid() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }
}
