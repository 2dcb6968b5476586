/*
 * Sets up the Weibo SDK for an activity and offers SSO login and sharing. initLogin() must run
 * before wbLogin(); otherwise login only logs a warning. On authorization the token is checked and
 * the user profile is fetched, and a reply without error_code is broadcast on RxBus as
 * "wb_login_success". Sharing does not use the SDK here; it hands its arguments to
 * WeiboShareActivity.
 */
package com.zalrador.phonelive.magiccore.ui.shareandlogin;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import timber.log.Timber;

public class WBLoginAndShareUtil {
    private final AppCompatActivity ACTIVITY;
    private Oauth2AccessToken mAccessToken;
    public SsoHandler mSsoHandler;

    private WBLoginAndShareUtil(AppCompatActivity activity) {
        this.ACTIVITY = activity;
        // Each construction installs the SDK with the app key, redirect address and requested
        // scopes.
        WbSdk.install(ACTIVITY, new AuthInfo(ACTIVITY, "YOUR_WEIBO_APP_KEY",
                "http://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
    }

    public static WBLoginAndShareUtil create(AppCompatActivity activity) {
        return new WBLoginAndShareUtil(activity);
    }

    public WBLoginAndShareUtil initLogin() {
        // The SSO handler is tied to this activity and kept in a public field.
        mSsoHandler = new SsoHandler(ACTIVITY);
        return this;
    }

    public void wbLogin() {
        if (mSsoHandler != null) {
            // A new SelfWbAuthListener is made for each login attempt.
            mSsoHandler.authorizeClientSso(new SelfWbAuthListener());
        } else {
            Timber.w("wbLogin: 未初始化WbShareHandler");
        }

    }

    public void wbShare(String title, String text, String targetUrl, String imageUrl) {
        // The extra keys must match the ones WeiboShareActivity reads in onCreate, or the share
        // there sees null values.
        Intent intent = new Intent(ACTIVITY, WeiboShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("target_url", targetUrl);
        intent.putExtra("image_url", imageUrl);
        ACTIVITY.startActivity(intent);
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token is handled on the UI thread before the profile request is built.
            ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    // An invalid session ends here without a toast or an event.
                    if (mAccessToken.isSessionValid()) {
                        RestClient.builder()
                                .url("https://api.weibo.com/2/users/show.json")
                                .params("access_token", mAccessToken.getToken())
                                .params("uid", mAccessToken.getUid())
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // An error body (error_code) is no profile: the login fails.
                                        if (JSON.parseObject(response).containsKey("error_code")) {
                                            ToastUtil.showShortToast(ACTIVITY.getString(R.string.authority_failure));
                                            return;
                                        }
                                        RxBus.get().post("wb_login_success", response);

                                        // The share count is set to 1 only when the profile reply
                                        // has no error_code.
                                        ShareParamsHolder.getInstance().setShareCount(1);
                                    }
                                })
                                .build()
                                .get();
                        // This toast appears as soon as the GET is issued, before and regardless
                        // of the profile reply.
                        ToastUtil.showShortToast(ACTIVITY.getString(R.string.authority_success));
                    }

                }
            });
        }

        @Override
        public void cancel() {
            ToastUtil.showShortToast(ACTIVITY.getString(R.string.modified_cancel));
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showShortToast(ACTIVITY.getString(R.string.authority_failure));
        }

    }
}
