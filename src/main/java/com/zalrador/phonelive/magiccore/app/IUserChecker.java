package com.zalrador.phonelive.magiccore.app;

/**
 * Answer of AccountManager.checkAccount: whether a user is signed in.
 */
public interface IUserChecker {
    void onSignIn();

    void onNotSignIn();
}
