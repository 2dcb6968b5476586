/*
 * Requests a chat token for a user by posting form fields to the IM server. It also builds the IM
 * UserInfo for the logged-in user from stored preferences.
 */
package com.zalrador.phonelive.three.rongyun;

import android.net.Uri;

import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;

import io.rong.imlib.model.UserInfo;

/**
 * Demo class，开发者需要从 APP Server 中获取数据。
 */
public class FakeServer {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static String getAppKey() {
        return APP_KEY;
    }

    public static void getToken(UserInfo userInfo, HttpUtil.OnResponse response) {

        // The request header is built from the key and secret constants above.
        HttpUtil.Header header = HttpUtil.getRcHeader(APP_KEY, APP_SECRET);

        // Each value is URL-encoded so that characters like & or = in a name cannot split the form
        // body; String.valueOf turns a null portrait Uri into the text null before encoding.
        String bodyParams =
                "userId=" + Uri.encode(userInfo.getUserId()) +
                        "&name=" + Uri.encode(userInfo.getName()) +
                        "&portraitUri=" + Uri.encode(String.valueOf(userInfo.getPortraitUri()));

        String address = "https://api.cn.ronghub.com/user/getToken.json";

        HttpUtil httpUtil = new HttpUtil();
        // The outcome reaches the caller only through the response callback.
        httpUtil.post(address, header, bodyParams, response);
    }

    public static UserInfo getLoginUser() {
        // Reads the stored user from the application's preferences; only the id and name are taken
        // from it.
        UserBean userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        return new UserInfo(userBean.getUserId(), userBean.getName(), Uri.parse(""));
    }

}
