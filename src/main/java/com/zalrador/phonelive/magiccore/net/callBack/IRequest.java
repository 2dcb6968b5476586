/*
 * Two hooks around a request: one at its start, one at its end.
 */
package com.zalrador.phonelive.magiccore.net.callBack;

public interface IRequest {
    void onRequestStart();

    void onRequestEnd();
}
