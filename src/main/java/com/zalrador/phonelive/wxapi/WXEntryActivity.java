/*
 * Receives the WeChat SDK's callbacks for both login and share inside a short-lived activity. Each
 * incoming intent goes to api.handleIntent, which calls onResp. For a share, onResp shows a toast
 * or counts the share, then finishes. For an accepted login it chains two GET requests,
 * getAccessToken then getUserInfo, and posts the profile JSON on RxBus under "wx_login_success".
 * Any failed step of that chain goes through LOGIN_FAILURE, which toasts and finishes.
 */
package com.zalrador.phonelive.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.ShareCountHandler;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.ShareParamsHolder;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onActivityResult and onNewIntent use it, so they rely on onCreate
     * having run first.
     */
    private IWXAPI api;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            // If the SDK accepts the intent, it calls onResp synchronously from here.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                Timber.w("参数不合法，未被SDK处理，退出: ");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data,this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback rather than
        // the launch intent.
        setIntent(intent);
        api.handleIntent(intent,this);
        // Closes the activity after every new intent, even when onResp has already called finish.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The round trip through JSON reads fields such as "type" and "code" by name, whatever
        // BaseResp subclass arrived, without casting to it.
        String st = JSON.toJSONString(baseResp);
        JSONObject json =JSON.parseObject(st);
        //授权类型 1:登录 2：分享
        int type = json.getInteger("type");
        String result;
        // Each branch sets the text that a login toast shows later; only share responses (type 2)
        // toast inside the switch.
        switch (baseResp.errCode){
            case -4:
                result = "授权失败";
                if(type==2){
                    ToastUtil.showShortToast("分享失败");
                }
                finish();
                break;
            case -2:
                result = "授权取消";
                if(type==2){
                    ToastUtil.showShortToast("取消分享");
                }
                finish();
                break;
            case 0:
                // A successful login is not finished here, so the activity stays open until the
                // token and profile requests end.
                result = "授权成功";
                if(type==2){
                    //确定分享
                    ShareCountHandler.create(ShareParamsHolder.getInstance().getMomentsId(),ShareParamsHolder.getInstance().getSessionId()).plus();
                    finish();
                }
                break;
            default:
                result = "授权取消";
                if(type==2){
                    ToastUtil.showShortToast("取消分享");
                }
                finish();
                break;
        }
        // Every login outcome shows its result text; success then continues asynchronously.
        if(type==1){
            // Only an accepted login carries a code to exchange for the token.
            if(baseResp.errCode==0){
                String code = json.getString("code");
                getAccessToken(code);
            }
            ToastUtil.showShortToast(result);
        }
    }

    /**
     * The WeChat token or user request failed: the login ends here.
     */
    private final IFailure LOGIN_FAILURE = new IFailure() {
        @Override
        public void onFailure() {
            ToastUtil.showShortToast("授权失败");
            finish();
        }
    };
    /**
     * Exchanges the login code for a token via a GET request. A reply that lacks access_token or
     * openid is treated like a network failure.
     */
    private void getAccessToken(final String code){
        RestClient.builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .params("appid","YOUR_WX_APP_ID")
                .params("secret","YOUR_WX_APP_SECRET")
                .params("code",code)
                .params("grant_type","authorization_code")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response);
                        String access_token = obj.getString("access_token");
                        String openid = obj.getString("openid");
                        if(access_token==null||openid==null){
                            LOGIN_FAILURE.onFailure();
                            return;
                        }
                        getUserInfo(access_token,openid);
                    }
                })
                .failure(LOGIN_FAILURE)
                .build()
                .get();
    }
    /**
     * Fetches the user profile with the token and openid. A reply that is null or contains an
     * "errcode" key counts as a failed login.
     */
    private void getUserInfo(String accessToken,String openId){
        RestClient.builder()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .params("access_token",accessToken)
                .params("openid",openId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response);
                        if(obj==null||obj.containsKey("errcode")){
                            LOGIN_FAILURE.onFailure();
                            return;
                        }
                        // Subscribers receive the raw response string, not a parsed object.
                        RxBus.get().post("wx_login_success", response);
                        //关闭当前页面
                        finish();
                    }
                }).failure(LOGIN_FAILURE).build().get();
    }

}
