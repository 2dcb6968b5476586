/*
 * First step of registration or password reset: checks the entered phone number, then replaces
 * this screen with a SignUpAndForgetPwdDelegate. That delegate receives the phone, the same mType
 * and the inherited mIsPassword flag. For registration (mType 1) the verification code is
 * requested here, and the next screen opens only if that request succeeds. For a reset, the next
 * screen opens straight away and requests the code itself. onBindView sets the introduction text
 * by type and, for registration, also shows the user-agreement line.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.common.DES3Util;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;

public class SignUpAndForgetPwdDelegateNext extends BaseSignDelegate {

    @BindView(R.id.sign_up_next_and_forget_pwd_et_phone)
    AppCompatEditText mPhone;
    @BindView(R.id.sign_up_and_forget_pwd_tv_introduction)
    TextView mIntroduction;
    @BindView(R.id.sign_up_next_and_forget_pwd_tv_user_protocol)
    TextView mUserProtocol;

    /**
     * 判断是注册还是忘记密码 默认为1 注册  3 为忘记密码
     */
    private int mType = 1;

    /**
     * 手机号
     */
    private String mPhoneNumber;

    public final void setDelegateType(int type) {
        this.mType = type;
    }

    @OnClick(R.id.sign_up_next_and_forget_pwd_tv_sign_up)
    void onClickSignUp() {
        // checkPhoneForm returns "-2" for an empty field and "-1" for a bad format; any other
        // result is taken as the phone and kept in mPhoneNumber for goDelegate.
        mPhoneNumber = checkPhoneForm(mPhone);
        if ("-2".equals(mPhoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_number_empty));
        } else if ("-1".equals(mPhoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_number_format_error));
        } else {
            hideSoftInput();
            if (mType == 1) {
                getVerCode(mPhoneNumber, mType);
            } else {
                // This screen is popped before the next one is started, so the next step takes its
                // place.
                pop();
                goDelegate();
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mIsPassword) {
            getProxyActivity().finish();
        }
        return super.onBackPressedSupport();
    }

    @OnClick(R.id.sign_up_next_and_forget_pwd_tv_user_protocol)
    void onClickLink(){
        ProtocolActivity.startActivity(getContext(),"用户协议","http://m.app.example/app/agreement.html");
    }

    /**
     * The phone and type must reach the next delegate before start(), because its onBindView reads
     * both.
     */
    private void goDelegate(){
        SignUpAndForgetPwdDelegate signUpDelegate = new SignUpAndForgetPwdDelegate();
        signUpDelegate.setPhone(mPhoneNumber);
        signUpDelegate.setDelegateType(mType);
        signUpDelegate.setPassword(mIsPassword);
        start(signUpDelegate);
    }

    private void setUserProtocol(){
        // The agreement name is wrapped in a font tag so Html.fromHtml shows it in a different
        // colour from the lead-in text.
        String userProtocol = String.format("继续即表示您已同意<font color=\"#C31EF0\">%s", "魔术先生用户协议");
        mUserProtocol.setText(Html.fromHtml(userProtocol));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_up_and_forget_pwd_next;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Type 3 shows the reset text; any other value shows the registration text and makes the
        // agreement line visible.
        switch (mType){
            case 3:
                initForgetPwd();
                break;
            default:
                initSignUp();
                break;
        }

    }

    private void initForgetPwd(){
        mIntroduction.setText("通过注册的手机号码，找回密码。");
    }

    private void initSignUp(){
        mIntroduction.setText("手机号注册登录有助于领取魔币奖励。");
        mUserProtocol.setVisibility(View.VISIBLE);
        setUserProtocol();
    }

    private void getVerCode(final String phone, int type) {
        try {
            RestClient
                    .builder()
                    .url("api/user/code")
                    .params("phone", phone)
                    .params("sign", DES3Util.encode(phone))
                    .params("type", type)
                    .success(new ISuccess() {
                        // The user moves on only from this success callback, so a rejected or
                        // failed request leaves them on this screen with the phone still entered.
                        @Override
                        public void onSuccess(String response) {
                            pop();
                            goDelegate();
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            ToastUtil.showShortToast(msg);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                        }
                    })
                    .build()
                    .post();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
