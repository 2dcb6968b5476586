/*
 * Bottom share panel that exposes its share icons and cancel text through getters. It attaches no
 * click handling itself, so the caller wires each target, including closing on cancel. After
 * inflating dialog_share it hides the text-button group and shows the icon group. The views are
 * looked up in onCreate, which runs on the first show(), so every getter returns null before then.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;

/**
 * info：分享的对话框
 */
public class ShareDialog extends AppCompatDialog {
    private AppCompatImageView mIvWx;
    private AppCompatImageView mIvMoments;
    private AppCompatImageView mIvQq;
    private AppCompatImageView mIvQqZone;
    private AppCompatImageView mIvWb;
    private AppCompatImageView mIvFeedback;
    private AppCompatTextView mTvCancel;

    public ShareDialog(Context context) {
        super(context, R.style.payDialog);
        DialogInitWindowUtil.initDialogGravityBottom(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // dialog_share also holds the program's text buttons: this dialog shows its icons instead.
        ((View) findViewById(R.id.tv_share_wx).getParent()).setVisibility(View.GONE);
        ((View) findViewById(R.id.dialog_share_iv_wx).getParent()).setVisibility(View.VISIBLE);
        // Each icon is looked up by id within the visible group; the caller attaches listeners to
        // these after show().
        mIvWx = (AppCompatImageView) findViewById(R.id.dialog_share_iv_wx);
        mIvMoments = (AppCompatImageView) findViewById(R.id.dialog_share_iv_moments);
        mIvQq = (AppCompatImageView) findViewById(R.id.dialog_share_iv_qq);
        mIvQqZone = (AppCompatImageView) findViewById(R.id.dialog_share_iv_qq_zone);
        mIvWb = (AppCompatImageView) findViewById(R.id.dialog_share_iv_wb);
        mIvFeedback = (AppCompatImageView) findViewById(R.id.dialog_share_iv_feedback);
        mTvCancel = (AppCompatTextView) findViewById(R.id.dialog_share_tv_cancel);
    }

    public AppCompatImageView getIvWx() {
        return mIvWx;
    }

    public AppCompatImageView getIvMoments() {
        return mIvMoments;
    }

    public AppCompatImageView getIvQq() {
        return mIvQq;
    }

    public AppCompatImageView getIvQqZone() {
        return mIvQqZone;
    }

    public AppCompatImageView getIvWb() {
        return mIvWb;
    }

    public AppCompatImageView getIvFeedback() {
        return mIvFeedback;
    }

    /**
     * Cancel does not close the dialog by itself; a caller that wants this must set a listener
     * that calls dismiss or cancel.
     */
    public AppCompatTextView getTvCancel() {
        return mTvCancel;
    }
}
