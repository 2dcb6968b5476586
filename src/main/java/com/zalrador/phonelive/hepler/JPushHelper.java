/*
 * Configures how JPush notifications look, registers that style, and sets the device alias and
 * tags. getInstance builds one shared instance. Its fluent calls must start with
 * setCustomNotificationBuilder, which creates the static builder that setSound and setVibrate
 * write into, and end with create, which registers that builder as style 1.
 */
package com.zalrador.phonelive.hepler;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

import z.ld.utils.utils.LogUtils;

public class JPushHelper {
    private Context mContext;
    private static JPushHelper helper;
    private static BasicPushNotificationBuilder builder;
    private static boolean isSound;
    private static boolean isVibrate;

    /**
     * Only the first call's context is kept; later calls return the cached instance whatever
     * context they pass.
     */
    public static JPushHelper getInstance(Context mContext) {
        if (helper == null) {
            helper = new JPushHelper(mContext);
        }
        return helper;
    }


    public JPushHelper(Context context) {
        mContext = context;
    }

    public JPushHelper setCustomNotificationBuilder() {

        builder = new BasicPushNotificationBuilder(mContext);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

        return helper;
    }

    public JPushHelper setSound(boolean isTrue) {
        isSound = isTrue;
        // Recomputes from both stored flags, so setSound and setVibrate can be called in either
        // order without undoing each other.
        builder.notificationDefaults = setNotificationDefaults(isSound, isVibrate);
        return helper;
    }

    public JPushHelper setVibrate(boolean isTrue) {
        isVibrate = isTrue;
        builder.notificationDefaults = setNotificationDefaults(isSound, isVibrate);
        return helper;
    }

    /**
     * Lights are always included. For example, sound true with vibrate false gives DEFAULT_SOUND |
     * DEFAULT_LIGHTS, and both false gives DEFAULT_LIGHTS alone.
     */
    public static int setNotificationDefaults(boolean sound, boolean vibrate) {
        int defaults = 0;
        // 设置默认铃声或振动效果
        if (sound && vibrate) {
            defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else if (sound) {
            defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        } else if (vibrate) {
            defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else {
            defaults = Notification.DEFAULT_LIGHTS;
        }
        return defaults;
    }

    public void create() {
        // Registers the current static builder under id 1.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Only logs the result and nothing retries: code 0 means success, 6002 means a
            // timeout, and any other code is logged with its number.
            switch (code) {
                case 0:
                    logs = "Set tag andalias success";
                    LogUtils.e("Jush", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.e("Jush", logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e("Jush", logs);
            }
        }
    };

    /**
     * 调用 JPush 接口设置别名和标签，推送已停止时先恢复推送。
     */
    public static void setAliasAndTags(Context mContext, Set alias) {
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }

        // The fixed string "android" fills the alias argument and the alias set fills the tags
        // argument.
        JPushInterface.setAliasAndTags(mContext, "android", alias, mAliasCallback);
    }

}
