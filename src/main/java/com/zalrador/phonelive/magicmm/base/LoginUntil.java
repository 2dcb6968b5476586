/*
 * Both Logoff overloads compare errCode with IResultCode.LOGIN_OUT_DATE. On a match they show
 * message as a short toast, clear stored account data, open SignInActivity and return true. Any
 * other code returns false with no side effects.
 */
package com.zalrador.phonelive.magicmm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrador.phonelive.magiccore.net.callBack.IResultCode;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.sign.SignInActivity;

/**
 * @描述: 登录失效(返回码300)时清除登录信息并跳转登录页
 */
public class LoginUntil {
    public static boolean Logoff(Context context, int errCode, String message) {
        boolean isLogoff = false;
        if(errCode==IResultCode.LOGIN_OUT_DATE){
            ToastUtil.showShortToast(message);
            clearLoginMsg();
            isLogoff = true;
            context.startActivity(new Intent(context, SignInActivity.class));
        }
        return isLogoff;
    }
    public static boolean Logoff(Activity activity, int errCode, String message) {
        boolean isLogoff = false;
        if(errCode==IResultCode.LOGIN_OUT_DATE){
            ToastUtil.showShortToast(message);
            clearLoginMsg();
            isLogoff = true;
            activity.startActivity(new Intent(activity, SignInActivity.class));
        }
        return isLogoff;
    }

    /**
     * Resets the VIP time and type in AccountManager, then calls its logoff. It can be called
     * alone to clear login data without the toast or navigation.
     */
    public static void clearLoginMsg(){
        AccountManager.setVipTime("");
        AccountManager.setVipType(-1);
        AccountManager.logoff();
    }
}
