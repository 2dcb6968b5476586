/*
 * Runs the phone registration form. The user enters a mobile number, requests an SMS code, then
 * types the code, a password and an optional invite code. Submit sends all of these together with
 * the register code that launch passed in. Field checks run on submit, when a field loses focus
 * and before a code request, and each failure shows its own tip. A sent code starts a countdown on
 * mHandler that locks the get-code button until the countdown ends or an error event resets it,
 * and a successful registration moves on to the login screen.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.hepler.AsteriskPasswordTransformationMethod;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.widget.LineEditText;

import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.VerifyUtils;

/**
 * 注册页面
 */
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        UserInfoPresenter.CreateView, UserInfoPresenter.LoginView {

    private EditText mAccountET;
    private EditText mPasswordET;
    private EditText mGetCodeET;
    private View mSubmitBtn;
    private TextView mGetCodeTV;
    private TextView mTvLogin;
    private CheckBox mCbPwd;
    /**
     * Seconds left on the code countdown; onGetCodeSuccess resets it to 60 and each tick of
     * mTimeRun lowers it by one.
     */
    private int mCodeTime = 60;
    /**
     * Cleared once a code has been sent and set again by initCodeView, so getCode does nothing
     * while a countdown runs.
     */
    private boolean mCanGetCode = true;
    private UserInfoPresenter userInfoPresenter;
    private LineEditText mEtInviteCode;
    private ImageView mImgInviteCode;
    /**
     * Register code read from the launching intent and forwarded unchanged to the register
     * request.
     */
    private String registerCode;

    /**
     * initView reads the code back under the same extra key, so both places must use the same key.
     */
    public static void launch(Context context, String registerCode) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        intent.putExtra("registerCode", registerCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own creation.
        isShowLoadView = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so mTimeRun cannot touch the views after the activity
        // is gone.
        mHandler.removeCallbacks(mTimeRun);
        super.onDestroy();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setBarTitle("注册");
        registerCode = getIntent().getStringExtra("registerCode");
        mAccountET = (EditText) findViewById(R.id.et_account);
        mPasswordET = (EditText) findViewById(R.id.et_passwd);
        mGetCodeET = (EditText) findViewById(R.id.et_code);
        mSubmitBtn = findViewById(R.id.btn_submit);
        mGetCodeTV = (TextView) findViewById(R.id.tv_code);
        mTvLogin = (TextView) findViewById(R.id.tv_login);
        mCbPwd = (CheckBox) findViewById(R.id.cb_pwd);
        mEtInviteCode = (LineEditText) findViewById(R.id.et_invite_code);
        mImgInviteCode = (ImageView) findViewById(R.id.img_invite_code);
        mAccountET.setOnFocusChangeListener(this);
        mPasswordET.setOnFocusChangeListener(this);
        mGetCodeET.setOnFocusChangeListener(this);
        mSubmitBtn.setOnClickListener(this);
        mGetCodeTV.setOnClickListener(this);
        mImgInviteCode.setOnClickListener(this);
        setListener();
        userInfoPresenter = new UserInfoPresenter(getActivity(), this);

        // The password starts masked; the show-password checkbox switches it between this and
        // plain text.
        mPasswordET.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                submit();
            }
        } else if (view.getId() == R.id.tv_code) {
            getCode();
        } else if (view.getId() == R.id.img_invite_code) {
            HtmlActivity.launch(getActivity(), "邀请码是什么", BaseApi.URL_RECOMMEND_CODE);
        }
    }

    private void setListener() {

        mCbPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordET.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
                }
            }
        });
        // Each of the three watchers sets the submit button from its own field alone, so the
        // button follows whichever field changed last. Clearing the code field disables it even if
        // the other fields are filled, and typing into the password field enables it even if the
        // account is empty. Text is size 14 while a field is empty and larger once something is
        // typed.
        mAccountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mAccountET.setTextSize(14);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    mAccountET.setTextSize(14);
                    setLoginStatus(false);
                } else {
                    mAccountET.setTextSize(19);
                    setLoginStatus(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mGetCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mGetCodeET.setTextSize(14);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    mGetCodeET.setTextSize(14);
                    setLoginStatus(false);
                } else {
                    mGetCodeET.setTextSize(19);
                    setLoginStatus(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPasswordET.setTextSize(14);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {

                    mPasswordET.setTextSize(14);
                    setLoginStatus(false);
                } else {
                    mPasswordET.setTextSize(16);
                    setLoginStatus(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Opens the login screen and closes this one, so back does not return to the form.
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserLoginActivity.launch(getActivity());
                finish();
            }
        });
    }

    private void setLoginStatus(boolean isEnable) {
        if (isEnable) {
            mSubmitBtn.setEnabled(true);

        } else {
            mSubmitBtn.setEnabled(false);
        }

    }

    /**
     * Fields are read only after every check passes; the invite code is trimmed and the other
     * values are sent as typed. The presenter takes the password before the SMS code. The progress
     * dialog opened here is closed by onFailed or onSuccess.
     */
    private void submit() {
        if (verifyInput()) {
            String account = mAccountET.getText().toString();
            String code = mGetCodeET.getText().toString();
            String password = mPasswordET.getText().toString();
            String inviteCode = mEtInviteCode.getText().toString().trim();
            showProgressDialog("正在注册...");
            userInfoPresenter.register(account, password, code, registerCode, inviteCode);
        }
    }

    /**
     * Checks run in the order number, code, password and stop at the first failure, so only one
     * tip shows. verifyInputCode and verifyInputPassWord each check the number again, which shows
     * no tip here because it has just passed.
     */
    private boolean verifyInput() {
        boolean isRight = false;
        if (verifyInputMobile()) {
            if (verifyInputCode()) {
                if (verifyInputPassWord()) {
                    isRight = true;
                }
            }
        }
        return isRight;
    }

    private void getCode() {

        // Requires a valid number and no running countdown; the button gets its pressed background
        // before the request goes out.
        if (verifyInputMobile() && mCanGetCode) {
            mGetCodeTV.setBackgroundResource(R.mipmap.ic_btn_code_p);
            // Holds the typed account number; the empty check below always passes once
            // verifyInputMobile has succeeded.
            String countryCode = mAccountET.getText().toString();
            if (!"".equals(countryCode)) {
                userInfoPresenter.sendCode(countryCode, 1);
            }
        }
    }

    /**
     * Returns the get-code button to idle: stops the countdown, restores the label and background,
     * enables the button and allows a new request. Called when the countdown ends and on an error
     * event.
     */
    private void initCodeView() {
        mHandler.removeCallbacks(mTimeRun);
        mGetCodeTV.setText(getResources().getText(R.string.account_label_get_code));
        mGetCodeTV.setBackgroundResource(R.drawable.selector_btn_black);
        mGetCodeTV.setEnabled(true);
        mCanGetCode = true;
    }

    /**
     * Shows one tip and returns false for an empty number or one that VerifyUtils.isMobileNo
     * rejects; a valid number returns true with no tip.
     */
    private boolean verifyInputMobile() {
        boolean isRight = true;
        String account = mAccountET.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_tel_empty));
            isRight = false;
        } else if (!VerifyUtils.isMobileNo(account)) {
            showErrorTip(getActivity().getResources().getString(R.string.tip_verify_tel_error));
            isRight = false;
        }
        return isRight;
    }

    /**
     * When the number fails this returns false without a tip of its own, because verifyInputMobile
     * has already shown one; otherwise it only requires a non-empty code.
     */
    private boolean verifyInputCode() {
        boolean isRight = false;
        if (verifyInputMobile()) {
            String code = mGetCodeET.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showErrorTip(getActivity().getResources().getString(R.string.tip_verify_code_empty));
                isRight = false;
            } else
                isRight = true;
        } else
            isRight = false;

        return isRight;
    }

    /**
     * With a valid number, rejects in order an empty password, one shorter than 6 characters, and
     * one for which VerifyUtils.isSpace returns false. Example: "abc12" fails on length before the
     * space check is reached.
     */
    private boolean verifyInputPassWord() {
        boolean isRight = true;
        if (verifyInputMobile()) {
            String password = mPasswordET.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_empty));
                isRight = false;
            } else if (password.length() < 6) {
                showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_small));
                isRight = false;
            } else if (!VerifyUtils.isSpace(password)) {
                getActivity().showErrorTip("不能输入空格和 ' ");
                isRight = false;
            }
        } else
            isRight = false;

        return isRight;
    }

    /**
     * On losing focus each field is validated only for its error tip, and the result is discarded.
     * Leaving the code or password field also re-checks the number, so an invalid number shows its
     * tip there too.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (view.getId() == R.id.et_account) {
            if (!b) {
                if (verifyInputMobile()) {
                }
            }
        } else if (view.getId() == R.id.et_passwd) {
            if (!b) {
                if (verifyInputPassWord()) {
                }
            }
        } else if (view.getId() == R.id.et_code) {
            if (!b) {
                if (verifyInputCode()) {
                }
            }
        }
    }

    /**
     * Created with the activity on the main thread, so mTimeRun runs on the UI thread and may
     * update views.
     */
    private Handler mHandler = new Handler();
    /**
     * One tick per second. With mCodeTime at 60 the first tick shows 59 and the sixtieth shows 0.
     * The tick after that, about 61 seconds after the send, calls initCodeView instead of posting
     * again.
     */
    private Runnable mTimeRun = new Runnable() {

        @Override
        public void run() {
            if (mCodeTime == 0) {
                initCodeView();
            } else {
                mCodeTime--;
                String timeFormat = getResources().getString(R.string.account_label_time_code);
                mGetCodeTV.setText(String.format(timeFormat, mCodeTime));
                mHandler.postDelayed(mTimeRun, 1000);
            }

        }
    };

    @Override
    public void onFailed(String msg) {
        ToastUtils.showshort(getActivity(), msg);
        dismissProgressDialog();
    }

    @Override
    public void onGetCodeSuccess(String code) {
        // Removing first keeps a single countdown chain if another success arrives before the
        // first countdown ends. The reset to 60 happens before the first tick runs a second later.
        mHandler.removeCallbacks(mTimeRun);
        mHandler.postDelayed(mTimeRun, 1000);
        mCanGetCode = false;
        mCodeTime = 60;
        mGetCodeTV.setEnabled(false);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showshort(getActivity(), "注册成功");
        dismissProgressDialog();
        UserLoginActivity.launch(getActivity());
        finish();
    }

    /**
     * Required by the presenter interfaces; this screen takes no action for this callback or for
     * loginSuccess.
     */
    @Override
    public void onErrorEvent(int type, String string) {

    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void onErrorEvent(String string) {
        ToastUtils.showshort(getActivity(), string);
        // An error event unlocks the get-code button at once, so the user can ask for another code
        // without waiting out a countdown.
        initCodeView();
    }
}
