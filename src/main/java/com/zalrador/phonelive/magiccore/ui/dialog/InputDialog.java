/*
 * Comment input box: a dialog with a text field and a send icon, where tapping the icon passes the
 * trimmed text to the ISendClickListener the caller registered. The views are looked up in
 * onCreate, which runs on the first show(), so setEtHintText has an effect only after that.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.DialogInitWindowUtil;

/**
 * info：评论输入框
 */
public class InputDialog extends Dialog implements View.OnClickListener {
    private AppCompatEditText mEditText;
    private AppCompatImageView mImageView;
    private ISendClickListener mListener;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.inputDialog);
        DialogInitWindowUtil.initDialogGravityBottom(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_input);
        initView();

        initListener();
    }

    /**
     * 实例化
     */
    private void initView() {
        mEditText = (AppCompatEditText) findViewById(R.id.delegate_input_et_input);
        mImageView = (AppCompatImageView) findViewById(R.id.delegate_input_iv_send);
    }

    private void initListener() {
        mImageView.setOnClickListener(this);
    }

    /**
     * 设置编辑框提示信息
     */
    public void setEtHintText(String msg) {
        // Before the dialog is first shown the field is still null, so the hint is silently
        // dropped; call this after show().
        if (mEditText != null) {
            mEditText.setHint(msg);
        }
    }

    /**
     * 发送按钮点击
     */
    public interface ISendClickListener {
        void onClickSend(String content);
    }

    /**
     * 设置发送按钮点击接口
     */
    public void setISendClickListener(ISendClickListener sendClickListener) {
        mListener = sendClickListener;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.delegate_input_iv_send) {

        }

        // Only the send icon has this listener, so each call comes from a send tap. The text is
        // trimmed and may be empty, and with no registered listener the tap does nothing.
        if (mListener != null) {
            mListener.onClickSend(mEditText.getText().toString().trim());
        }
    }
}
