/*
 * Keeps the signed-in user's state as static accessors over MagicPreference: a boolean sign-in
 * flag plus string and float entries keyed by the names of the private SignTag constants.
 * setSignState writes the flag, session id, user id and invite value together when a login
 * succeeds, and logoff resets those entries and the phone. isSignIn(Context) reads the flag and,
 * when it is false, opens SignInActivity, using startActivityForResult with a request code for
 * each of four known activities. The VERSION_FIVE_* entries act as markers for first-visit checks.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.content.Context;
import android.content.Intent;

import com.zalrador.phonelive.magiccore.app.IUserChecker;
import com.zalrador.phonelive.magiccore.util.storage.MagicPreference;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.LeaderBoardsActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.MomentsWebViewActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;
import com.zalrador.phonelive.magicmm.video.activity.VideoMomentsActivity;

public class AccountManager {

    /**
     * 登录标识
     */
    private enum SignTag {

        /*
        登录标识
         */
        SIGN_TAG,
        /*
        SessionId
         */
        SESSION_ID,
        /*
        用户Id
         */
        USER_ID,
        /**
         * 手机号
         */
        PHONE,
        /**
         * Vip过期时间
         */
        VIP_TIME,
        /**
         * Every constant is used only through name() as a preference key, so renaming or removing
         * one leaves values saved under the old name unreachable.
         */
        VIP_TYPE,
        MB,
        VERSION_FIVE_HOME,
        VERSION_FIVE_MINE,
        VERSION_FIVE_COIN,
        FIRST_INVITE_MAGB,
        TOTAL_MAGB
    }

    /**
     *  设置登录状态
     * @param flag             true表示已登录
     */
    public static void setSignState(boolean flag, String sessionId, String userId, String invitemagb) {
        // The flag goes through setAppFlag while the other three values are profile strings;
        // isSignIn reads only this flag, so a stored session id alone does not count as signed in.
        MagicPreference.setAppFlag(SignTag.SIGN_TAG.name(), flag);
        MagicPreference.addCustomAppProfile(SignTag.SESSION_ID.name(), sessionId);
        MagicPreference.addCustomAppProfile(SignTag.USER_ID.name(),userId);
        MagicPreference.addCustomAppProfile(SignTag.FIRST_INVITE_MAGB.name(), invitemagb);
    }

    /**
     *  注销
     */
    public static void logoff() {
        // Resets the same four entries setSignState writes, plus the phone; the invite value goes
        // back to "0" as in setInviteMAGB, and the VIP, MB and total entries are left as they are.
        MagicPreference.setAppFlag(SignTag.SIGN_TAG.name(), false);
        MagicPreference.addCustomAppProfile(SignTag.SESSION_ID.name(),"");
        MagicPreference.addCustomAppProfile(SignTag.USER_ID.name(),"");
        MagicPreference.addCustomAppProfile(SignTag.FIRST_INVITE_MAGB.name(), "0");
        setPhone("");
    }

    public static void setMb(float mb) {
        MagicPreference.addCustomAppProfile(SignTag.MB.name(), mb);
    }

    public static float getMb() {
        return MagicPreference.getCustomAppProfileFloat(SignTag.MB.name());
    }

    public static void setPhone(String phone) {
        MagicPreference.addCustomAppProfile(SignTag.PHONE.name(), phone);
    }

    public static String getPhone() {
        return MagicPreference.getCustomAppProfile(SignTag.PHONE.name());
    }

    public static String getSessionId(){
     return MagicPreference.getCustomAppProfile(SignTag.SESSION_ID.name());
    }

    public static String getUserId() {
        return MagicPreference.getCustomAppProfile(SignTag.USER_ID.name());
    }

    public static String getInviteMAGB() {
        return  MagicPreference.getCustomAppProfile(SignTag.FIRST_INVITE_MAGB.name());
    }

    public static void setInviteMAGB() {
        MagicPreference.addCustomAppProfile(SignTag.FIRST_INVITE_MAGB.name(), "0");
    }

    public static String getTotalMAGB() {
        return MagicPreference.getCustomAppProfile(SignTag.TOTAL_MAGB.name());
    }

    public static void setTotalMAGB(String magb) {
        MagicPreference.addCustomAppProfile(SignTag.TOTAL_MAGB.name(), magb);
    }

    public static void setVipType(int vipType) {
        // Stored as a decimal string, e.g. 3 becomes "3", which getVipType parses back.
        MagicPreference.addCustomAppProfile(SignTag.VIP_TYPE.name(), String.format("%s", vipType));
    }

    public static int getVipType() {
        String vipType = MagicPreference.getCustomAppProfile(SignTag.VIP_TYPE.name());
        int type  = 0;
        try {
           // A missing, empty or non-numeric value makes Integer.valueOf throw, and the catch
           // leaves type at 0, so 0 comes back both for a stored 0 and for an unreadable entry.
           type  = Integer.valueOf(vipType);
        } catch (Exception e) {

        }
        return type;
    }

    public static void setVipTime(String endTime) {
        MagicPreference.addCustomAppProfile(SignTag.VIP_TIME.name(), endTime);
    }

    public static String getVipTime() {
        String vipTime = MagicPreference.getCustomAppProfile(SignTag.VIP_TIME.name());
        return vipTime;
    }


    public static boolean isFirstVersionFiveHome() {
        String isFiveHome = MagicPreference.getCustomAppProfile(SignTag.VERSION_FIVE_HOME.name());
        // Check-and-set: the first call finds no "five_home" marker, writes it and returns true;
        // later calls return false for as long as that entry keeps the marker.
        if(!"five_home".equals(isFiveHome)) {
            MagicPreference.addCustomAppProfile(SignTag.VERSION_FIVE_HOME.name(), "five_home");
            return true;

        } else {
            return false;
        }
    }

    public static boolean isFirstVersionFiveMine() {
        String isFiveMine = MagicPreference.getCustomAppProfile(SignTag.VERSION_FIVE_MINE.name());
        // Same one-shot pattern as isFirstVersionFiveHome, with the "five_mine" marker.
        if(!"five_mine".equals(isFiveMine)) {
            MagicPreference.addCustomAppProfile(SignTag.VERSION_FIVE_MINE.name(), "five_mine");
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFirstVersionFiveCoin() {
        String isFiveCoin = MagicPreference.getCustomAppProfile(SignTag.VERSION_FIVE_COIN.name());
        // Unlike the home and mine checks this one only reads; it keeps returning true until
        // setFirstVersionFiveCoin writes the marker, so the caller decides when the first visit
        // counts as done.
        if(!"five_coin".equals(isFiveCoin)) {
            return true;
        } else {
            return false;
        }
    }

    public static void setFirstVersionFiveCoin() {
        MagicPreference.addCustomAppProfile(SignTag.VERSION_FIVE_COIN.name(), "five_coin");
    }


    public static boolean isSignIn() {
        return MagicPreference.getAppFlag((SignTag.SIGN_TAG.name()));
    }


    /**
     *  判断登陆并跳转登陆界面
     * @param context           上下文
     * @return                  true表示用户已登陆
     */
    public static boolean isSignIn(Context context) {
        boolean flag = true;
      // When not signed in, the login screen is opened and false is returned at once; the return
      // value does not wait for the login to finish.
      if (!isSignIn()) {
          // These four screens are launched for a result with their own request code (110, 301 or
          // the activity's REQUEST_CODE) so their onActivityResult can tell the return apart;
          // SignInActivity sets result code 101 on success.
          if (context instanceof VideoActivity) {
              ((VideoActivity) context).startActivityForResult(new Intent(context, SignInActivity.class), 110);
          } else if (context instanceof LeaderBoardsActivity) {
              ((LeaderBoardsActivity) context).startActivityForResult(new Intent(context, SignInActivity.class), 301);
          } else if (context instanceof MomentsWebViewActivity) {
              ((MomentsWebViewActivity) context).startActivityForResult(new Intent(context, SignInActivity.class), MomentsWebViewActivity.REQUEST_CODE);
          } else if (context instanceof VideoMomentsActivity) {
              ((VideoMomentsActivity) context).startActivityForResult(new Intent(context, SignInActivity.class), VideoMomentsActivity.REQUEST_CODE);
          } else {
              // Any other context gets a plain start with no result delivered back.
              context.startActivity(new Intent(context, SignInActivity.class));
          }
     flag = false;
        }
        return flag;
    }

    /**
     *  在登陆时显示相应界面
     * @param checker
     */
    public static void checkAccount(IUserChecker checker) {
        // Dispatches on the stored flag only; exactly one of the two callbacks runs.
        if (isSignIn()) {
            checker.onSignIn();
        } else {
            checker.onNotSignIn();
        }
    }
}
