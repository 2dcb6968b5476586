package com.zalrador.phonelive.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrador.phonelive.activity.MineCoinRechargeSuccessActivity;
import com.zalrador.phonelive.constants.Constants;

/**
 * WeChat Pay's answer. After a payment started by MineCoinRechargeActivity, the WeChat app opens
 * this screen (by its name) with the result. Success (errCode 0) shows the recharge result screen
 * with the coins that MineCoinRechargeActivity put in Constants.pay_coin; a failure or a
 * cancellation shows it with 0, its failure state. The screen has no view of its own and closes
 * at once.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id as the payment request of MineCoinRechargeActivity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                MineCoinRechargeSuccessActivity.launch(this, Constants.pay_coin);
            } else {
                MineCoinRechargeSuccessActivity.launch(this, 0);
            }
        }
        finish();
    }
}
