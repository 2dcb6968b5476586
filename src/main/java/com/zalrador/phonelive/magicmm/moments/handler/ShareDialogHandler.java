/*
 * Drives a share sheet for one moment. Each platform icon shares the same title, link, text and
 * image through the matching WeChat, QQ or Weibo helper, records the moment id and current session
 * in a shared holder, and closes the sheet. The feedback icon opens a report dialog for the
 * moment, and the cancel text only closes the sheet. Instances are built with create and displayed
 * with show.
 */
package com.zalrador.phonelive.magicmm.moments.handler;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.ui.dialog.FeedbackDialog;
import com.zalrador.phonelive.magiccore.ui.dialog.ShareDialog;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.ShareParamsHolder;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WBLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WXLoginAndShareUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class ShareDialogHandler implements View.OnClickListener {
    private ShareDialog mShareDialog;
    private Context mContext;
    /**
     * This share payload is passed unchanged to every platform helper.
     */
    private String mTitle, mTargetUrl, mContent, mImageUrl;
    private String mMomentsId; //动态id
    private WBLoginAndShareUtil mWbLoginAndShareUtil;
    private QQLoginAndShareUtil mQqLoginAndShareUtil;

    private ShareDialogHandler(Context context, ShareDialog shareDialog, String title,
                               String targetUrl, String content, String imageUrl, String momentsId) {
        mContext = context;
        mShareDialog = shareDialog;
        mTitle = title;
        mTargetUrl = targetUrl;
        mContent = content;
        mImageUrl = imageUrl;
        mMomentsId = momentsId;
        // Click listeners are attached 200 ms after construction through the app handler, so taps
        // inside that window are not handled here.
        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initListener();
            }
        }, 200);

        // The context must be an AppCompatActivity or these casts throw ClassCastException. The
        // Weibo and QQ helpers are built once here, while a WeChat helper is created on each
        // click.
        mWbLoginAndShareUtil = WBLoginAndShareUtil.create((AppCompatActivity) mContext);
        mQqLoginAndShareUtil = QQLoginAndShareUtil.create((AppCompatActivity) mContext);
    }

    public static ShareDialogHandler create(Context context, ShareDialog shareDialog,
                                            String title, String targetUrl,
                                            String content, String imageUrl, String momentsId) {
        return new ShareDialogHandler(context, shareDialog, title, targetUrl, content, imageUrl, momentsId);
    }

    private void initListener() {
        mShareDialog.getIvQq().setOnClickListener(this);
        mShareDialog.getIvQqZone().setOnClickListener(this);
        mShareDialog.getIvWx().setOnClickListener(this);
        mShareDialog.getIvMoments().setOnClickListener(this);
        mShareDialog.getIvWb().setOnClickListener(this);
        mShareDialog.getTvCancel().setOnClickListener(this);
        mShareDialog.getIvFeedback().setOnClickListener(this);
    }

    public void show() {
        // show and cancel do nothing when no dialog was given.
        if (mShareDialog != null) {
            mShareDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_share_iv_wx) {
            // The final flag is false for the chat icon and true for the moments icon, and that
            // flag is the only difference between the two branches.
            WXLoginAndShareUtil.create(mContext)
                    .wxShare(mTitle, mTargetUrl, mContent, mImageUrl, false);
            // Stores the moment id, and the session id read at this moment, in the singleton
            // holder after the share starts; every platform branch does the same.
            ShareParamsHolder
                    .getInstance()
                    .setMomentsId(mMomentsId)
                    .setSessionId(AccountManager.getSessionId());
            cancel();
        } else if (id == R.id.dialog_share_iv_moments) {
            WXLoginAndShareUtil.create(mContext)
                    .wxShare(mTitle, mTargetUrl, mContent, mImageUrl, true);
            ShareParamsHolder
                    .getInstance()
                    .setMomentsId(mMomentsId)
                    .setSessionId(AccountManager.getSessionId());
            cancel();
        } else if (id == R.id.dialog_share_iv_qq) {
            mQqLoginAndShareUtil.qqShare(mTitle, mTargetUrl, mContent, mImageUrl);
            ShareParamsHolder
                    .getInstance()
                    .setMomentsId(mMomentsId)
                    .setSessionId(AccountManager.getSessionId());
            cancel();
        } else if (id == R.id.dialog_share_iv_qq_zone) {
            mQqLoginAndShareUtil.qqZoneShare(mTitle, mTargetUrl, mContent, mImageUrl);
            ShareParamsHolder
                    .getInstance()
                    .setMomentsId(mMomentsId)
                    .setSessionId(AccountManager.getSessionId());
            cancel();
        } else if (id == R.id.dialog_share_iv_wb) {
            // The Weibo helper takes the content before the target URL, in a different order from
            // the QQ calls.
            mWbLoginAndShareUtil.wbShare(mTitle, mContent, mTargetUrl, mImageUrl);
            ShareParamsHolder
                    .getInstance()
                    .setMomentsId(mMomentsId)
                    .setSessionId(AccountManager.getSessionId());
            cancel();
        } else if (id == R.id.dialog_share_tv_cancel) {
            cancel();
        } else if (id == R.id.dialog_share_iv_feedback) {
            //弹出举报对话框
            MomentsFeedbackHandler
                    .create(new FeedbackDialog(mContext), mMomentsId)
                    .show();
            // The share sheet closes right after the report dialog is created and shown, so only
            // the report dialog stays up.
            cancel();
        }
    }

    private void cancel() {
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }
}
