package com.zalrador.phonelive.event;

/**
 * Login (true) or logout (false). setLoginType returns this so it can be chained on the
 * constructor.
 */
public class LoginEvent {
    private boolean isLogin;
    private int loginType;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public int getLoginType() {
        return loginType;
    }

    public LoginEvent setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }
}
