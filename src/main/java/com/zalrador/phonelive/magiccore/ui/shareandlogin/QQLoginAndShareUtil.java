/*
 * Wraps the QQ SDK for one activity. Login starts with qqLogin(); the SDK reports back to
 * BaseUiListener, which stores the openid and token on the Tencent instance, fetches the user
 * profile and broadcasts it on RxBus. The two share methods build a parameter Bundle and send
 * results to the QQShareListener singleton instead of the login listener. The Tencent instance is
 * created per wrapper, and detach() releases it and nulls the field, so detach() must be the last
 * call made on a wrapper.
 */
package com.zalrador.phonelive.magiccore.ui.shareandlogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginAndShareUtil {
    private final AppCompatActivity ACTIVITY;
    private Tencent TENCENT;
    public static final String APP_ID = "YOUR_QQ_APP_ID";
    private UserInfo mUserInfo;
    private BaseUiListener mIUiListener;

    private QQLoginAndShareUtil(AppCompatActivity activity) {
        this.ACTIVITY = activity;
        // The SDK instance is built with the application context, not the activity, so it does not
        // hold the activity itself.
        TENCENT = Tencent.createInstance(APP_ID, Magic.getApplicationContext());
        mIUiListener = new BaseUiListener();
    }

    public static QQLoginAndShareUtil create(AppCompatActivity activity) {
        return new QQLoginAndShareUtil(activity);
    }

    public void qqLogin() {
        // The "all" scope string asks for every permission during authorization.
        TENCENT.login(ACTIVITY, "all", mIUiListener);
    }

    public void qqShare(String title, String targetUrl, String content, String imageUrl) {
        Bundle params = new Bundle();
        // Both share methods send req_type 1 alongside title, summary, target URL and image.
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("targetUrl", targetUrl);// 内容地址
        params.putString("summary", content);// 摘要
        params.putString("imageUrl", imageUrl);// 图片地址
        params.putString("appName", "魔术先生");// 应用名称
        // Share results go to the shared QQShareListener, so a share completion never reaches the
        // login callback.
        TENCENT.shareToQQ(ACTIVITY, params, QQShareListener.getInstance());
    }

    public void qqZoneShare(String title, String targetUrl, String content, String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", content);// 摘要
        params.putString("targetUrl", targetUrl);// 内容地址
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add(imageUrl);
        // QZone takes its image as a list, so the single URL is wrapped in a one-element
        // ArrayList.
        params.putStringArrayList("imageUrl", imgUrlList);// 图片地址
        TENCENT.shareToQzone(ACTIVITY, params, QQShareListener.getInstance());
    }

    public void detach() {
        if (TENCENT != null) {
            TENCENT.releaseResource();
            TENCENT = null;
        }
    }

    /**
     * Returns the same listener instance that qqLogin() passes to the SDK.
     */
    public IUiListener getQqLoginListener() {
        return mIUiListener;
    }

    private class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object response) {
            // The response is cast to JSONObject; if openid, access_token or expires_in is
            // missing, getString throws JSONException, which is caught below, so no toast and no
            // event follow.
            JSONObject obj = (JSONObject) response;
            try {
                final String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // Openid and token are set before getQQToken() so that the token passed to
                // UserInfo carries them.
                TENCENT.setOpenId(openID);
                TENCENT.setAccessToken(accessToken, expires);
                QQToken qqToken = TENCENT.getQQToken();
                mUserInfo = new UserInfo(Magic.getApplicationContext(), qqToken);
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        ToastUtil.showShortToast(ACTIVITY.getString(R.string.authority_success));
                        // The event payload is openid and profile JSON joined by "=", for example
                        // "ABC={...}" for an openid of ABC.
                        String msg = String.format("%s=%s", openID, response.toString());
                        RxBus.get().post("qq_login_success", msg);
                    }

                    // Profile fetch errors and cancels produce no toast and no event.
                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShortToast(ACTIVITY.getString(R.string.authority_failure));
        }

        @Override
        public void onCancel() {
            ToastUtil.showShortToast(ACTIVITY.getString(R.string.authority_cancel));
        }
    }

}
