/*
 * Runs the login page. A phone login validates the fields with the base-class checks and posts
 * them to api/user/login, while the WeChat, QQ and Weibo buttons start helper utilities whose
 * results come back as RxBus events; the matching subscribers post the profile to
 * api/user/third/login with a third value of 0, 1 or 2. Each successful response goes through
 * signIn to SignHandler.onSignIn, which stores the user and calls back the hosting activity. Bus
 * registration in onBindView is paired with unregistration in onDestroy.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WBLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WXLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.util.net.NetUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;

import timber.log.Timber;

/*
    登陆页面
 */
public class SignInDelegate extends BaseSignDelegate {

    /*
    QQ登录
     */
    public QQLoginAndShareUtil mQQLoginShareUtil;
    /*
    微信登录
     */
    public WXLoginAndShareUtil mWXLoginAndShareUtil;

    /*
    微博登录
     */
    public WBLoginAndShareUtil mWBLoginAndShareUtil;

    /*
    手机
     */
    @BindView(R.id.sign_in_et_phone)
    AppCompatEditText mPhone = null;
    /**
     * 密码字段
     */
    @BindView(R.id.sign_in_et_pwd)
    AppCompatEditText mPassword = null;
    /*
    显示密码
     */
    @BindView(R.id.sign_in_iv_show_pwd)
    AppCompatImageView mShowPwd;


    /*
        登录
     */
    @OnClick(R.id.sign_in_tv_sign_in)
    void onClickSignIn() {
        // Checks run in order (phone empty, phone format, password length) and the request is sent
        // only when all pass; each failure shows its own toast.
        final String phoneNumber = checkPhoneForm(mPhone);
        if(CHECK_EMPTY.equals(phoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_number_empty));
        } else if(CHECK_ERROR.equals(phoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_number_format_error));
        } else {
            final String password = checkPwdForm(mPassword);
            if (CHECK_ERROR.equals(password)) {
                ToastUtil.showShortToast(getString(R.string.password_number_of_characters));
            } else {
                // Sends the shared device parameters from NetUtil together with the trimmed phone
                // and password, with a loader shown on this page's context.
                RestClient.builder()
                        .url("api/user/login")
                        .loader(getContext())
                        .params(NetUtil.getPhoneCommonParams())
                        .params("phone", phoneNumber)
                        .params("password", password)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(final String response) {
                                // The response is handled 500 ms later on the main thread through
                                // the phone field's view; signIn runs first, so the phone is saved
                                // after the flag, session and user id are already stored.
                                mPhone.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        signIn(response);
                                        AccountManager.setPhone(phoneNumber);
                                    }
                                }, 500);
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                // On error only the message is shown; the fields keep their input
                                // for another try.
                                ToastUtil.showShortToast(msg);
                            }
                        })
                        .build()
                        .post();
            }
        }
    }

    /*
        微信登录
     */
    @OnClick(R.id.sign_in_tv_sign_in_wx)
    void onClickWeChat() {
        // Starts the WeChat flow; its result arrives later as the wx_login_success event handled
        // by wxLoginSuccess.
        mWXLoginAndShareUtil.wxLogin();
    }

    /*
        Qq登录
     */
    @OnClick(R.id.sign_in_tv_sign_in_qq)
    void onClickQq() {
        // Starts the QQ flow; its result arrives as qq_login_success, with the activity forwarding
        // request code 11101 to this helper's listener.
        mQQLoginShareUtil.qqLogin();
    }

    /*
        微博登录
     */
    @OnClick(R.id.sign_in_tv_sign_in_wb)
    void onClickWb() {
        // Starts the Weibo flow; the activity passes the authorization result to this helper's SSO
        // handler.
        mWBLoginAndShareUtil.wbLogin();
    }

    /*
        忘记密码
     */
    @OnClick(R.id.sign_in_tv_forget_pwd)
    void onClickForgetPwd() {
        // Pushed on top of this page with mIsPassword left false, so its back button pops back
        // here.
        final SignUpAndForgetPwdDelegateNext delegateNext = new SignUpAndForgetPwdDelegateNext();
        delegateNext.setDelegateType(TYPE_FORGET_PWD);
        hideSoftInput();
        start(delegateNext);
    }

    /**
     * 点击注册按钮（进入注册页面）
     */
    @OnClick(R.id.sign_in_tv_sign_up)
    void onClickSignUp() {
        //进到SignUpAndForgetPwdDelegateNext，并将延伸界面的类型设置为注册界面

            final SignUpAndForgetPwdDelegateNext delegateNext
                    = new SignUpAndForgetPwdDelegateNext();
            // Same page class in sign-up mode; the keyboard is hidden before the transition.
            delegateNext.setDelegateType(TYPE_SIGN_UP);
            hideSoftInput();
            start(delegateNext);
    }

    /**
     * 点击显示密码
     */
    @OnClick(R.id.sign_in_iv_show_pwd)
    void onClickShowPwd() {
        // Toggles between masked and visible password, flipping the eye icon to match.
        switchShowPwdState(mPassword, mShowPwd);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_in;
    }

    /**
     * Launch mode passed in the "password" argument by SignInActivity.
     */
    private int mType;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The helpers are created here and used both by the click handlers and by
        // SignInActivity.onActivityResult, so both depend on onBindView having run.
        mQQLoginShareUtil = QQLoginAndShareUtil.create(getProxyActivity());
        mWXLoginAndShareUtil = WXLoginAndShareUtil.create(getContext());
        mWBLoginAndShareUtil =  WBLoginAndShareUtil.create(getProxyActivity()).initLogin();
        // Registered so the three @Subscribe methods receive the third-party login events until
        // onDestroy unregisters.
        RxBus.get().register(this);

        Bundle bundle = this.getArguments();
        Timber.e("SignInDelegate   %s", mType);
        mType = bundle.getInt("password");
        // For password recovery the forgot-password page is pushed at once with setPassword(true),
        // so its back button closes the activity instead of returning to this page.
        if (mType == SignInActivity.TYPE_PASSWORD) {
            final SignUpAndForgetPwdDelegateNext delegateNext = new SignUpAndForgetPwdDelegateNext();
            delegateNext.setDelegateType(TYPE_FORGET_PWD);
            delegateNext.setPassword(true);
            hideSoftInput();
            start(delegateNext);
        }
    }

    /**
     * 微信登录成功
     */
    @Subscribe(tags = {@Tag("wx_login_success")}, thread = EventThread.IO)
    public void wxLoginSuccess(String msg) {
        // Runs on an IO thread per the subscription; msg is the WeChat user JSON, and sex is
        // passed on as the integer it holds, whereas QQ and Weibo map gender text to 0, 1 or 2.
        JSONObject jo = JSON.parseObject(msg);
        RestClient.builder()
            .url("api/user/third/login")
            .params("third", 0)
            .params("mobileType", Build.BRAND)
            .params("openid", jo.getString("unionid"))
            .params("nickname", jo.getString("nickname"))
            .params("sex", jo.getInteger("sex"))
            .params("province", jo.getString("province"))
            .params("city", jo.getString("city"))
            .params("country", jo.getString("country"))
            .params("headimgurl", jo.getString("headimgurl"))
            .params("unionid", jo.getString("openid"))
            .success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                        signIn(response);
            }
        })
        .build()
        .post();
    }


    /**
     * Qq登录成功
     */
    @Subscribe(tags = {@Tag("qq_login_success")}, thread = EventThread.IO)
    public void qqLoginSuccess(String msg) {
        // msg has the form openId=json, e.g. "ABC={...}" gives openId "ABC" and data "{...}".
        String[] split = msg.split("=");
        String openId = split[0];
        String data = split[1];
        final JSONObject jo = JSON.parseObject(data);
        int sex = 0;
        // Gender text is mapped as female 0, male 1 and anything else 2, the same codes
        // wbLoginSuccess uses.
        if("女".equals(jo.getString("gender"))) {
            sex = 0;
        } else if("男".equals(jo.getString("gender"))) {
            sex = 1;
        } else {
            sex = 2;
        }
        // third is 1 for QQ; the QQ openId goes in unionid, while openid and country are sent
        // empty.
        RestClient.builder()
                .url("api/user/third/login")
                .params("third", 1)
                .params("mobileType", Build.BRAND)
                .params("openid", "")
                .params("nickname", jo.getString("nickname"))
                .params("sex", sex)
                .params("province", jo.getString("province"))
                .params("city", jo.getString("city"))
                .params("country", "")
                .params("headimgurl", jo.getString("figureurl_qq_2"))
                .params("unionid", openId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        signIn(response);
                    }
                })
                .build()
                .post();
    }

    /**
     * 微博登录成功
     */
    @Subscribe(tags = {@Tag("wb_login_success")}, thread = EventThread.IO)
    public void wbLoginSuccess(String msg) {
        JSONObject jo = JSON.parseObject(msg);
        String gender = jo.getString("gender");
        int sex;
        // "w" maps to 0, "m" to 1, and any other or missing gender to 2.
        if("w".equals(gender)) {
            sex = 0;
        } else if ("m".equals(gender)) {
            sex = 1;
        } else {
            sex = 2;
        }
        // third is 2 for Weibo, with the user's idstr as unionid and avatar_large as the picture.
        RestClient.builder()
                .url("api/user/third/login")
                .params("third", 2)
                .params("mobileType", Build.BRAND)
                .params("openid", "")
                .params("nickname", jo.getString("name"))
                .params("sex", sex)
                .params("province", jo.getString("province"))
                .params("city", jo.getString("city"))
                .params("country", "")
                .params("headimgurl", jo.getString("avatar_large"))
                .params("unionid", jo.getString("idstr"))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        signIn(response);
                    }
                })
                .build()
                .post();
    }

    private void signIn(String response) {
        // mISignListener is the host activity captured in onAttach; SignHandler stores the user
        // before calling its onSignInSuccess.
        SignHandler.onSignIn(response, mISignListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed page; the WeChat and QQ helpers
        // are detached afterwards.
        RxBus.get().unregister(this);
        mWXLoginAndShareUtil.detach();
        mQQLoginShareUtil.detach();
    }
}
