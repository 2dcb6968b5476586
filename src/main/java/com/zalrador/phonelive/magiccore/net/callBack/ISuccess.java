/*
 * Callback receiving a response as one plain string.
 */
package com.zalrador.phonelive.magiccore.net.callBack;

public interface ISuccess{
    void onSuccess(String response);
}
