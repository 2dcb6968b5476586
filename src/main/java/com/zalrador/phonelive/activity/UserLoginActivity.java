/*
 * Login screen that takes a mobile number and password, checks them locally, and passes them to
 * UserInfoPresenter, which reports back through the LoginView callbacks. On success it posts a
 * LoginEvent tagged with the launch type, then either sends the user to a name-entry screen or
 * connects RongYun and runs a ticket check. While the soft keyboard is shown, the logo area is
 * scaled and collapsed, and it is restored when the keyboard hides. A live play or replay activity
 * found at start-up is closed along with this screen, unless login succeeded first.
 */
package com.zalrador.phonelive.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.hepler.AsteriskPasswordTransformationMethod;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.rongyun.RongYunUtils;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.utils.AppUtils;
import z.ld.utils.utils.DoubleClickUtils;
import z.ld.utils.utils.SoftKeyBoardListener;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.utils.VerifyUtils;

public class UserLoginActivity extends BaseActivity implements View.OnFocusChangeListener, UserInfoPresenter.LoginView {

    private EditText mEtAccount;

    private EditText mEtPasswd;

    private TextView mBtnLogin;

    private TextView mTvToRegist;

    private TextView mTvToForgetPassword;

    private CheckBox mCbPwd;

    private UserInfoPresenter presenter;

    private LinearLayout mLayoutLogo;

    /**
     * Logo height in pixels, measured once after the first layout pass; it stays 0 until then, so
     * an earlier animation would collapse the logo to 0 height.
     */
    private int logoHieght;
    /**
     * Open LivePlayActivity or LiveReplayActivity found at start-up; finish() closes it unless
     * loginSuccess has cleared this field.
     */
    private Activity lastActivity;
    /**
     * Launch type read from the intent extra and forwarded on the LoginEvent.
     */
    private int type;
    private boolean isShowSoftKeyBoard = false;

    /**
     * Launches with type 0, the same default that initData uses when the extra is missing.
     */
    public static void launch(Context context) {
        launch(context, 0);
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate is called, so the flag already holds false while the base
        // class's creation step runs.
        isShowLoadView = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // Views, then data, then listeners: the listeners use the views and the presenter created
        // in initViews.
        isTouchOutDismissSoftKeyBoard = false;
        initViews();
        initData();
        initOnClickListener();
        setBarTitle("登\t\t录");
    }

    public void initViews() {
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPasswd = (EditText) findViewById(R.id.et_passwd);
        mBtnLogin = (TextView) findViewById(R.id.btn_login);
        mTvToRegist = (TextView) findViewById(R.id.tv_to_regist);
        mTvToForgetPassword = (TextView) findViewById(R.id.tv_to_forget_password);
        mCbPwd = (CheckBox) findViewById(R.id.cb_pwd);
        mLayoutLogo = (LinearLayout) findViewById(R.id.layout_logo);
        // The activity acts as the presenter's LoginView, so loginSuccess and onErrorEvent are
        // called back here.
        presenter = new UserInfoPresenter(getActivity(), this);
        // The password starts masked with asterisks, and the button starts disabled until a text
        // watcher sees input.
        mEtPasswd.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
        setLoginStatus(false);
        ViewTreeObserver vto = mLayoutLogo.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16; older devices need the
                // deprecated spelling. Removing the listener keeps the height from being re-read
                // after the logo has been shrunk.
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    mLayoutLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mLayoutLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                logoHieght = mLayoutLogo.getHeight();
            }
        });
    }

    public void initData() {
        // LivePlayActivity is checked first; LiveReplayActivity is used only when no play activity
        // is open.
        Activity activity = AppUtils.getAppManager().ExistActivity("LivePlayActivity");
        if (activity == null) {
            activity = AppUtils.getAppManager().ExistActivity("LiveReplayActivity");
        }
        lastActivity = activity;
        type = getIntent().getIntExtra("type", 0);
    }

    public void initOnClickListener() {
        mEtAccount.setOnFocusChangeListener(this);
        mEtPasswd.setOnFocusChangeListener(this);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored, so a double tap does not send two login
                // requests.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // The keyboard is hidden before validation, so the error tips are not
                        // covered.
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    login();
                }
            }
        });
        mTvToRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserRegisterActivity.launch(getActivity(), "");
            }
        });
        mTvToForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserForgetPwdCodeActivity.launch(getActivity());
            }
        });
        mCbPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text; unchecked restores the asterisk mask.
                if (b) {
                    mEtPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPasswd.setTransformationMethod(AsteriskPasswordTransformationMethod.getInstance());
                }
            }
        });
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mEtAccount.setTextSize(14);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher sets the button state from its own field only, so the field edited
                // last decides. For example, clearing the password while an account is present
                // disables the button.
                if (TextUtils.isEmpty(charSequence)) {
                    mEtAccount.setTextSize(14);
                    setLoginStatus(false);
                } else {
                    // Text size switches from 14 to 19 once the account field has content; the
                    // password field uses 16 instead.
                    mEtAccount.setTextSize(19);
                    setLoginStatus(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mEtPasswd.setTextSize(14);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    mEtPasswd.setTextSize(14);
                    setLoginStatus(false);
                } else {
                    mEtPasswd.setTextSize(16);
                    setLoginStatus(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The keyboard listener drives the logo animation: keyboard shown collapses the logo,
        // hidden restores it.
        SoftKeyBoardListener.setListener(getActivity(),
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        hideLogo();
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        showLogo();
                    }
                });
    }

    private void setLoginStatus(boolean isEnable) {
        if (isEnable) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    private void login() {
        // Credentials reach the presenter only after both checks pass; the progress dialog is
        // dismissed later in loginSuccess or onErrorEvent.
        if (verifyInput()) {
            String account = mEtAccount.getText().toString();
            String password = mEtPasswd.getText().toString();
            showProgressDialog(R.string.tip_option_logining);
            presenter.login(account, password);
        }
    }

    private boolean verifyInput() {
        // Short-circuits, so the password is not checked when the mobile check fails.
        return verifyInputMobile() && verifyInputPassWord();
    }

    private boolean verifyInputMobile() {
        boolean isRight = true;
        String account = mEtAccount.getText().toString();
        // An empty account and a malformed number show different tips; both return false.
        if (TextUtils.isEmpty(account)) {
            getActivity().showErrorTip(getActivity().getResources().getString(R.string.tip_verify_tel_empty));
            isRight = false;
        } else {
            if (!VerifyUtils.isMobileNo(account)) {
                getActivity().showErrorTip(getActivity().getResources().getString(R.string.tip_verify_tel_error));
                isRight = false;
            }
        }
        return isRight;
    }

    private boolean verifyInputPassWord() {
        boolean isRight = true;
        // Repeats the mobile check first, so this returns false whenever the account is invalid,
        // whatever the password is.
        if (verifyInputMobile()) {
            String password = mEtPasswd.getText().toString();
            if (TextUtils.isEmpty(password)) {
                getActivity().showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_empty));
                isRight = false;
            } else if (password.length() < 6) {
                getActivity().showErrorTip(getActivity().getResources().getString(R.string.tip_verify_passwd_small));
                isRight = false;
            } else if (!VerifyUtils.isSpace(password)) {
                getActivity().showErrorTip("不能输入空格和 ' ");
                isRight = false;
            }
        } else {
            isRight = false;
        }
        return isRight;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // When a field loses focus, its check runs only to show the error tip; the boolean result
        // is not used.
        if (R.id.et_account == view.getId()) {
            if (!b) {
                if (verifyInputMobile()) {
                }
            }
        } else if (R.id.et_passwd == view.getId()) {
            if (!b) {
                if (verifyInputPassWord()) {
                }
            }
        }
    }

    @Override
    public void loginSuccess() {
        // Cleared before any finish() call on this path, so a successful login leaves the live
        // play or replay activity open.
        lastActivity = null;
        dismissProgressDialog();
        ToastUtils.showshort(getActivity(), "登录成功");
        // Subscribers learn of the login and which launch type asked for it.
        EventBus.getDefault().post(new LoginEvent(true).setLoginType(type));
        // A user without a name is sent to name entry, and this screen closes at once without the
        // RongYun connect or ticket check.
        if (TextUtils.isEmpty(MsXsApplication.getInstance().getAppPreferences().getUserBean().getName())) {
            UserAddNameActivity.launch(getActivity());
            finish();
        } else {
            RongYunUtils.Connect(getActivity());
            isGetTicket();
        }
    }

    public void isGetTicket() {
        // A failed ticket check closes the screen; a value triggers presenter.getTicket().
        // Completion does nothing, so closing on that path depends on what getTicket does.
        presenter.getUserApi().checkTicket().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }

            @Override
            public void onNext(String s) {
                presenter.getTicket();
            }
        });
    }

    @Override
    public void onErrorEvent(String string) {
        // Dismisses the dialog opened in login() and shows the presenter's message as a toast.
        dismissProgressDialog();
        ToastUtils.showshort(getActivity(), string);
    }

    @Override
    public void onErrorEvent(int type, String string) {

    }

    private void showLogo() {
        // The animator drives the view's "x" property from 0 to 1 pixel, and the listener reuses
        // each value as the scale and height fraction. With logoHieght 200 and a value of 0.5, the
        // logo is drawn at half scale with a height of 100.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayoutLogo, "x", 0, (float) 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mLayoutLogo.setScaleX(value);
                mLayoutLogo.setScaleY(value);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayoutLogo.getLayoutParams();
                lp.height = (int) (logoHieght * value);
                mLayoutLogo.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    private void hideLogo() {
        // Mirror of showLogo, running from 1 to 0 so the logo ends at zero scale and zero height
        // while the keyboard is up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayoutLogo, "x", 1, (float) 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mLayoutLogo.setScaleX(value);
                mLayoutLogo.setScaleY(value);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayoutLogo.getLayoutParams();
                lp.height = (int) (logoHieght * value);
                mLayoutLogo.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard when leaving, so it does not stay open over the next screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    public void finish() {
        // Closes the live activity found in initData, matched by simple class name; after a
        // successful login this field is null, so only leaving without logging in reaches this.
        if (lastActivity != null) {
            if (lastActivity.getClass().getSimpleName().equals("LivePlayActivity")
                    || lastActivity.getClass().getSimpleName().equals("LiveReplayActivity")) {
                lastActivity.finish();
            }
        }
        super.finish();
    }
}
