/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * and submits number and code through UserInfoPresenter.getFindPwd. On success the pair goes to
 * UserForgetPwdActivity and this screen closes. A Handler runs a once-per-second countdown on the
 * get-code button, started by onGetCodeSuccess and reset by initCodeView, and mCanGetCode blocks a
 * second request while it runs. Text watchers enable the get-code button only for a valid mobile
 * number and enable submit only while a code is typed. The verification methods show a tip for the
 * first failing field.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.VerifyUtils;

public class UserForgetPwdCodeActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener, UserInfoPresenter.CreateView {

    private EditText mAccountET, mGetCodeET;
    private View mSubmitBtn;
    private UserInfoPresenter presenter;
    private TextView mGetCodeTV;
    /**
     * Seconds left in the countdown, reset to 60 each time a code is sent.
     */
    private int mCodeTime = 60;
    /**
     * False from a successful send until initCodeView runs, so getCode cannot request again during
     * the countdown.
     */
    private boolean mCanGetCode = true;
    private String account, code;
    private Handler mHandler = new Handler();
    /**
     * Each run decrements the counter, shows the remaining seconds and reschedules itself one
     * second later. Starting from 60 the button shows 59, 58, down to 0. The run after 0 restores
     * the button through initCodeView, about 61 seconds in all.
     */
    private Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            if (mCodeTime != 0) {
                --mCodeTime;
                String sendhint = getResources().getString(R.string.account_label_time_code);
                mGetCodeTV.setText(String.format(sendhint, mCodeTime));
                mHandler.postDelayed(mTimeRun, 1000);
            } else {
                initCodeView();
            }
        }
    };

    public static void launch(Context context) {
        Intent mIntent = new Intent(context, UserForgetPwdCodeActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgetpwd_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while that call runs.
        isShowLoadView = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so the runnable does not keep posting and touching views after the
        // activity is destroyed.
        mHandler.removeCallbacks(mTimeRun);
        super.onDestroy();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initView();
    }


    protected void initView() {
        setBarTitle("找回密码");
        mAccountET = (EditText) findViewById(R.id.et_account);
        mGetCodeET = (EditText) findViewById(R.id.et_code);
        mSubmitBtn = findViewById(R.id.btn_submit);
        mGetCodeTV = (TextView) findViewById(R.id.tv_code);

        mAccountET.setOnFocusChangeListener(this);
        mGetCodeET.setOnFocusChangeListener(this);
        mSubmitBtn.setOnClickListener(this);
        mGetCodeTV.setOnClickListener(this);
        presenter = new UserInfoPresenter(getActivity(), this);
        setListener();
        // Submit starts disabled until the code field has text.
        setLoginStatus(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                submit();
            }
        } else if (view.getId() == R.id.tv_code) {
            // Switches to the pressed background before the request; initCodeView restores the
            // normal selector.
            mGetCodeTV.setBackgroundResource(R.mipmap.ic_btn_code_p);
            getCode();
        }
    }

    private void setLoginStatus(boolean isEnable) {
        if (isEnable) {
            mSubmitBtn.setEnabled(true);
        } else {
            mSubmitBtn.setEnabled(false);
        }
    }


    private void setListener() {
        mAccountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mAccountET.setTextSize(14f);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String telnum = editable.toString();

                if (TextUtils.isEmpty(telnum)) {
                    mAccountET.setTextSize(14f);
                } else {
                    mAccountET.setTextSize(19f);
                }
                // Typing can re-enable the button during a countdown, but mCanGetCode still blocks
                // the request in getCode.
                if (VerifyUtils.isMobileNo(telnum)) {
                    mGetCodeTV.setEnabled(true);
                } else {
                    mGetCodeTV.setEnabled(false);
                }

            }
        });

        mGetCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mGetCodeET.setTextSize(14f);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                // Any non-empty code enables submit, and verifyInput still checks the phone number
                // when it is pressed.
                if (TextUtils.isEmpty(code)) {
                    mGetCodeET.setTextSize(14f);
                    setLoginStatus(false);
                } else {
                    mGetCodeET.setTextSize(19f);
                    setLoginStatus(true);
                }
            }
        });
    }

    private void submit() {
        if (verifyInput()) {
            // Kept in fields because onSuccess passes them on to the password screen.
            account = mAccountET.getText().toString();
            code = mGetCodeET.getText().toString();
            presenter.getFindPwd(account, code);
        }
    }

    private boolean verifyInput() {
        // Short-circuits, so a bad number shows only the mobile tip and the code is not checked.
        return verifyInputMobile() && verifyInputCode();
    }

    private void getCode() {
        if (verifyInputMobile() && mCanGetCode) {
            String phoneNumber = mAccountET.getText().toString();
            if (!"".equals(phoneNumber)) {
                presenter.sendCode(phoneNumber, 3);
            }
        }
    }

    private void initCodeView() {
        // Cancels any pending tick before restoring the button text, background and enabled state,
        // so it can be called whether or not a countdown is running.
        mHandler.removeCallbacks(mTimeRun);
        mGetCodeTV.setText(getResources().getText(R.string.account_label_get_code));
        mGetCodeTV.setBackgroundResource(R.drawable.selector_btn_black);
        mGetCodeTV.setEnabled(true);
        mCanGetCode = true;
    }

    private boolean verifyInputMobile() {
        boolean right = true;
        String mobile = mAccountET.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_tel_empty));
            right = false;
        } else if (!VerifyUtils.isMobileNo(mobile)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_tel_error));
            right = false;
        }
        return right;
    }

    private boolean verifyInputCode() {
        boolean right = true;
        // Fails whenever the mobile check fails, so the code is only judged alongside a valid
        // number. This lets onFocusChange call it on its own.
        if (verifyInputMobile()) {
            String code = mGetCodeET.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showErrorTip(getActivity().getResources().getString(R.string.tip_verify_code_empty));
                right = false;
            }
        } else
            right = false;
        return right;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.et_account) {
            // The if bodies are empty; the checks run only for their side effect of showing a tip
            // when a field loses focus with bad input.
            if (!hasFocus && verifyInputMobile()) {

            }
        } else if (view.getId() == R.id.et_code) {
            if (!hasFocus && verifyInputCode()) {
            }
        }
    }

    @Override
    public void onFailed(String error) {
        ToastUtils.showshort(getActivity(), error);
        dismissProgressDialog();
    }

    @Override
    public void onGetCodeSuccess(String msg) {
        // Removing first keeps a single tick chain. The counter is reset here, before the first
        // tick fires a second later.
        mHandler.removeCallbacks(mTimeRun);
        mHandler.postDelayed(mTimeRun, 1000);
        mCanGetCode = false;
        mCodeTime = 60;
        mGetCodeTV.setEnabled(false);
    }

    @Override
    public void onSuccess() {
        UserForgetPwdActivity.launch(getActivity(), account, code);
        finish();
    }

    @Override
    public void onErrorEvent(String error) {
        ToastUtils.showshort(getActivity(), error);
        dismissProgressDialog();
        // A failed request also ends any countdown and lets the user ask for a code again.
        initCodeView();
    }

    @Override
    public void onErrorEvent(int errorCode, String errorMessage) {

    }
}
