package com.zalrador.phonelive.magicmm.sign;

/*
     登陆，注册回调
 */
public interface ISignListener {

    /**
     *  登陆成功
     */
    void onSignInSuccess();

    /**
     *  注册成功
     */
    void onSignUpSuccess();
}
