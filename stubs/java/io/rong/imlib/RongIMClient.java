/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the client of the IM service.
 * There is no IM server here, so nothing connects: connect answers onError through its
 * callback, every server operation (chat room join/quit, sending) answers onError, and no
 * message ever arrives. Callbacks are answered on the main thread, as the SDK does.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient sInstance = new RongIMClient();
    private static OnReceiveMessageListener sReceiveMessageListener;

    private ConnectionStatusListener.ConnectionStatus mStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void init(Context context, String appKey) {
        Log.w(TAG, "IM stand-in: no IM service in this build, appKey " + appKey + " is not used");
    }

    /**
     * No server can be reached: the callback gets onError(RC_NET_UNAVAILABLE) and the status
     * stays DISCONNECTED.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
        return sInstance;
    }

    /**
     * Nothing arrives, so the listener is kept and never called.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * Checks that the type carries its {@link MessageTag}, as the SDK does.
     */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass)
            throws AnnotationNotFoundException {
        if (messageContentClass.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException();
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        notConnected(callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        notConnected(callback);
    }

    /**
     * The message goes nowhere: it is attached, then reported as not sent.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void logout() {
        mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /**
     * Answers an operation that needs the server with onError(RC_NET_CHANNEL_INVALID).
     */
    public static void notConnected(final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist: not connected to the IM service."),
        RC_NET_UNAVAILABLE(30002, "The IM service cannot be reached.");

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
        void onChanged(ConnectionStatus status);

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
