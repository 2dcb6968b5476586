/*
 * Stores app settings and the logged-in user's profile in two private SharedPreferences files, one
 * for general flags, tokens, notification switches and a draft topic, the other for user fields.
 * One shared instance is created on the first getInstance call and holds editors for both files,
 * and each setter writes through commit(), so the value is on disk when the setter returns.
 * Getters fall back to fixed defaults when a key was never written.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalrador.phonelive.bean.UserBean;

import java.util.ArrayList;

import z.ld.utils.preferences.LundPreferences;

public class AppPreferences extends LundPreferences {

    private String APP_PREFERENCES_KEY = "darling";
    private String APP_USER_KEY = "user";
    private String APP_START_STATUS = "isFrist";
    private String APP_SETTING_NAME = "isSettingName";
    private final String KEY_TOKEN = "token";
    private final String KEY_CURRTIME = "currTime";
    private final String KEY_RONGYUN_TOKEN = "RongyunToken";
    private final String JPUSH_SOUND = "JPush_sound";
    private final String JPUSH_VIBRATION = "JPush_vibration";
    private final String JPUSH_MSG = "JPush_msg";
    /**
     * Only the Context given to the first getInstance call is kept; contexts passed later are
     * ignored.
     */
    private Context mContext;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferencesUser;
    private SharedPreferences.Editor editorUser;

    private static AppPreferences appPreferences;

    private AppPreferences(Context context) {
        mContext = context;
        preferences = context.getSharedPreferences(APP_PREFERENCES_KEY, Context.MODE_PRIVATE);
        preferencesUser = context.getSharedPreferences(APP_USER_KEY, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editorUser = preferencesUser.edit();
    }

    /**
     * Synchronized so two threads cannot each create an instance on first use.
     */
    public synchronized static AppPreferences getInstance(Context context) {
        if (appPreferences == null) {
            appPreferences = new AppPreferences(context);
        }
        return appPreferences;
    }


    public boolean isFrist() {
        // Defaults to true, so a fresh install reports a first start until setIsFrist(false) is
        // stored.
        return preferences.getBoolean(APP_START_STATUS, true);
    }

    public void setIsFrist(boolean isFrist) {
        editor.putBoolean(APP_START_STATUS, isFrist);
        editor.commit();
    }

    public boolean isSettingName() {
        return preferences.getBoolean(APP_SETTING_NAME, false);
    }

    public void setIsSettingName(boolean isSetting) {
        editor.putBoolean(APP_SETTING_NAME, isSetting);
        editor.commit();
    }

    /**
     * token
     */
    public void setToken(String token) {
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    /**
     * 融云服务器token
     */

    public void setRongYunToken(String rongYunToken) {
        editor.putString(KEY_RONGYUN_TOKEN, rongYunToken);
        editor.commit();
    }

    public String getRongYunToken() {
        // Returns null when no token has been saved.
        return preferences.getString(KEY_RONGYUN_TOKEN, null);
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    /**
     * currTime
     */
    public void setCurrTime(long currTime) {
        editor.putLong(KEY_CURRTIME, currTime);
        editor.commit();
    }

    public long getCurrTime() {
        // When nothing was stored this returns the current time instead of zero, so elapsed-time
        // checks against it start at about zero.
        return preferences.getLong(KEY_CURRTIME, System.currentTimeMillis());
    }


    /**
     * Kept in memory only and not persisted, so it is lost when the process ends.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 用户信息
     */
    public UserBean getUserBean() {
        UserBean userBean = new UserBean();
        userBean.setType(preferencesUser.getInt("type", 0));
        userBean.setGender(preferencesUser.getInt("gender", 0));
        userBean.setName(preferencesUser.getString("name", ""));
        userBean.setUserId(preferencesUser.getString("userId", ""));
        userBean.setUserName(preferencesUser.getString("userName", ""));
        userBean.setIp(preferencesUser.getString("ip", ""));
        userBean.setAvatar(preferencesUser.getString("avatar", ""));
        userBean.setSignature(preferencesUser.getString("signature", ""));
        userBean.setGender(preferencesUser.getInt("gender", 0));
        userBean.setStatus(preferencesUser.getInt("status", 0));
        userBean.setLastLogin(preferencesUser.getLong("lastLogin", 0));
        userBean.setLocation(preferencesUser.getString("location", ""));
        userBean.setChannelId(preferencesUser.getString("channelId", ""));
        userBean.setStreamId(preferencesUser.getString("streamId", ""));
        userBean.setRecommendCode(preferencesUser.getString("recommendCode", ""));
        return userBean;
    }

    /**
     * Overwrites all stored user fields at once; a null string field passed to putString removes
     * that key, so a later getUserBean returns an empty string for it.
     */
    public void setUserBean(UserBean bean) {
        editorUser.putString("name", bean.getName());
        editorUser.putString("userId", bean.getUserId());
        editorUser.putString("userName", bean.getUserName());
        editorUser.putString("ip", bean.getIp());
        editorUser.putString("avatar", bean.getAvatar());
        editorUser.putString("signature", bean.getSignature());
        editorUser.putString("location", bean.getLocation());
        editorUser.putString("channelId", bean.getChannelId());
        editorUser.putString("streamId", bean.getStreamId());
        editorUser.putInt("gender", bean.getGender());
        editorUser.putInt("status", bean.getStatus());
        editorUser.putLong("lastLogin", bean.getLastLogin());
        editorUser.putInt("type", bean.getType());
        editorUser.putString("recommendCode", bean.getRecommendCode());
        editorUser.commit();
    }


    /**
     * 发现页话题编辑
     */

    public void saveTopic(String title, String content, ArrayList<String> arrayList, String video, String thumb) {
        editor.putString("topicTitle", title);
        editor.putString("topicContent", content);
        editor.putString("topicImg", saveList(arrayList));
        editor.putString("topicVideo", video);
        editor.putString("thumb", thumb);
        editor.commit();
    }

    public String getTopicTitle() {
        return preferences.getString("topicTitle", "");
    }

    public String getTopicContent() {
        return preferences.getString("topicContent", "");
    }

    public String getTopicVideo() {
        return preferences.getString("topicVideo", "");
    }

    public String getTopicThumb() {
        return preferences.getString("thumb", "");
    }

    public ArrayList<String> getTopicList() {
       return getList();
    }

    /**
     * Joins entries with commas and cuts off the trailing one: ["a","b"] becomes "a,b,", then the
     * last comma at index 3 is cut, giving "a,b"; an empty list keeps index 0 and yields "".
     */
    private String saveList(ArrayList<String> arrayList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < arrayList.size(); i++) {
            stringBuffer.append(arrayList.get(i)).append(",");
        }
        int index = 0;
        if (stringBuffer.length() != 0) {
            index = stringBuffer.lastIndexOf(",");
        }
        return stringBuffer.substring(0, index);
    }

    /**
     * Reverses saveList: "a,b" splits into ["a","b"], a value with no comma becomes a one-item
     * list, and an empty or missing value gives an empty list.
     */
    private ArrayList<String> getList() {
        ArrayList<String> arrayList = new ArrayList<>();
        String c = preferences.getString("topicImg", "");
        if (!TextUtils.isEmpty(c)) {
            if (c.contains(",")) {
                String[] s = c.split(",");
                for (int i = 0; i < s.length; i++) {
                    arrayList.add(s[i]);
                }
            } else {
                arrayList.add(c);
            }
        }
        return arrayList;
    }

    /**
     * Jpush 通知栏设置
     */
    private boolean isSound;
    private boolean isVibration;
    private boolean isJPush;

    public boolean isSound() {
        // Each push notification switch defaults to on until it is explicitly saved as false.
        return preferences.getBoolean(JPUSH_SOUND, true);
    }

    public void setSound(boolean sound) {
        editor.putBoolean(JPUSH_SOUND, sound);
        editor.commit();
    }

    public boolean isVibration() {
        return preferences.getBoolean(JPUSH_VIBRATION, true);
    }

    public void setVibration(boolean vibration) {
        editor.putBoolean(JPUSH_VIBRATION, vibration);
        editor.commit();
    }

    public boolean isJPush() {
        return preferences.getBoolean(JPUSH_MSG, true);
    }

    public void setJPush(boolean JPush) {
        editor.putBoolean(JPUSH_MSG, JPush);
        editor.commit();
    }

    /**
     * LiveShow
     */
    private boolean isLiveShow;
    public boolean isLiveShow() {
        // Defaults to false when never set.
        return preferences.getBoolean("LiveShow", false);
    }

    public void setLiveShow(boolean liveShow) {
        editor.putBoolean("LiveShow", liveShow);
        editor.commit();
    }

}
