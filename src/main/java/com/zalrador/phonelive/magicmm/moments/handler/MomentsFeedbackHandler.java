/*
 * Wires a report dialog for one moment. It fills the dialog with a report title, a hint and four
 * reason choices, listens to the submit button, and posts the chosen content with the moment id
 * and session to the feedback endpoint. Instances are built through create and displayed with
 * show. Every finished request, whether it succeeds, fails or gets an error reply, shows a toast
 * and closes the dialog.
 */
package com.zalrador.phonelive.magicmm.moments.handler;

import android.text.TextUtils;
import android.view.View;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.ui.dialog.FeedbackDialog;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class MomentsFeedbackHandler implements View.OnClickListener {
    private FeedbackDialog mFeedbackDialog;
    private String mMomentsId;
    private String mSessionId;

    private MomentsFeedbackHandler(FeedbackDialog feedbackDialog, String momentsId) {
        mFeedbackDialog = feedbackDialog;
        mMomentsId = momentsId;
        // The session id is captured once here, so this instance does not see a later change of
        // session.
        mSessionId = AccountManager.getSessionId();
        // Filling the dialog and attaching the submit listener run 200 ms later on the app-wide
        // handler, so a submit tap inside that window does not reach onClick.
        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                initListener();
            }
        }, 200);
    }

    private void initListener() {
        mFeedbackDialog.getTvSubmit().setOnClickListener(this);
    }

    private void initData() {
        // The first two strings are the report title and the hint line, and the remaining four are
        // the selectable report reasons.
        mFeedbackDialog.setShowTipContent("举报", "如实举报，以确保举报能够被处理", "垃圾广告",
                "淫秽色情", "以前看过", "抄袭我的");
    }

    public static MomentsFeedbackHandler create(FeedbackDialog feedbackDialog, String momentsId) {
        return new MomentsFeedbackHandler(feedbackDialog, momentsId);
    }

    public void show() {
        mFeedbackDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_feedback_tv_submit) {
            feedback();
        }
    }


    private void feedback() {
        String content = mFeedbackDialog.getContent();
        // An empty content means nothing was chosen. A toast asks for a choice, no request is
        // sent, and the dialog stays open.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请选择反馈内容");
            return;
        }

        RestClient
                .builder()
                .url("api/moments/feedback")
                .params("session_id", mSessionId)
                .params("moments_id", mMomentsId)
                .params("content", content)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShortToast("举报成功。");
                        cancel();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtil.showShortToast("举报失败。");
                        cancel();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShortToast("举报失败。");
                        // An error reply also hands the code and message, with the dialog's
                        // context, to the logoff helper before the dialog closes.
                        LoginUntil.Logoff(mFeedbackDialog.getContext(), code, msg);
                        cancel();
                    }
                })
                .build()
                .post();
    }

    private void cancel() {
        if (mFeedbackDialog != null) {
            mFeedbackDialog.cancel();
        }
    }
}
