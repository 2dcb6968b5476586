/*
 * Binds a phone number, or replaces the stored one, across two pages of one layout. The first page
 * validates the number and requests an SMS code with type 2; only a successful reply switches to
 * the second page and starts a 60-second resend countdown on a java.util.Timer. The second page
 * takes the code, plus a 6 to 16 character password when a phone is already stored, and posts the
 * bind. On success the number is saved in AccountManager and returned with RESULT_CODE. Going back
 * from the second page clears inputs and stops the timer.
 */
package com.zalrador.phonelive.magicmm.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.util.common.DES3Util;
import com.zalrador.phonelive.magiccore.util.string.StringUtil;
import com.zalrador.phonelive.magiccore.util.timer.BaseTimerTask;
import com.zalrador.phonelive.magiccore.util.timer.ITimerListener;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.Timer;

import timber.log.Timber;

public class BindPhoneActivity extends BaseActivity implements ITimerListener {
    /**
     * Seconds left on the resend countdown; a negative value means the resend label may be tapped.
     */
    private int mCount;
    /**
     * Number the code was sent to; cleared to an empty string on going back, which makes a late
     * code reply be ignored.
     */
    private String mPhoneNumber;
    private String mVerCode;
    /**
     * True while the second page shows; it drives changeShow, the back key and the reply guard in
     * getVerCode.
     */
    private boolean mIsShowNext;
    private Unbinder mUnbinder;
    /**
     * Countdown timer and its task, created in initTimer and cancelled and nulled in cancelTimer.
     */
    private Timer mTimer;
    private BaseTimerTask mTask;
    /**
     * Phone stored on the account when the screen opened; empty means a first bind, otherwise a
     * change that needs the password.
     */
    private String mResPhoneNumber;
    /**
     * Stays empty for a first bind, so the bind request then sends an empty password.
     */
    private String mPwd = "";
    //Previous
    @BindView(R.id.delegate_bind_phone_previous_tv_introduction)
    AppCompatTextView mDelegateBindPhonePreviousTvIntroduction;
    @BindView(R.id.delegate_bind_phone_previous_et_phone)
    AppCompatEditText mDelegateBindPhonePreviousEtPhone;
    @BindView(R.id.delegate_bind_phone_previous_tv_next)
    AppCompatTextView mDelegateBindPhonePreviousTvNext;
    @BindView(R.id.delegate_bind_phone_previous_iv_back)
    AppCompatImageView mDelegateBindPhonePreviousIvBack;
    @BindView(R.id.delegate_bind_phone_previous_ll_container)
    LinearLayoutCompat mDelegateBindPhonePreviousLlContainer;
    @BindView(R.id.delegate_bind_phone_next_tv_password_title)
    AppCompatTextView mTvPasswordTitle;
    @BindView(R.id.delegate_bind_phone_next_et_pwd)
    AppCompatEditText mEtPwd;
    @BindView(R.id.delegate_bind_phone_next_iv_show_pwd)
    AppCompatImageView mIvShowPwd;
    @BindView(R.id.delegate_bind_phone_next_rl_password_container)
    RelativeLayout mRlPasswordContainer;
    //Next
    @BindView(R.id.delegate_bind_phone_next_et_verification_code)
    AppCompatEditText mDelegateBindPhoneNextEtVerificationCode;
    @BindView(R.id.delegate_bind_phone_next_iv_back)
    AppCompatImageView mDelegateBindPhoneNextIvBack;
    @BindView(R.id.delegate_bind_phone_next_tv_count_down)
    AppCompatTextView mDelegateBindPhoneNextTvCountDown;
    @BindView(R.id.delegate_bind_phone_next_tv_phone_number)
    AppCompatTextView mDelegateBindPhoneNextTvPhoneNumber;
    @BindView(R.id.delegate_bind_phone_next_tv_complete)
    AppCompatTextView mDelegateBindPhoneNextTvComplete;
    @BindView(R.id.delegate_bind_phone_next_ll_container)
    LinearLayoutCompat mDelegateBindPhoneNextLlContainer;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets the caller receive RESULT_CODE and the phone extra when the bind succeeds.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_bind_phone);
        mUnbinder = ButterKnife.bind(this);
        // Read before initDoublePage, which picks the page texts and password visibility from it.
        mResPhoneNumber = AccountManager.getPhone();
        // mIsShowNext is still false here, so the first page is shown.
        changeShow();

        initDoublePage();
    }

    private void initDoublePage() {
        // An empty stored phone means a first bind: the password title and field are hidden, so
        // only the code is required.
        if (TextUtils.isEmpty(mResPhoneNumber)) {
            mDelegateBindPhonePreviousTvIntroduction.setText("绑定手机号后，下次可使用绑定的手机号登录");
            mTvPasswordTitle.setVisibility(View.GONE);
            mRlPasswordContainer.setVisibility(View.GONE);
        } else {
            mDelegateBindPhonePreviousTvIntroduction.setText("更换手机号，下次可使用新的手机号登录");
            mTvPasswordTitle.setVisibility(View.VISIBLE);
            mRlPasswordContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the two page containers by mIsShowNext; the second page also shows the number the
     * code went to.
     */
    private void changeShow() {
        if (mIsShowNext) {
            mDelegateBindPhonePreviousLlContainer.setVisibility(View.GONE);
            mDelegateBindPhoneNextLlContainer.setVisibility(View.VISIBLE);
            mDelegateBindPhoneNextTvPhoneNumber.setText(String.format("验证码已发送至 %s", mPhoneNumber));
        } else {
            mDelegateBindPhonePreviousLlContainer.setVisibility(View.VISIBLE);
            mDelegateBindPhoneNextLlContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.delegate_bind_phone_previous_iv_back)
    public void onMDelegateBindPhonePreviousIvBackClicked() {
        finish();
    }

    @OnClick(R.id.delegate_bind_phone_previous_tv_next)
    public void onMDelegateBindPhonePreviousTvNextClicked() {
        // The result is either the trimmed number or a sentinel: -2 for empty input, -1 for a bad
        // format.
        mPhoneNumber = checkPhoneForm(mDelegateBindPhonePreviousEtPhone);
        if ("-2".equals(mPhoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_number_empty));
        } else if ("-1".equals(mPhoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_number_format_error));
        } else {
            // The page changes only when the reply arrives, so a failed request leaves the user on
            // the first page.
            getVerCode(mPhoneNumber, 2);
        }
    }

    @OnClick(R.id.delegate_bind_phone_next_iv_back)
    public void onMDelegateBindPhoneNextIvBackClicked() {
        backPrevious();
    }

    @OnClick(R.id.delegate_bind_phone_next_tv_count_down)
    public void onMDelegateBindPhoneNextTvCountDownClicked() {
        // Works only after the countdown has run out; the timer restarts at once, without waiting
        // for the reply.
        if (mCount < 0) {
            getVerCode(mPhoneNumber, 2);
            initTimer();
        }
    }

    @OnClick(R.id.delegate_bind_phone_next_tv_complete)
    public void onMDelegateBindPhoneNextTvCompleteClicked() {
        mVerCode = checkVerificationCodeForm(mDelegateBindPhoneNextEtVerificationCode);
        if ("-1".equals(mVerCode)) {
            ToastUtil.showShortToast(getString(R.string.sms_code_error));
        } else {
            // The password is checked only when changing an already stored number.
            if (!TextUtils.isEmpty(mResPhoneNumber)) {
                mPwd = checkPwdForm(mEtPwd);
                if ("-1".equals(mPwd)) {
                    ToastUtil.showShortToast(getString(R.string.password_number_of_characters));
                    return;
                }
            }
            bindPhoneNumber();
        }
    }

    /**
     * Clearing mPhoneNumber also makes any code reply still in flight fail the match in
     * getVerCode, so it leaves the page alone.
     */
    private void backPrevious() {
        mIsShowNext = false;
        mPhoneNumber = "";
        mVerCode = "";
        mDelegateBindPhoneNextEtVerificationCode.setText("");
        mEtPwd.setText("");
        changeShow();
        cancelTimer();
    }

    private void getVerCode(String phoneNumber, int type) {
        // An exception anywhere while building or sending the request, including from the signing
        // call, is only printed.
        try {
            RestClient.builder()
                    .url("api/user/code")
                    .params("phone", phoneNumber)
                    .params("sign", DES3Util.encode(phoneNumber))
                    .params("type", type)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // Advances only from the first page and only for the number still
                            // entered; a resend from the second page, or a reply arriving after
                            // going back, changes nothing.
                            if (!mIsShowNext && phoneNumber.equals(mPhoneNumber)) {
                                mIsShowNext = true;
                                changeShow();
                                initTimer();
                            }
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

    private void bindPhoneNumber() {
        RestClient.builder()
                .url("api/user/bind")
                .params("session_id", AccountManager.getSessionId())
                .params("code", mVerCode)
                .params("phone", mPhoneNumber)
                .params("password", mPwd)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShortToast("绑定成功");
                        // A first bind completes the coin task, so the balances and tasks reload.
                        if (TextUtils.isEmpty(mResPhoneNumber)) {
                            RxBus.get().post("charge_success", "充值成功");
                        }
                        // Saving the number makes the next visit treat the account as already
                        // bound and ask for the password.
                        AccountManager.setPhone(mPhoneNumber);
                        Intent intent = new Intent();
                        intent.putExtra("phone", mPhoneNumber);
                        Timber.e("BindPhone                %s", mPhoneNumber);
                        // RESULT_CODE with the phone extra reaches callers that used
                        // startActivityForResult.
                        setResult(RESULT_CODE, intent);
                        BindPhoneActivity.this.finish();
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
    }

    protected String checkPwdForm(AppCompatEditText mPassword) {
        String password = mPassword.getText().toString().trim();
        // Trimmed length must be 6 to 16, otherwise -1 is returned: 12345 gives -1, 123456 passes.
        if (password.isEmpty() || password.length() < 6 || password.length() > 16) {
            password = "-1";
        }
        return password;
    }

    protected String checkPhoneForm(AppCompatEditText mPhone) {
        String phone = mPhone.getText().toString().trim();
        // Empty input gives -2; anything StringUtil.checkMobile rejects gives -1.
        if (TextUtils.isEmpty(phone)) {
            phone = "-2";
        } else if (phone.isEmpty() || !StringUtil.checkMobile(phone)) {
            phone = "-1";
        }
        return phone;
    }

    protected String checkVerificationCodeForm(AppCompatEditText mVerificationCode) {
        String code = mVerificationCode.getText().toString().trim();
        // && binds tighter than ||, so this reads empty or (length not 4 and not 6): 1234 and
        // 123456 pass, 12345 gives -1.
        if (code.isEmpty() || code.length() != 4 && code.length() != 6) {
            code = "-1";
        }
        return code;
    }

    /**
     * Restarts the count at 60; the first tick runs immediately and then one runs every 1000 ms.
     */
    private void initTimer() {
        mCount = 60;
        mTimer = new Timer();
        mTask = new BaseTimerTask(this);
        mTimer.schedule(mTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        // Ticks arrive on the Timer thread, so the view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field becomes null once ButterKnife unbinds the views in onDestroy, so a
                // late tick does nothing.
                if (mDelegateBindPhoneNextTvCountDown != null) {
                    mDelegateBindPhoneNextTvCountDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sign_up_count_down_pressed));
                    mDelegateBindPhoneNextTvCountDown.setTextColor(getResources().getColor(R.color.color_white_54));
                    // Shows the value and then decrements, so the label runs from 60 down to 0
                    // over 61 ticks; after the tick showing 0, mCount is -1, the timer stops and
                    // the plain label returns.
                    mDelegateBindPhoneNextTvCountDown.setText(String.format("重新获取(%s)", mCount));
                    mCount--;
                    if (mCount < 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                            mDelegateBindPhoneNextTvCountDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sign_up_count_down_normal));
                            mDelegateBindPhoneNextTvCountDown.setTextColor(getResources().getColor(R.color.color_white));
                            mDelegateBindPhoneNextTvCountDown.setText("重新获取");
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the second page returns to the first page instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsShowNext) {
                backPrevious();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Stops the countdown so no ticks run after the activity is gone.
        cancelTimer();
    }

    private void cancelTimer() {
        // Cancels both the Timer and its task; the null checks let this run repeatedly, from going
        // back and from onDestroy.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Result code set, together with the phone extra, on a successful bind.
     */
    public static final int RESULT_CODE = 18;
}
