/*
 * Final step of password recovery: takes the account and verification code passed from
 * UserForgetPwdCodeActivity and lets the user set a new password. A text watcher enables submit
 * only while the field has text, and a checkbox switches between plain and asterisk display. On
 * submit the input is validated and then sent to UserInfoPresenter.forgetPwd with the account and
 * code. The presenter answers through onSuccess, which toasts and closes the screen, or through
 * onFailed and onErrorEvent, which toast the message.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.hepler.AsteriskPasswordTransformationMethod;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.widget.LineEditText;

import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.VerifyUtils;

public class UserForgetPwdActivity extends BaseActivity implements UserInfoPresenter.CreateView {


    private LineEditText mEtPasswd;
    private CheckBox mCbPwd;
    private TextView mBtnSubmit;
    private String userName;
    private UserInfoPresenter presenter;
    private String code;

    /**
     * The extra keys "userName" and "code" must match those read in initViews.
     */
    public static void launch(Context context, String account, String code) {
        Intent mIntent = new Intent(context, UserForgetPwdActivity.class);
        mIntent.putExtra("userName", account);
        mIntent.putExtra("code", code);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("忘记密码");
        initViews();
        initOnClickListener();

    }

    public void initViews() {
        mEtPasswd = (LineEditText) findViewById(R.id.et_passwd);
        mCbPwd = (CheckBox) findViewById(R.id.cb_pwd);
        mBtnSubmit = (TextView) findViewById(R.id.btn_submit);
        presenter = new UserInfoPresenter(getActivity(), this);
        // Submit starts disabled because the password field is empty.
        setBtnStatus(false);
        // Masks the password by default, matching the unchecked state of the show-password
        // checkbox.
        mEtPasswd.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
        userName = getIntent().getStringExtra("userName");
        code = getIntent().getStringExtra("code");
    }


    private void initOnClickListener() {
        mEtPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text size is 14 while empty and 16 once there is input. The button follows the
                // same empty check, so clearing the field disables submit again.
                mEtPasswd.setTextSize(14f);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    mEtPasswd.setTextSize(14f);
                    setBtnStatus(false);
                } else {
                    mEtPasswd.setTextSize(16f);
                    setBtnStatus(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCbPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password in plain text; unchecked returns to asterisks.
                if (b) {
                    mEtPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPasswd.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
                }
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps, so one press sends one request.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    submit();
                }
            }
        });
    }


    /**
     * Returns false on the first failing rule and shows its tip. The rules are: empty, shorter
     * than 6 characters, or VerifyUtils.isSpace returning false. For example, "abc12" is rejected
     * as too short.
     */
    private boolean verifyInputPassWord() {
        boolean right = true;
        String pass = mEtPasswd.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_empty));
            right = false;
        } else if (pass.length() < 6) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_small));
            right = false;
        } else if (!VerifyUtils.isSpace(pass)) {
            getActivity().showErrorTip("不能输入空格和 ' ");
            right = false;
        }
        return right;
    }

    private void submit() {
        if (verifyInputPassWord()) {
            String passwrod = mEtPasswd.getText().toString();
            // The progress dialog is dismissed in onFailed, while onSuccess finishes the activity
            // instead.
            showProgressDialog("密码设置中。。。");
            presenter.forgetPwd(userName, code, passwrod);
        }
    }

    /**
     * Called with false from initViews and with the empty check from the text watcher, so the
     * button's enabled state always tracks whether a password was typed.
     */
    private void setBtnStatus(boolean isEnable) {
        if (isEnable) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }


    @Override
    public void onErrorEvent(String error) {
        // Only shows the message; unlike onFailed, it leaves the progress dialog as it is.
        ToastUtils.showshort(getActivity(), error);
    }

    @Override
    public void onErrorEvent(int errorCode, String errorMessage) {
    }

    @Override
    public void onFailed(String error) {
        ToastUtils.showshort(getActivity(), error);
        dismissProgressDialog();
    }

    @Override
    public void onGetCodeSuccess(String msg) {
    }

    @Override
    public void onSuccess() {
        // Closing here returns to whatever screen is below, since the code screen finished itself
        // when it launched this one.
        ToastUtils.showshort(getActivity(), "修改密码成功");
        finish();
    }
}
