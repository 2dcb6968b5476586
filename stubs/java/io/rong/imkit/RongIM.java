/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the IM kit. There is no IM
 * server and no chat screen in this build: connect answers onError (see RongIMClient), the
 * settings kept on the server (quiet hours) answer onError, a private chat has no screen to
 * open, and the unread count never changes.
 */
package io.rong.imkit;

import android.content.Context;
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

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final List<IUnReadMessageObserver> unReadObservers = new ArrayList<>();

    private RongIM() {
    }

    /**
     * Initialises the client and registers the default extension module, as the kit does.
     */
    public static void init(Context context, String appKey) {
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

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.notConnected(callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.notConnected(callback);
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
}
