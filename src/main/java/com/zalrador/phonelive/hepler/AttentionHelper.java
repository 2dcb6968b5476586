/*
 * Follows or unfollows another user through the user API and then reflects the outcome in the app.
 * On success it updates the other user's attention flag, shows a toast, restyles the given button
 * and posts an AttentionEvent on the default EventBus so other screens can sync; on failure it
 * shows a toast and forwards the error message. An optional callback is told of both outcomes.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;

public class AttentionHelper {

    private Context mContext;
    private UserInfoPresenter presenter;
    private UserBean userBean;

    /**
     * Implemented by callers of deleteAttention who want the updated user back on success.
     */
    public interface deleteCallBack<T> extends AttentionCallBack {
        void onDeleteCallBack(T bean);
    }

    /**
     * Implemented by callers of addAttention who want the updated user back on success.
     */
    public interface addCallBack<T> extends AttentionCallBack {
        void onAddCallBack(T bean);
    }

    /**
     * Base type carrying only the error hook, so one callback type can serve both failure paths.
     */
    public interface AttentionCallBack {
        void onError(String string);
    }

    public AttentionHelper(Context context) {
        mContext = context;
        // The presenter is used only for its user API here.
        presenter = new UserInfoPresenter(mContext, null);
    }


    /**
     * Convenience form with no callback.
     */
    public void addAttention(final TextView textView, final UserBean otherbean) {
        addAttention(textView, otherbean, null);
    }

    public void deleteAttention(final TextView textView, final UserBean otherBean) {
        deleteAttention(textView, otherBean, null);
    }


    /**
     * When nobody is logged in this opens the login screen and sends no request; otherwise it
     * follows otherbean on behalf of the current user, or of a blank UserBean if the application
     * holds none.
     */
    public void addAttention(final TextView textView, final UserBean otherbean, final AttentionCallBack callBack) {
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(mContext);
        } else {
            if (MsXsApplication.getInstance().getUserBean() != null) {
                userBean = MsXsApplication.getInstance().getUserBean();
            } else {
                userBean = new UserBean();
            }
            presenter.getUserApi().addAttention(userBean.getUserId(), otherbean.getUserId()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showshort(mContext, "关注失败");
                    if (callBack != null) {
                        callBack.onError(e.getMessage());
                    }
                }

                @Override
                public void onNext(String s) {
                    // Attention 1 marks the other user as followed; the event below carries type 1
                    // and that user's id.
                    otherbean.setAttention(1);
                    ToastUtils.showshort(mContext, "关注成功");
                    textView.setBackgroundResource(R.drawable.selector_btn_gray);
                    textView.setText("取消关注");
                    AttentionEvent event = new AttentionEvent(true);
                    event.setType(1);
                    event.setUserId(otherbean.getUserId());
                    EventBus.getDefault().post(event);
                    // The callback is cast to addCallBack here, so any non-null callback passed to
                    // this method must implement addCallBack or success throws a
                    // ClassCastException.
                    if (callBack != null) {
                        ((addCallBack) callBack).onAddCallBack(otherbean);
                    }
                }
            });
        }
    }

    /**
     * Mirrors addAttention: it unfollows otherBean, marks its attention 0, restores the black
     * button and follow label, and posts an AttentionEvent of type 0.
     */
    public void deleteAttention(final TextView textView, final UserBean otherBean, final AttentionCallBack callBack) {
        if (MsXsApplication.getInstance().getUserBean() != null) {
            userBean = MsXsApplication.getInstance().getUserBean();
        } else {
            userBean = new UserBean();
        }
        presenter.getUserApi().deleteAttention(userBean.getUserId(), otherBean.getUserId()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showshort(mContext, "取消关注失败");
                if (callBack != null) {
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onNext(String s) {
                otherBean.setAttention(0);
                ToastUtils.showshort(mContext, "取消关注成功");
                textView.setBackgroundResource(R.drawable.selector_btn_black);
                textView.setText("关\t\t注");
                AttentionEvent event = new AttentionEvent(true);
                event.setType(0);
                event.setUserId(otherBean.getUserId());
                EventBus.getDefault().post(event);
                // The callback must implement deleteCallBack, because it is cast before use.
                if (callBack != null) {
                    ((deleteCallBack) callBack).onDeleteCallBack(otherBean);
                }
            }
        });
    }

}
