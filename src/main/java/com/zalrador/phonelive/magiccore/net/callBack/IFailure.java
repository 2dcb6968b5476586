/*
 * Argument-free callback, so a failure carries no code or message.
 */
package com.zalrador.phonelive.magiccore.net.callBack;

public interface IFailure {
    void onFailure();
}
