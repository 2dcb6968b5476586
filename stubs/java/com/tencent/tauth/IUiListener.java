/*
 * Stand-in for the QQ (Tencent open) SDK (not served by any registry): the callback of login,
 * share and user-info requests.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
