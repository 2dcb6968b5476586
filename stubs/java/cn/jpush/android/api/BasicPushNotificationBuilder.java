/*
 * Stand-in for the JPush SDK (not served by any registry): the style of push notifications
 * (flags and defaults as in android.app.Notification). No push arrives in this build.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
