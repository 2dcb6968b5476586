package com.zalrador.phonelive.hepler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts payments with the Alipay SDK for a screen.
 */
public class PayHelper {

    /**
     * what of the message carrying a payment's answer (a Map&lt;String, String&gt; in obj, read with
     * PayResult).
     */
    private static final int SDK_PAY_FLAG = 1;

    private Activity mActivity;

    public PayHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Pays the signed order orderInfo. PayTask blocks while Alipay runs, so it runs on a thread
     * of its own; its answer is sent to handler as message SDK_PAY_FLAG.
     */
    public void payAliPay(final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
