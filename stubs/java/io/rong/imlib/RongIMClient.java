/*
 * Replacement of the RongCloud IM SDK (not served by any registry), written from the program's
 * calls: the IM client, working inside the app's process for the user it is connected as (the
 * service itself can't be had here).
 * - connect takes the token the app got from its server. The token names its user as the text
 *   before its first ':' (the backend stand-in's rongyun/getToken gives "1:stub-im-token", user
 *   1); an empty token, or one that names no user, is refused through onTokenIncorrect. Otherwise
 *   the status becomes CONNECTED and onSuccess gets that user's id. logout disconnects.
 * - joinChatRoom and quitChatRoom keep the one chat room the user is in (joining another leaves
 *   the first); both need the connection.
 * - sendMessage into the joined chat room encodes the content (a registered type) and answers
 *   onAttached, then onSuccess; any other target, or no connection, answers onError. Messages of
 *   other people would come from the service: none arrive (the receive listener is kept and never
 *   called).
 * Every callback is answered on the main thread. The error codes are this replacement's own.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.HashSet;
import java.util.Set;

public class RongIMClient {
    private static final RongIMClient sInstance = new RongIMClient();
    private static final Set<Class<? extends MessageContent>> sMessageTypes = new HashSet<>();
    private static OnReceiveMessageListener sReceiveMessageListener;

    private ConnectionStatusListener.ConnectionStatus mStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String mUserId;
    private String mChatRoomId;
    private int mConnects;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /**
     * Starts the client afresh, as a new process does: not connected, in no chat room, knowing
     * the text message type.
     */
    public static void init(Context context, String appKey) {
        sInstance.logout();
        sMessageTypes.add(TextMessage.class);
    }

    /**
     * Connects as the user the token names: onSuccess(user id), or onTokenIncorrect for a token
     * that names nobody (the status is then DISCONNECTED). Connecting again as the connected user
     * keeps the connection and the chat room. A logout or a connect as another user before the
     * answer ends this attempt with onError.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        int end = token == null ? -1 : token.indexOf(':');
        final String userId = end > 0 ? token.substring(0, end).trim() : null;
        if (TextUtils.isEmpty(userId) || !userId.equals(sInstance.getCurrentUserId())) {
            sInstance.logout();
            if (!TextUtils.isEmpty(userId)) {
                sInstance.mStatus = ConnectionStatusListener.ConnectionStatus.CONNECTING;
            }
        }
        final int attempt = sInstance.mConnects;
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                if (attempt != sInstance.mConnects) {
                    // A logout or another connect came first.
                    if (callback != null) {
                        callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                    }
                    return;
                }
                sInstance.mUserId = userId;
                sInstance.mStatus = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return sInstance;
    }

    /**
     * Only the service would deliver other people's messages: the listener is kept, never called.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * Lets the type be sent; it must carry its {@link MessageTag}.
     */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass)
            throws AnnotationNotFoundException {
        if (messageContentClass.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException();
        }
        sMessageTypes.add(messageContentClass);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    /**
     * The id of the user connected as, or null when not connected.
     */
    public String getCurrentUserId() {
        return mStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED ? mUserId : null;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        ErrorCode error = getCurrentUserId() == null ? ErrorCode.RC_NET_CHANNEL_INVALID
                : TextUtils.isEmpty(chatRoomId) ? ErrorCode.PARAMETER_ERROR : null;
        if (error == null) {
            mChatRoomId = chatRoomId;
        }
        answer(callback, error);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        ErrorCode error = getCurrentUserId() == null ? ErrorCode.RC_NET_CHANNEL_INVALID
                : chatRoomId == null || !chatRoomId.equals(mChatRoomId) ? ErrorCode.RC_NOT_IN_CHATROOM : null;
        if (error == null) {
            mChatRoomId = null;
        }
        answer(callback, error);
    }

    /**
     * Sends the message into the joined chat room (its conversation type and target must name
     * it): it is attached, then sent once its content encodes.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        final ErrorCode error;
        if (getCurrentUserId() == null) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (message.getConversationType() != Conversation.ConversationType.CHATROOM
                || message.getTargetId() == null || !message.getTargetId().equals(mChatRoomId)) {
            error = ErrorCode.RC_NOT_IN_CHATROOM;
        } else if (content == null || !sMessageTypes.contains(content.getClass()) || content.encode() == null) {
            error = ErrorCode.PARAMETER_ERROR;
        } else {
            error = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onAttached(message);
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /**
     * Disconnects: the user leaves the chat room and is no longer connected.
     */
    public void logout() {
        mConnects++;
        mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        mUserId = null;
        mChatRoomId = null;
    }

    private static void answer(final OperationCallback callback, final ErrorCode error) {
        post(new Runnable() {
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

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "Not connected to the IM."),
        RC_NOT_IN_CHATROOM(30003, "Not in this chat room: join it first."),
        PARAMETER_ERROR(33003, "A parameter is missing or not valid.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }
}
