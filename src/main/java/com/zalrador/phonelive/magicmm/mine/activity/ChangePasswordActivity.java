/*
 * Lets the signed-in user set a new password with an SMS verification code. On creation it binds
 * the layout, shows the stored phone number, requests a code and starts a countdown. The countdown
 * is driven by a Timer whose ticks are posted to the UI thread; the countdown button requests a
 * new code only once the count has dropped below zero. Submitting validates the code and password
 * locally, then posts them with the phone number. mIsChanging blocks repeat submissions until the
 * request answers. onDestroy unbinds the views and stops the timer.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.common.DES3Util;
import com.zalrador.phonelive.magiccore.util.timer.BaseTimerTask;
import com.zalrador.phonelive.magiccore.util.timer.ITimerListener;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.Timer;

/** 修改密码 */
public class ChangePasswordActivity extends BaseActivity implements ITimerListener {

    @BindView(R.id.delegate_change_password_iv_back) AppCompatImageView mDelegateChangePasswordIvBack;
    @BindView(R.id.delegate_change_password_tv_phone_number) AppCompatTextView mDelegateChangePasswordTvPhoneNumber;
    @BindView(R.id.delegate_change_password_et_verification_code) AppCompatEditText mDelegateChangePasswordEtVerificationCode;
    @BindView(R.id.delegate_change_password_tv_count_down) AppCompatTextView mDelegateChangePasswordTvCountDown;
    @BindView(R.id.delegate_change_password_et_pwd)
    AppCompatEditText mDelegateChangePasswordEtPwd;
    @BindView(R.id.delegate_change_password_iv_show_pwd) AppCompatImageView mDelegateChangePasswordIvShowPwd;
    @BindView(R.id.delegate_change_password_tv_sign_up) AppCompatTextView mDelegateChangePasswordTvSignUp;

    private Unbinder mUnbinder;
    private Timer mTimer;
    private BaseTimerTask mTask;
    private int mCount;
    private String mPhone;

    protected boolean mIsShowPwd = false;

    /**
     * No extras are put in the Intent; the phone number is read from AccountManager in initView
     * instead.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,ChangePasswordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_change_password);
        // Binding must follow setContentView so the ids exist, and precede initView, which writes
        // to the bound phone-number view.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPhone = AccountManager.getPhone();
        mDelegateChangePasswordTvPhoneNumber.setText(String.format("验证码已发送至+86%s", mPhone));
        // Opening the screen sends a code at once and starts the countdown together with it; the
        // second argument goes out as the type parameter.
        getVerCode(mPhone, 3);
        initTimer();
    }

    /**
     * 验证码倒计时
     */

    private void initTimer() {
        // With no initial delay and a 1000 ms period, the first tick shows 60 and each later tick
        // one less. After the tick that shows 0, mCount becomes -1, so the countdown spans 61
        // ticks.
        mCount = 60;
        mTimer = new Timer();
        mTask = new BaseTimerTask(this);
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * Runs on the Timer's background thread, so every view change is posted through runOnUiThread.
     */
    @Override
    public void onTimer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The field is null once unbind has run in onDestroy; a tick posted before the
                // timer stopped can still arrive then, and this check skips it.
                if (mDelegateChangePasswordTvCountDown != null) {
                    mDelegateChangePasswordTvCountDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sign_up_count_down_pressed));
                    mDelegateChangePasswordTvCountDown.setTextColor(getResources().getColor(R.color.color_white_54));
                    mDelegateChangePasswordTvCountDown.setText(String.format("重新获取(%s)", mCount));
                    mCount--;
                    // At -1 the timer is cancelled and nulled and the button returns to its normal
                    // look. mCount stays negative, which is what lets the countdown click request
                    // a new code.
                    if (mCount<0 && mTimer!=null) {
                        mTimer.cancel();
                        mTimer = null;
                        mDelegateChangePasswordTvCountDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sign_up_count_down_normal));
                        mDelegateChangePasswordTvCountDown.setTextColor(getResources().getColor(R.color.color_white));
                        mDelegateChangePasswordTvCountDown.setText("重新获取");
                    }
                }

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerCode(String phone, int type) {
        // If DES3Util.encode throws, the chain stops before post and the stack trace is printed,
        // so the exception does not reach initView or the click handler.
        try {
            RestClient.builder()
                    .url("api/user/code")
                    .params("phone", phone)
                    .params("sign", DES3Util.encode(phone))
                    .params("type", type)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                        }
                    })
                    .build()
                    .post();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }






    @OnClick(R.id.delegate_change_password_iv_back)
    public void onMDelegateChangePasswordIvBackClicked() {
        finish();
    }


    /**
     * Ignored while the countdown runs (mCount zero or above); once it has ended, sends a new code
     * and restarts the countdown from 60.
     */
    @OnClick(R.id.delegate_change_password_tv_count_down)
    public void onMDelegateChangePasswordTvCountDownClicked() {
        if (mCount<0){
            getVerCode(mPhone, 3);
            initTimer();
        }
    }

    @OnClick(R.id.delegate_change_password_iv_show_pwd)
    public void onMDelegateChangePasswordIvShowPwdClicked() {
        switchShowPwdState(mDelegateChangePasswordEtPwd, mDelegateChangePasswordIvShowPwd);

    }

    @OnClick(R.id.delegate_change_password_tv_sign_up)
    public void onMDelegateChangePasswordTvSignUpClicked() {
        // Both checks return the trimmed text or "-1". The code error is tested first, so when
        // both are invalid only the code toast appears.
        String code = checkVerificationCodeForm(mDelegateChangePasswordEtVerificationCode);
        String pwd = checkPwdForm(mDelegateChangePasswordEtPwd);
        if ("-1".equals(code)){
            ToastUtil.showShortToast(getString(R.string.sms_code_error));
        } else if ("-1".equals(pwd)){
            ToastUtil.showShortToast(getString(R.string.password_number_of_characters));
        } else if (!"-1".equals(code) && !"-1".equals(pwd)){
            // mIsChanging is cleared before the request and set back by the success, error and
            // failure callbacks, so taps while a request is pending do nothing.
            if (mIsChanging) {
                mIsChanging = false;
                forgetPwd(mPhone, pwd, code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Stops both the Timer and its task so no further ticks are scheduled for a destroyed
        // activity.
        cancelTimer();
    }




    /**
     * Posts phone, code and new password. On success it shows the message field of the JSON
     * response and closes the screen; on error it shows the server's message. Failure only
     * re-enables submission.
     */
    private void forgetPwd(String phone, String pwd, String code) {

        RestClient.builder()
                .url("api/user/forget")
                .params("phone", phone)
                .params("code", code)
                .params("password", pwd)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mIsChanging = true;
                        ToastUtil.showShortToast(JSONObject.parseObject(response).getString("message"));
                        finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                        mIsChanging = true;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mIsChanging = true;
                    }
                })
                .build()
                .post();
    }


    /**
     * Starts true so the first valid submit goes through.
     */
    private boolean mIsChanging = true;

    /**
     * Passwords of 6 to 16 characters after trimming pass. For example, "  abc  " trims to "abc",
     * length 3, giving "-1", while "secret12" (length 8) is returned as is.
     */
    protected String checkPwdForm(AppCompatEditText mPassword) {
        final String password = mPassword.getText().toString().trim();
        String result = password;
        if (password.isEmpty() || password.length() < 6 || password.length() > 16) {
            result = "-1";
        }
        return result;
    }

    /**
     * Accepts only a trimmed code of exactly 4 or 6 characters: "1234" and "123456" are returned,
     * "12345" gives "-1". Characters are not checked to be digits.
     */
    protected String checkVerificationCodeForm(AppCompatEditText mVerificationCode) {
        final String code = mVerificationCode.getText().toString().trim();
        String result = code;
        if (code.isEmpty() || (code.length() != 4 && code.length() != 6)) {
            result = "-1";
        }
        return result;
    }


    /**
     * mIsShowPwd holds the state before the click. When it is true, this call sets the input type
     * paired with the hide icon; when false, the one paired with the show icon. The flag is
     * flipped at the end.
     */
    protected final void switchShowPwdState(AppCompatEditText etInput, AppCompatImageView switchImage) {

        if (mIsShowPwd) {
            etInput.setInputType(0x00000081);
            switchImage.setImageResource(R.mipmap.icon_sign_pwd_hide);
        } else {
            etInput.setInputType(0x00000091);
            switchImage.setImageResource(R.mipmap.icon_sign_pwd_show);
        }

        // The cursor is set at the trimmed length, which never exceeds the full text length; with
        // leading or trailing spaces it lands short of the end.
        final String str = etInput.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            etInput.setSelection(str.length());
        }

        mIsShowPwd = !mIsShowPwd;
    }


    /**
     * Each reference is checked first, so this does nothing for a timer that onTimer already
     * stopped and nulled.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }
}
