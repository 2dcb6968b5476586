/*
 * Hosts the login flow: SignInDelegate is its root page and gets the launch extra "password" as an
 * argument, while the activity acts as that page's ISignListener and closes with RESULT_CODE once
 * login or sign-up succeeds. It forwards third-party login results from onActivityResult to the QQ
 * and Weibo helpers held by the delegate, and consumes the Enter key to close the soft keyboard.
 */
package com.zalrador.phonelive.magicmm.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;

import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQShareListener;
import com.zalrador.phonelive.magiccore.util.common.InputUtil;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.base.ProxyActivity;
import com.tencent.tauth.Tencent;

import qiu.niorgai.StatusBarCompat;

import timber.log.Timber;

public class SignInActivity extends ProxyActivity implements ISignListener {

    /**
     * Set as the result on success; callers that launched this screen with startActivityForResult,
     * such as AccountManager.isSignIn, receive it.
     */
    public static final int RESULT_CODE = 101;

    public static final int TYPE_OTHER =  0X000062;
    public static final int TYPE_PASSWORD = 0X000063;

    /**
     * Launch mode read from the intent; TYPE_PASSWORD makes SignInDelegate open the
     * forgot-password page right away.
     */
    private int mType;

    private SignInDelegate mSignInDelegate;

    @Override
    public MagicDelegate setRootDelegate() {
            mSignInDelegate = new SignInDelegate();
            Bundle bundle = new Bundle();
            bundle.putInt("password", mType);
            Timber.e("sign   %s", mType);
            mSignInDelegate.setArguments(bundle);
            return mSignInDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent from = getIntent();
        // Read before super.onCreate so the field already holds the extra if setRootDelegate is
        // called during it; a missing extra yields TYPE_OTHER.
        mType = from.getIntExtra("password", TYPE_OTHER);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if(null != actionBar) {
            actionBar.hide();
        }
        Timber.e("sign   %s", mType);
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    public void onSignInSuccess() {
        setResult(RESULT_CODE);
        finish();
    }

    @Override
    public void onSignUpSuccess() {
        setResult(RESULT_CODE);
        finish();
    }

    /*
        QQ登录、QQ分享和微博登录的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routed by request code: 11101 to the delegate's QQ login listener, 10103 to the shared
        // QQ share listener, anything else to the Weibo SSO handler; the delegate's helpers are
        // read here, so its page must already be bound.
        if(requestCode == 11101) {
            if(mSignInDelegate.mQQLoginShareUtil != null)
                Tencent.onActivityResultData(requestCode, resultCode, data, mSignInDelegate.mQQLoginShareUtil.getQqLoginListener());
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener.getInstance());
        } else {
            if(mSignInDelegate.mWBLoginAndShareUtil.mSsoHandler !=null)
                mSignInDelegate.mWBLoginAndShareUtil.mSsoHandler.authorizeCallBack(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拦截回车键，关闭软键盘
     * @param event 事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        // Enter is consumed on both press and release, so it never reaches the focused field and
        // only hides the keyboard.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
            InputUtil.closeSoftInput(this);
            ret = true;
        }else{
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }



}
