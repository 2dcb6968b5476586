/*
 * Lets the user edit their nickname and reports the saved value back to the screen that started
 * this one. The current name arrives in the nick_name extra and prefills the field. Save trims the
 * input, rejects anything over 10 characters locally, and otherwise posts a profile update. Only a
 * successful response sets RESULT_CODE with the new name and closes the screen; errors and
 * failures leave it open.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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
 * 修改昵称
 */

public class ChangeNickNameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This value is returned through setResult on success instead of RESULT_OK. The starting
     * activity has to compare against it, and it differs from the 13 and 14 used by the signature
     * and profession screens.
     */
    public static final int RESULT_CODE = 12;


    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvSave;
    private EditText mEtInput;
    /**
     * This is the nickname passed in by the caller. It is null when the extra is absent, and then
     * the field starts empty.
     */
    private String mNickName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.delegate_nick_name);
        // It is read before initView, because initView prefills the field from it.
        mNickName = getIntent().getStringExtra("nick_name");
        findView();
        initView();
        initListener();

    }



    private void findView(){
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_nick_name_iv_left_back);
        mTvSave = (AppCompatTextView) findViewById(R.id.delegate_nick_name_tv_save);
        mEtInput = (EditText) findViewById(R.id.delegate_nick_name_et);
    }



    private void initView() {
        if (mNickName != null) {
            mEtInput.setText(mNickName);
            // This puts the cursor after the last character, for example at index 5 for a
            // five-character name.
            mEtInput.setSelection(mNickName.length());
        }
    }



    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_nick_name_iv_left_back:
                finish();
                break;
            case R.id.delegate_nick_name_tv_save:
                // The variable is final so the callbacks below can capture it. Trimming happens
                // before the length check, so "  Magic  " counts as 5. An empty string passes the
                // check and is sent.
                final String name = mEtInput.getText().toString().trim();
                // For example, an 11-character name shows the most-ten-characters toast and sends
                // nothing, while exactly 10 characters are accepted.
                if (name.length() > 10) {
                    ToastUtil.showShortToast(getString(R.string.most_ten_characters));
                }else {
                    // Only nick_name carries the edit. The other profile fields go out as empty
                    // strings and gender as -1, the same shape the signature and profession
                    // screens send with their own field filled.
                    RestClient.builder()
                            .url("api/person/user/update")
                            .loader(this)
                            .params("session_id", AccountManager.getSessionId())
                            .params("nick_name", name)
                            .params("gender", -1)
                            .params("signature", "")
                            .params("profession", "")
                            .params("label", "")
                            .params("birthday", "")
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(String response) {

                                    ToastUtil.showShortToast(getString(R.string.modified_success));
                                    Intent intent = new Intent();
                                    intent.putExtra("nick_name", name);
                                    // The new name goes back under the same nick_name key the
                                    // caller used for input.
                                    setResult(RESULT_CODE, intent);
                                    finish();
                                }
                            })
                            .error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    // Logoff handles the code first. The server message is toasted
                                    // only when it returns false.
                                    if (!LoginUntil.Logoff(ChangeNickNameActivity.this, code, msg)){
                                        ToastUtil.showShortToast(msg);
                                    }

                                }
                            })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    // The failure path is separate from onError. It shows the
                                    // generic modification-failure text with no server message.
                                    ToastUtil.showShortToast(getString(R.string.modified_failure));
                                }
                            })
                            .build()
                            .post();
                }

                break;
            default:
                break;
        }
    }
}
