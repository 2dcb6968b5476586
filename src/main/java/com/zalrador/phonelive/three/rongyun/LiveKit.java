package com.zalrador.phonelive.three.rongyun;

import android.content.Context;
import android.os.Handler;

import com.zalrador.phonelive.three.rongyun.message.GiftMessage;

import java.util.ArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The live rooms' chat: one chat room at a time, joined by the room's channel id. Events reach
 * every Handler added with addEventHandler as messages:
 * what 0: a message of the current room arrived, obj is its MessageContent;
 * what 1: a message sent with sendMessage was delivered, obj is its MessageContent;
 * what -1: a message sent with sendMessage failed, arg1 is the SDK's error code.
 */
public class LiveKit {

    private static final ArrayList<Handler> eventHandlers = new ArrayList<>();
    private static String currentRoomId;
    private static UserInfo currentUser;

    /**
     * Registers GiftMessage with the chat SDK and listens for received messages. Called once by
     * the application, after RongIM.init.
     */
    public static void init(Context context) {
        try {
            RongIMClient.registerMessageType(GiftMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // Only messages of the joined chat room belong to the live room; other
                // conversations are left to the SDK.
                String roomId = currentRoomId;
                if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                        && roomId != null && roomId.equals(message.getTargetId())) {
                    handleEvent(0, message.getContent());
                    return true;
                }
                return false;
            }
        });
    }

    public static void addEventHandler(Handler handler) {
        synchronized (eventHandlers) {
            if (!eventHandlers.contains(handler)) {
                eventHandlers.add(handler);
            }
        }
    }

    public static void removeEventHandler(Handler handler) {
        synchronized (eventHandlers) {
            eventHandlers.remove(handler);
        }
    }

    /**
     * Joins the chat room roomId (it becomes the current room), fetching msgCount earlier
     * messages (-1 none).
     */
    public static void joinChatRoom(String roomId, int msgCount, final RongIMClient.OperationCallback callback) {
        currentRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, msgCount, callback);
    }

    /**
     * Leaves the current room. Without a current room there is nothing to leave and the callback
     * reports success at once.
     */
    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        String roomId = currentRoomId;
        if (roomId == null) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                currentRoomId = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Sends content (a TextMessage or a GiftMessage) to the current room as the current user. The
     * handlers then get what 1 with the content, or what -1 with the error code.
     */
    public static void sendMessage(final MessageContent content) {
        content.setUserInfo(currentUser);
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                handleEvent(1, content);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                handleError(errorCode.getValue());
            }
        });
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    private static void handleEvent(int what, Object obj) {
        synchronized (eventHandlers) {
            for (Handler handler : eventHandlers) {
                handler.sendMessage(handler.obtainMessage(what, obj));
            }
        }
    }

    private static void handleError(int code) {
        synchronized (eventHandlers) {
            for (Handler handler : eventHandlers) {
                handler.sendMessage(handler.obtainMessage(-1, code, 0));
            }
        }
    }
}
