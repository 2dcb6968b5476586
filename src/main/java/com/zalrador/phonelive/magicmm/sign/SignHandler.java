/*
 * Finishes a successful login or registration: both entry points store the user returned by the
 * server, mark the account signed in, broadcast refresh events, and only then notify the listener,
 * so its callback already sees the new state.
 */
package com.zalrador.phonelive.magicmm.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magicmm.database.DatabaseManager;
import com.zalrador.phonelive.magicmm.database.UserProfile;

/*
    登陆和注册后的处理函数
 */
public class SignHandler {
    public static void onSignIn(String response, ISignListener signListener) {
        insertProfile(response);
        signListener.onSignInSuccess();
    }

    public static void onSignUp(String response, ISignListener signListener) {
        insertProfile(response);
        signListener.onSignUpSuccess();
    }

    private static void insertProfile(String response) {
        // Expects the response's data object to carry userId, sessionId, createTime and magb; the
        // profile row goes to the local database before the preferences are updated.
        final JSONObject profileJson = JSON.parseObject(response).getJSONObject("data");
        final String userId = profileJson.getString("userId");
        final String sessionId = profileJson.getString("sessionId");
        final String createTime = profileJson.getString("createTime");
        final String mabg = profileJson.getString("magb");
        final UserProfile profile = new UserProfile(userId, sessionId,createTime);
        DatabaseManager.getInstance().getDao().insertOrReplace(profile);

        AccountManager.setSignState(true, sessionId, userId, mabg);
        // Subscribers are reached by tag and the payloads are empty or fixed text, so a receiver
        // that needs user data has to read it from AccountManager or the database.
        RxBus.get().post("login_success", "");
        RxBus.get().post("change_user_info_success", "user info success");
        RxBus.get().post("charge_success", "");
        RxBus.get().post("vip_user_info", "");
    }


}
