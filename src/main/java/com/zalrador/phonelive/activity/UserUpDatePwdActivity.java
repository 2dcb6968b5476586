/*
 * Lets a logged-in user change their password by typing the old one, the new one and the new one
 * again. One shared watcher type enables the submit button only while all three fields hold text,
 * and one shared checkbox listener toggles each field between masked and plain. Submit validates
 * the fields, opens a progress dialog and asks the presenter to update the password. The
 * CreateView callbacks then close the dialog and either show the error or finish the screen.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.hepler.AsteriskPasswordTransformationMethod;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.widget.LineEditText;

import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.VerifyUtils;

/**
 * 修改密码界面
 */
public class UserUpDatePwdActivity extends BaseActivity implements UserInfoPresenter.CreateView {


    private TextView mBtnSubmit;
    private LineEditText mEtPasswdOld;
    private CheckBox mCbPwd;
    private LineEditText mEtPasswdNew;
    private CheckBox mCbPwdNew;
    private CheckBox mCbPwdNewAgain;
    private UserInfoPresenter presenter;
    private LineEditText mEtPasswdNewAgain;

    public static void launch(Context context) {
        // Without a login the login screen opens instead, so this screen is only reached while
        // logged in.
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, UserUpDatePwdActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_updatepwd;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("修改密码");
        initViews();
        initOnClick();
        // Created after the listeners are attached; none of them uses it until submit.
        presenter = new UserInfoPresenter(getActivity(), this);
    }

    public void initViews() {
        mEtPasswdOld = (LineEditText) findViewById(R.id.et_passwd_old);
        mCbPwd = (CheckBox) findViewById(R.id.cb_pwd);
        mEtPasswdNew = (LineEditText) findViewById(R.id.et_passwd_new);
        mCbPwdNew = (CheckBox) findViewById(R.id.cb_pwd_new);
        mEtPasswdNewAgain = (LineEditText) findViewById(R.id.et_passwd_new_again);
        mCbPwdNewAgain = (CheckBox) findViewById(R.id.cb_pwd_new_again);
        mBtnSubmit = (TextView) findViewById(R.id.btn_submit);
    }

    private void initOnClick() {
        mEtPasswdOld.addTextChangedListener(new CustomTextWater(mEtPasswdOld));
        mEtPasswdNew.addTextChangedListener(new CustomTextWater(mEtPasswdNew));
        mEtPasswdNewAgain.addTextChangedListener(new CustomTextWater(mEtPasswdNewAgain));

        // All three fields start masked; each checkbox below toggles only its own field.
        mEtPasswdOld.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
        mEtPasswdNew.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
        mEtPasswdNewAgain.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());

        mCbPwd.setOnCheckedChangeListener(new CustomOnCheckedChangeListener(mEtPasswdOld));
        mCbPwdNew.setOnCheckedChangeListener(new CustomOnCheckedChangeListener(mEtPasswdNew));
        mCbPwdNewAgain.setOnCheckedChangeListener(new CustomOnCheckedChangeListener(mEtPasswdNewAgain));
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated fast taps are ignored so that one tap sends one update request.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    submit();
                }

            }
        });
    }

    @Override
    public void onFailed(String msg) {
        dismissProgressDialog();
        ToastUtils.showshort(getActivity(), msg);
    }

    /**
     * This screen sends no code and reacts to neither error event, so these CreateView callbacks
     * are empty.
     */
    @Override
    public void onGetCodeSuccess(String code) {

    }

    @Override
    public void onSuccess() {
        dismissProgressDialog();
        ToastUtils.showshort(getActivity(), "修改成功");
        finish();
    }


    @Override
    public void onErrorEvent(String string) {
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }

    /**
     * Watches one field; its text is size 14 while empty and 16 otherwise. After every edit the
     * submit button is recomputed from all three fields, so it does not matter which field
     * changed.
     */
    private class CustomTextWater implements TextWatcher {
        private EditText mEdt;

        public CustomTextWater(EditText et) {
            mEdt = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            mEdt.setTextSize(14);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (TextUtils.isEmpty(charSequence)) {
                mEdt.setTextSize(14);
            } else {
                mEdt.setTextSize(16);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Example: old "abc123", new empty and confirmation "x" make verifyEmpty return true,
            // so the button stays disabled until the new field is filled.
            if (!verifyEmpty()) {
                setBtnStatus(true);
            } else {
                setBtnStatus(false);
            }
        }
    }

    /**
     * When checked, the bound field shows its text in plain form; when unchecked, the text is
     * masked with asterisks.
     */
    private class CustomOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private EditText mEdt;

        public CustomOnCheckedChangeListener(EditText cb) {
            mEdt = cb;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                mEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEdt.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
            }
        }
    }

    private void setBtnStatus(boolean isEnable) {
        if (isEnable) {
            mBtnSubmit.setEnabled(true);

        } else {
            mBtnSubmit.setEnabled(false);
        }

    }


    /**
     * Checks run in a fixed order, stop at the first failure and show one tip. All three fields
     * must be filled, the old and new passwords must each be at least 6 characters, the new one
     * must differ from the old one, the confirmation must equal the new one, and
     * VerifyUtils.isSpace must accept the new one. Example: old "abc123" with new "abc123" passes
     * the length checks but fails because it equals the old one.
     */
    private boolean verifyInputPassWord() {
        boolean isRight = true;
        String passwordOld = mEtPasswdOld.getText().toString();
        String passwordNew = mEtPasswdNew.getText().toString();
        String passwordNewAgain = mEtPasswdNewAgain.getText().toString();
        if (TextUtils.isEmpty(passwordOld)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_old_passwd_empty));
            isRight = false;
        } else if (TextUtils.isEmpty(passwordNew)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_new_passwd_empty));
            isRight = false;
        } else if (TextUtils.isEmpty(passwordNewAgain)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_renew_passwd_empty));
            isRight = false;
        } else if (passwordOld.length() < 6) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_small));
            isRight = false;
        } else if (passwordNew.length() < 6) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_new_passwd_small));
            isRight = false;
        } else if (passwordNew.length() < 6) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_small));
            isRight = false;
        } else if (passwordOld.equals(passwordNew)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_new_passwd_equal_old_passwd));
            isRight = false;
        } else if (!passwordNew.equals(passwordNewAgain)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_new_passwd_equal_no));
            isRight = false;
        } else if (!VerifyUtils.isSpace(passwordNew)) {
            getActivity().showErrorTip("密码不能输入空格和 ' ");
            isRight = false;
        }

        return isRight;
    }

    /**
     * Returns true when any of the three fields is empty and false only when all of them hold
     * text; it shows no tip.
     */
    private boolean verifyEmpty() {
        boolean isRight = false;
        String passwordOld = mEtPasswdOld.getText().toString();
        String passwordNew = mEtPasswdNew.getText().toString();
        String passwordNewAgain = mEtPasswdNewAgain.getText().toString();
        if (TextUtils.isEmpty(passwordOld)) {
            isRight = true;
        } else if (TextUtils.isEmpty(passwordNew)) {
            isRight = true;
        } else if (TextUtils.isEmpty(passwordNewAgain)) {
            isRight = true;
        }

        return isRight;
    }

    /**
     * Only the old and new passwords are sent; the confirmation is checked locally and not passed
     * on. onSuccess or onFailed closes the progress dialog.
     */
    private void submit() {
        if (verifyInputPassWord()) {
            String passwordOld = mEtPasswdOld.getText().toString();
            String passwordNew = mEtPasswdNew.getText().toString();
            showProgressDialog("修改密码中...");
            presenter.updatePwd(passwordOld, passwordNew);
        }
    }
}
