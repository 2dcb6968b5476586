/*
 * Collects free-text feedback, caps it at 100 characters with a live counter, and submits it once
 * the trimmed text has at least 10 characters. onCreate binds views, attaches the text watcher and
 * wires clicks. The title bar's right-hand text serves as the submit button. A successful post
 * shows a toast and closes the screen after 500 ms, while error codes go to LoginUntil.Logoff.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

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
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

//意见反馈
public class UserFeedBackActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvSubmit;
    private EditText mEtInput;
    private AppCompatTextView mTvWordCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.delegate_user_feedback);
        // findView must run before initView and initListener, which use the fields it assigns.
        findView();
        initView();
        initListener();
    }

    private void findView() {
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_complete_title_iv_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_title);
        mTvSubmit = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_right);
        mEtInput = (EditText) findViewById(R.id.delegate_user_feedback_et_input);
        mTvWordCount = (AppCompatTextView) findViewById(R.id.delegate_user_feedback_tv_word_count);
    }

    private void initView() {
        mEtInput.addTextChangedListener(mTextWatcher);
        mTvTitle.setText("意见反馈");
        mTvSubmit.setText("提交");
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delegate_complete_title_iv_back){
            finish();
        }else if (id == R.id.delegate_complete_title_tv_right){
            submitUserFeedBack();
        }
    }

    private void submitUserFeedBack(){
        // The length rule applies to the trimmed text, so "  abc  " counts as 3 and is rejected.
        // The trimmed text is also what gets sent.
        String trim = mEtInput.getText().toString().trim();
        if (trim.length() < 10){
            ToastUtil.showShortToast(getString(R.string.input_ten_characters));
        }else {
            // Posts the content with type 0 and an empty image_urls value.
            RestClient.builder()
                    .url("api/common/feedback")
                    .loader(this)
                    .params("session_id",AccountManager.getSessionId())
                    .params("type",0)
                    .params("content",trim)
                    .params("image_urls","")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The toast and finish are queued on the view and run 500 ms after the
                            // success callback.
                            mTvSubmit.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShortToast(getString(R.string.submit_success));
                                    finish();
                                }
                            },500);
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LoginUntil.Logoff(UserFeedBackActivity.this,code,msg);
                        }
                    })
                    .build()
                    .post();
        }
    }


    /**
     * Updates the counter after each edit and removes input that pushes the length past 100.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the CharSequence reference so afterTextChanged can read its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor range is read before any deletion. For a plain typing cursor, start
            // equals end.
            editStart = mEtInput.getSelectionStart();
            editEnd = mEtInput.getSelectionEnd();
            // Shows the current length over 100, e.g. "37/100".
            mTvWordCount.setText(String.format("%s/100",temp.length()));
            // Example: typing a 101st character at the end makes editStart 101. The text from 100
            // to editEnd is then deleted, which is the character just typed, and setText writes
            // the shorter text back. That call fires this watcher again, and setSelection is then
            // given the saved start.
            if (temp.length() > 100) {
                ToastUtil.showShortToast(getString(R.string.characters_outnumber));
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtInput.setText(s);
                mEtInput.setSelection(tempSelection);
            }
        }
    };
}
