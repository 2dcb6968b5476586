package com.zalrador.phonelive.three.rongyun;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.RongYunBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.UnReadMessageEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import rx.Subscriber;

import z.ld.utils.utils.LogUtils;

public class RongYunUtils {
    private static UserInfoPresenter userInfoPresenter;
    private static UserBean bean;
    private static String token;
    private static RongYunConnectCallback mConnectCallback;

    public interface RongYunConnectCallback {
        void onConnentSuccess();

        void onFailure();
    }

    /**
     * This connects without a result callback.
     */
    public static void Connect(Context context) {
        Connect(context, null);
    }

    /**
     * 连接到融云
     */
    public static void Connect(Context context, RongYunConnectCallback connectCallback) {
        // Nothing happens when no one is logged in; the callback is neither stored nor called.
        if (MsXsApplication.getInstance().isLogin()) {
            // These static fields are overwritten on every call. The shared connect callback reads
            // bean and mConnectCallback, so a later call changes what an earlier pending connect
            // reports to.
            userInfoPresenter = new UserInfoPresenter(context, null);
            bean = MsXsApplication.getInstance().getUserBean();
            token = MsXsApplication.getInstance().getAppPreferences().getRongYunToken();
            mConnectCallback = connectCallback;
            UserBean userBean = MsXsApplication.getInstance().getUserBean();
            UserInfo userInfo = new UserInfo(userBean.getUserId(), userBean.getName(), Uri.parse(userBean.getAvatar()));
            RongIM.getInstance().setCurrentUserInfo(userInfo);
            RongIM.getInstance().setMessageAttachedUserInfo(true);//设置消息携带用户信息
            // A saved token is reused. Only when none is saved is a token fetched, used to connect
            // and then stored. A failed fetch is only logged, and mConnectCallback is not called.
            if (TextUtils.isEmpty(token)) {
                //获取融云token
                userInfoPresenter.getUserApi().getRongYunToken(bean.getUserId(), bean.getName(), bean.getAvatar())
                        .subscribe(new Subscriber<RongYunBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("融云token", e.getMessage());
                            }

                            @Override
                            public void onNext(RongYunBean rongYunBean) {
                                token = rongYunBean.getToken();
                                RongIM.connect(token, rongIMClient);
                                MsXsApplication.getInstance().getAppPreferences().setRongYunToken(token);

                            }
                        });
            } else {
                RongIM.connect(token, rongIMClient);
            }

        }

    }

    /**
     * 连接融云的回调
     */
    private static RongIMClient.ConnectCallback rongIMClient = new RongIMClient.ConnectCallback() {
        @Override
        public void onTokenIncorrect() {
            LogUtils.e("RongYun", "onTokenIncorrect");
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.e("RongYun", "融云登录成功");
            // The id comes from the connect result, while the name and avatar come from the bean
            // stored by Connect.
            UserInfo userInfo = new UserInfo(s, bean.getName(), Uri.parse(bean.getAvatar()));
            LiveKit.setCurrentUser(userInfo);
            // The observer is registered on each successful connect; LoginOut removes it.
            RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, conversationTypes);//设置未读消息的监听
            if (mConnectCallback != null) {
                mConnectCallback.onConnentSuccess();
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            LogUtils.e("RongYun", "connect onError = " + errorCode);
            if (mConnectCallback != null) {
                mConnectCallback.onFailure();
            }
        }
    };


    public static void setSound() {
    }

    /**
     * 判断是否连接融云
     *
     * @return
     */
    public static boolean isConnent() {
        // Only CONNECTED counts; every other status returns false.
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        boolean isConnect = connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        return isConnect;
    }

    public static void LoginOut() {
        RongIM.getInstance().logout();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    /**
     * Each change of the unread count is re-posted on EventBus for the UI.
     */
    static IUnReadMessageObserver observer = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            LogUtils.e("未读消息", i + "");
            EventBus.getDefault().post(new UnReadMessageEvent(i));
        }
    };

    /**
     * The unread count observer watches these five conversation types.
     */
    private static Conversation.ConversationType[] conversationTypes = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE};


}
