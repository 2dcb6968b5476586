/*
 * Callback receiving an error as an integer code and a message.
 */
package com.zalrador.phonelive.magiccore.net.callBack;

public interface IError{
    void onError(int code, String msg);
}
