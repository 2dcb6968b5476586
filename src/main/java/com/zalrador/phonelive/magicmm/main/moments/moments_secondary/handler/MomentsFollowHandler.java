/*
 * Toggles the current user's follow on another user with a post to the follow endpoint. A guard
 * flag lets one instance have only one request in flight. Every outcome clears the guard again:
 * success, failure, error, and the refused attempt to follow oneself. On success the local follow
 * flag is inverted and two RxBus events are posted. The optional callback, which
 * LeaderBoardsHandler implements, then gets the new state.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class MomentsFollowHandler {

    private final Context CONTEXT;
    private SuccessFollowCallback mFollowCallback;
    /**
     * Starts as the state the caller passed in and is inverted on each success. It is never sent
     * with the request.
     */
    private boolean isFollow;
    private final String FOLLOW_USER_ID;
    /**
     * True while idle and false while a request is pending, so follow() calls made meanwhile are
     * ignored.
     */
    private boolean mIsFollowing = true;

    private MomentsFollowHandler(Context context, boolean isFollow, String followUserId, SuccessFollowCallback callback) {
        CONTEXT = context;
        this.isFollow = isFollow;
        this.FOLLOW_USER_ID = followUserId;
        mFollowCallback = callback;
    }

    public static MomentsFollowHandler create(Context context, boolean isFollow, String followUserId, SuccessFollowCallback callback) {
        return new MomentsFollowHandler(context, isFollow, followUserId, callback);
    }

    /**
     * Replaces the callback given to create().
     */
    public void setFollowCallback(SuccessFollowCallback callback){
        mFollowCallback=callback;
    }

    public void follow() {
        if (mIsFollowing) {
            mIsFollowing = false;
            AccountManager.getUserId();
            // When the target is the signed-in user, no request is made and a toast is shown. A
            // null target id skips this check and is posted.
            if (FOLLOW_USER_ID != null && FOLLOW_USER_ID.equals(AccountManager.getUserId())) {
                ToastUtil.showShortToast("你的美，请让别人来关注。");
                // The guard is cleared so a later tap on this instance still works.
                mIsFollowing = true;
            } else {
                RestClient.builder()
                        .url("api/moments/follow")
                        .params("session_id", AccountManager.getSessionId())
                        .params("follow_user_id", FOLLOW_USER_ID)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                mIsFollowing = true;
                                isFollow = !isFollow;
                                // The payload is "userId,flag", for example "123,true", carrying
                                // the new state after inversion.
                                final String msg = String.format("%s,%s", FOLLOW_USER_ID, isFollow);
                                RxBus.get().post("dynamic_follow_success", msg);
                                RxBus.get().post("change_user_info_success", "");

                                // The callback is optional. Without one, the RxBus events are the
                                // only notice of the change.
                                if (mFollowCallback != null) {
                                    mFollowCallback.success(isFollow);
                                }
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                // Without clearing the guard, this instance would refuse every
                                // later follow().
                                mIsFollowing = true;
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                // The guard is cleared before the error is passed to
                                // LoginUntil.Logoff.
                                mIsFollowing = true;
                                LoginUntil.Logoff(CONTEXT, code, msg);
                            }
                        })
                        .build()
                        .post();
            }
        }
    }

    public interface SuccessFollowCallback {
        void success(boolean isFollow);
    }

}
