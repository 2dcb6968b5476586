/*
 * Replacement of the RongCloud IM SDK (not served by any registry), written from the program's
 * calls: the IM kit over RongIMClient (connect and logout go to the client). The notification
 * quiet hours of the connected user are kept in the app's preferences (file "rong_im", one entry
 * per user: start time and span); setting and removing them need the connection. No messages of
 * other people arrive (see RongIMClient), so the unread count stays as it is. The kit's own
 * screens stay stand-ins: a private chat has no screen to open (see also
 * fragment/ConversationListFragment).
 */
package io.rong.imkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM sInstance = new RongIM();
    private static Context sContext;

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final List<IUnReadMessageObserver> unReadObservers = new ArrayList<>();

    private RongIM() {
    }

    /**
     * Initialises the client and registers the default extension module, as the kit does.
     */
    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
        RongIMClient.init(context, appKey);
        RongExtensionManager manager = RongExtensionManager.getInstance();
        if (manager.getExtensionModules().isEmpty()) {
            manager.registerExtensionModule(new DefaultExtensionModule());
        }
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Log.w(TAG, "IM stand-in: no chat screen in this build, private chat with " + targetId + " not opened");
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    /**
     * Keeps the connected user's quiet hours: from startTime ("HH:mm:ss") for spanMinutes (1 to
     * 1439).
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        RongIMClient.ErrorCode error = null;
        if (userId == null) {
            error = RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (startTime == null || !startTime.matches("([01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9]")
                || spanMinutes < 1 || spanMinutes > 1439) {
            error = RongIMClient.ErrorCode.PARAMETER_ERROR;
        } else {
            quietHours().edit().putString(userId, startTime + "," + spanMinutes).commit();
        }
        answer(callback, error);
    }

    /**
     * Removes the connected user's quiet hours.
     */
    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId != null) {
            quietHours().edit().remove(userId).commit();
        }
        answer(callback, userId == null ? RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID : null);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        if (observer != null && !unReadObservers.contains(observer)) {
            unReadObservers.add(observer);
        }
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unReadObservers.remove(observer);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    private static SharedPreferences quietHours() {
        return sContext.getSharedPreferences("rong_im", Context.MODE_PRIVATE);
    }

    private static void answer(final RongIMClient.OperationCallback callback, final RongIMClient.ErrorCode error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
