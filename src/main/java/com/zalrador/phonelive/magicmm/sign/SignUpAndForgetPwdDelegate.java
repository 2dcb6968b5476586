/*
 * Second step of registration or password reset: shows the phone number passed in from the
 * previous screen, runs a 60-second resend countdown, and on submit sends the phone, code and
 * password to the register or the reset endpoint. mType picks the path, 3 for a reset and anything
 * else for registration. The phone and type must both be set through the setters before the view
 * is bound, since onBindView reads them. A java.util.Timer ticks once a second and onTimer moves
 * to the UI thread, where mCount is shown and decremented. clickCountDown only requests a new code
 * once mCount has gone below zero.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.common.DES3Util;
import com.zalrador.phonelive.magiccore.util.net.NetUtil;
import com.zalrador.phonelive.magiccore.util.timer.BaseTimerTask;
import com.zalrador.phonelive.magiccore.util.timer.ITimerListener;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;

import java.util.Timer;
import java.util.WeakHashMap;

public class SignUpAndForgetPwdDelegate extends BaseSignDelegate implements ITimerListener {

    @BindView(R.id.sign_up_and_forget_pwd_tv_phone_number)
    AppCompatTextView mPhoneNumber;
    @BindView(R.id.sign_up_and_forget_pwd_et_verification_code)
    AppCompatEditText mVerificationCode;
    @BindView(R.id.sign_up_and_forget_pwd_et_pwd)
    AppCompatEditText mPassword;
    @BindView(R.id.sign_up_and_forget_pwd_iv_show_pwd)
    AppCompatImageView mShowPwd;
    @BindView(R.id.sign_up_and_forget_pwd_tv_count_down)
    AppCompatTextView mCountDown;

    /**
     * 从上个界面得到的手机号
     */
    private String mResPhone = "";

    private Timer mTimer = null;
    /**
     * Seconds left on the resend countdown. It starts at 0, is set to 60 by initTimer and reaches
     * -1 when the countdown ends; only a negative value lets a new code be requested.
     */
    private int mCount = 0;

    /**
     * 判断是注册还是忘记密码 默认为1 注册  3 为忘记密码
     */
    private int mType = 1;

    public void setPhone(String phone) {
        this.mResPhone = phone;
    }

    public void setDelegateType(int type) {
        this.mType = type;
    }

    @OnClick(R.id.sign_up_and_forget_pwd_tv_count_down)
    void clickCountDown() {
        // While mCount is 0 before any countdown, or while one is running, a tap does nothing;
        // after the timer drops it to -1, the tap fetches a code and restarts the count at 60.
        if (mCount < 0) {
            //获取验证码 掉接口吧
            getVerCode(mResPhone, mType);
            initTimer();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // When the inherited mIsPassword flag is set, back also finishes the hosting activity, in
        // addition to the normal back handling below.
        if (mIsPassword) {
            getProxyActivity().finish();
        }
        return super.onBackPressedSupport();
    }

    @OnClick(R.id.sign_up_and_forget_pwd_iv_show_pwd)
    void clickShowPwd() {
        switchShowPwdState(mPassword, mShowPwd);
    }

    @OnClick(R.id.sign_up_and_forget_pwd_tv_sign_up)
    void clickSignUp() {
        // Both fields are checked before either result is tested, with "-1" as the failure marker;
        // the code error is reported first, so when both are invalid only the code message
        // appears.
        String vCode = checkVerificationCodeForm(mVerificationCode);
        String pwd = checkPwdForm(mPassword);
        if ("-1".equals(vCode)) {
            ToastUtil.showShortToast(getString(R.string.sms_code_error));
        } else if ("-1".equals(pwd)) {
            ToastUtil.showShortToast(getString(R.string.password_number_of_characters));
        } else if (!"-1".equals(vCode) && !"-1".equals(pwd)) {
            // Type 3 submits a password reset; any other value, including the default 1,
            // registers.
            switch (mType) {
                case 3:
                    forgetPwd(mResPhone, pwd, vCode);
                    break;
                default:
                    signUp(mResPhone, pwd, vCode);
                    break;
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_up_and_forget_pwd;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // With an empty phone, no number is shown and no countdown starts; mCount stays 0, so taps
        // on the resend label are ignored too.
        if (!TextUtils.isEmpty(mResPhone)) {
            mPhoneNumber.setText(String.format("验证码已发送至+86%s", mResPhone));
            // For type 1 the previous screen has already requested the code before opening this
            // one, so only other types request it here.
            if (mType != 1) {
                getVerCode(mResPhone, mType);
            }
            initTimer();
        }
    }

    private void initTimer() {
        // Each call creates a new Timer, and the task is given this delegate as its listener. With
        // delay 0 and period 1000 ms, the first tick runs at once, so the label shows (60)
        // immediately.
        mCount = 60;
        mTimer = new Timer();
        BaseTimerTask mTask = new BaseTimerTask(SignUpAndForgetPwdDelegate.this);
        mTimer.schedule(mTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        getProxyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mCountDown is null once the views have been unbound, so later ticks skip every
                // update, including the decrement.
                if (mCountDown != null) {
                    mCountDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sign_up_count_down_pressed));
                    mCountDown.setTextColor(getResources().getColor(R.color.color_white_54));
                    // The value is shown before it is decremented, so ticks display 60 down to 0,
                    // which is 61 ticks. On the tick showing 0, mCount becomes -1, the timer is
                    // cancelled and the label returns to its normal look and text.
                    mCountDown.setText(String.format("重新获取(%s)", mCount));
                    mCount--;
                    if (mCount < 0 && mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                        mCountDown.setBackgroundDrawable(getProxyActivity().getResources().getDrawable(R.drawable.shape_sign_up_count_down_normal));
                        mCountDown.setTextColor(getResources().getColor(R.color.color_white));
                        mCountDown.setText("重新获取");
                    }
                }
            }
        });
    }

    /**
     * The sign parameter is the phone passed through DES3Util.encode. An exception while building
     * or posting the request is caught and shown as a toast, and mCount is left unchanged.
     */
    private void getVerCode(final String phone, int type) {
        try {
            RestClient
                    .builder()
                    .url("api/user/code")
                    .params("phone", phone)
                    .params("sign", DES3Util.encode(phone))
                    .params("type", type)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            ToastUtil.showShortToast(msg);
                            // Setting mCount to 0 cuts a running countdown short: the next tick
                            // shows (0), drops it to -1 and stops the timer, so the user can ask
                            // again at once.
                            mCount = 0;
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            ToastUtil.showShortToast("网络连接失败");
                            mCount = 0;
                        }
                    })
                    .build()
                    .post();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast("获取验证码失败");
        }
    }

    private void signUp(final String phone, String pwd, String vCode) {
        // Registration sends the shared phone parameters from NetUtil plus phone, password and
        // code; the reset request sends only those three.
        WeakHashMap<String, Object> commonParams = NetUtil.getPhoneCommonParams();
        commonParams.put("phone", phone);
        commonParams.put("password", pwd);
        commonParams.put("code", vCode);
        RestClient.builder()
                .url("api/user/register")
                .params(commonParams)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The phone is stored before SignHandler processes the response and
                        // notifies mISignListener.
                        AccountManager.setPhone(phone);
                        SignHandler.onSignUp(response, mISignListener);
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
                        ToastUtil.showShortToast("网络连接失败");
                    }
                })
                .build()
                .post();
    }

    private void forgetPwd(String phone, String password, String vCode) {
        RestClient.builder()
                .url("api/user/forget")
                .params("phone", phone)
                .params("code", vCode)
                .params("password", password)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The reset response is parsed as JSON and its message field is shown
                        // before the hosting activity is finished.
                        JSONObject object = JSONObject.parseObject(response);
                        ToastUtil.showShortToast(object.getString("message"));
                        getProxyActivity().finish();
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
                        ToastUtil.showShortToast("网络连接失败");
                    }
                })
                .build()
                .post();
    }
}
