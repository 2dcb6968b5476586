/*
 * Shared base for the sign-in, sign-up and forgot-password pages: it picks up the hosting activity
 * as an ISignListener on attach, handles the back button, toggles password visibility, and
 * validates phone, password and verification-code fields. The check methods return the trimmed
 * input on success or one of the CHECK_* sentinels, which callers compare with equals before using
 * the value.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.app.Activity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.OnClick;

import com.zalrador.phonelive.magiccore.util.string.StringUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;

/*
    登陆，注册，忘记密码Base类
 */
public abstract class BaseSignDelegate extends MagicDelegate {

    /*
    注册
     */
    public static final int TYPE_SIGN_UP     = 1;
    /*
    忘记密码
     */
    public static final int TYPE_FORGET_PWD  = 3;
    /**
     * Sentinels returned in place of input; a password or code of "-1" has only two characters, so
     * the length rules already turn it into CHECK_ERROR.
     */
    public static final String CHECK_ERROR = "-1";
    public static final String CHECK_EMPTY = "-2";
    /*
    显示状态
     */
    protected boolean mIsShowPwd = false;
    /**
     * Stays null when the host activity does not implement ISignListener; SignInActivity does
     * implement it.
     */
    protected ISignListener mISignListener = null;
    /**
     * 是否是忘记密码
     */
    protected boolean mIsPassword;

    public final void setPassword(boolean b) {
        mIsPassword = b;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ISignListener) {
            mISignListener = (ISignListener) activity;
        }
    }

    @OnClick(R.id.sign_iv_back)
    void onClickBack() {
        // The sign-in page itself, or a forgot-password page opened straight from launch
        // (mIsPassword true), closes the whole activity; pages pushed from the sign-in buttons pop
        // back to it instead.
        if (this instanceof SignInDelegate || mIsPassword) {
            getProxyActivity().finish();
        } else {
            pop();
        }
    }

    /**
     *  切换显示否之后的图片和输入是否可见
     */
    protected final void switchShowPwdState(AppCompatEditText etInput,   AppCompatImageView ivEye) {
        // mIsShowPwd holds the state before this call: true means the text is visible and is now
        // masked; the flag is flipped at the end.
        if (mIsShowPwd) {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEye.setImageResource(R.mipmap.icon_sign_pwd_hide);
        } else {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivEye.setImageResource(R.mipmap.icon_sign_pwd_show);
        }
        final String pwd = etInput.getText().toString().trim();
        // Puts the cursor at the trimmed text's length after the input type change; skipped when
        // the field is empty.
        if (!TextUtils.isEmpty(pwd)) etInput.setSelection(pwd.length());
        mIsShowPwd = !mIsShowPwd;
    }

    /**
     *  检验手机号格式
     * @param phone      手机
     * @return           -1表示格式错误，-2表示为空
     */
    protected String checkPhoneForm(AppCompatEditText phone) {
        String phoneNumber = phone.getText().toString().trim();
        // Whitespace-only input such as "   " gives CHECK_EMPTY; a non-empty number that
        // StringUtil.checkMobile rejects gives CHECK_ERROR.
        if(TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = CHECK_EMPTY;
        } else if (phoneNumber.isEmpty() || !StringUtil.checkMobile(phoneNumber)) {
            phoneNumber = CHECK_ERROR;
        }
        return phoneNumber;
    }

    /**
     *  检验密码格式
     * @param pwd        密码
     * @return           -1表示格式错误，其他表示密码
     */
    protected String checkPwdForm(AppCompatEditText pwd) {
        String password = pwd.getText().toString().trim();
        // Accepts 6 to 16 characters after trimming: "abc12" (5) gives "-1", while "abcdef" is
        // returned as is.
        if(password.isEmpty() || password.length() < 6 || password.length() > 16) {
            password = CHECK_ERROR;
        }
        return password;
    }

    /**
     *   检验验证码的格式
     * @param code    验证码
     * @return        -1表示验证码格式错误，否则为验证码
     */
    protected String checkVerificationCodeForm(AppCompatEditText code) {
        String verificationCode = code.getText().toString().trim();
        // Only lengths 4 and 6 pass, e.g. "12345" gives "-1"; the characters themselves are not
        // checked.
        if(verificationCode.isEmpty() || (verificationCode.length() != 4 && verificationCode.length() != 6) ) {
            verificationCode = CHECK_ERROR;
        }
        return verificationCode;
    }
}
