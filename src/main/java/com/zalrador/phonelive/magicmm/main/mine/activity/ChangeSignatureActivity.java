/*
 * Edits the user's signature with a live character counter capped at 20 and saves it to the
 * profile. The signature extra prefills the field and counter before mTextWatcher is attached, so
 * the prefill is not checked against the limit. The watcher updates the counter on every edit and
 * deletes text once the length exceeds 20. Save posts the trimmed text without a length check of
 * its own. On success it returns the text under the signature key with RESULT_CODE.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

/**
 * 修改个性签名
 */

public class ChangeSignatureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The caller receives this result code (13) through setResult after a successful save.
     */
    public static final int RESULT_CODE = 13;

    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvSave;
    private AppCompatTextView mTvWordNumber;
    private EditText mEtInput;
    /**
     * This is null when the caller passes no signature extra. In that case the counter keeps its
     * layout text until the first edit.
     */
    private String mSignature;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.delegate_change_signature);
        mSignature = getIntent().getStringExtra("signature");
        findView();
        initView();
        initListener();
    }



    private void findView() {
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_complete_title_iv_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_title);
        mTvSave = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_right);
        mTvWordNumber = (AppCompatTextView) findViewById(R.id.delegate_signature_tv_word_number);
        mEtInput = (EditText) findViewById(R.id.delegate_signature_et);
    }



    private void initView() {
        mTvTitle.setText("修改个性签名");
        mTvSave.setText("保存");
        if (mSignature != null) {
            mEtInput.setText(mSignature);
            mEtInput.setSelection(mSignature.length());
            // For example, a 12-character signature shows 12/20.
            mTvWordNumber.setText(String.format("%s/20", mSignature.length()));
        }
        // The watcher is attached after the setText above, so the prefill does not run through it.
        // mTextWatcher is already set here because field initializers run before onCreate.
        mEtInput.addTextChangedListener(mTextWatcher);
    }


    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_complete_title_iv_back:
                finish();
                break;
            case R.id.delegate_complete_title_tv_right:

                // There is no length check here, so the watcher is the only limit. Trimming can
                // make the sent text shorter than the counter showed, and an empty result is still
                // sent.
                final String signature = mEtInput.getText().toString().trim();
                // Only signature carries the edit. The other profile fields go out as empty
                // strings and gender as -1.
                RestClient.builder()
                        .url("api/person/user/update")
                        .loader(this)
                        .params("session_id", AccountManager.getSessionId())
                        .params("nick_name", "")
                        .params("gender", -1)
                        .params("signature", signature)
                        .params("profession", "")
                        .params("label", "")
                        .params("birthday", "")
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                ToastUtil.showShortToast(getString(R.string.modified_success));
                                Intent intent = new Intent();
                                intent.putExtra("signature", signature);
                                // The text goes back under the same signature key the caller used
                                // for input.
                                setResult(RESULT_CODE, intent);
                                finish();
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                // The server message is toasted only when Logoff returns false for
                                // this code.
                                if (!LoginUntil.Logoff(ChangeSignatureActivity.this, code, msg)) {
                                    ToastUtil.showShortToast(msg);
                                }
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                // The generic failure text is shown, and the screen stays open so
                                // the user can retry.
                                ToastUtil.showShortToast(getString(R.string.modified_failure));
                            }
                        })
                        .build()
                        .post();
                break;
            default:
                break;
        }
    }



    /**
     * The watcher reads mEtInput and mTvWordNumber, so it can only work after findView has run.
     * initView attaches it after that point.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // This keeps a reference to the sequence handed in here. afterTextChanged reads its
            // length for both the counter and the limit check.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor is read before any deletion. With no selection, start and end are equal.
            editStart = mEtInput.getSelectionStart();
            editEnd = mEtInput.getSelectionEnd();
            mTvWordNumber.setText(String.format("%s/20", temp.length()));

            // Over the 20-character limit: drop the character before the cursor
            if (temp.length() > 20) {
                ToastUtil.showShortToast(getString(R.string.characters_outnumber));
                // For example, with the cursor at 21 after typing, delete(20, 21) removes the one
                // character just typed. With a selection, the range from one before its start up
                // to its end is removed.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // setText fires this watcher again, which refreshes the counter from the shortened
                // text.
                mEtInput.setText(s);
                mEtInput.setSelection(tempSelection);
            }
        }
    };
}
