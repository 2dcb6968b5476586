/*
 * Callback that takes a response string and returns a string.
 */
package com.zalrador.phonelive.net;

public interface IResponseIntercept {

    String onRespone(String digest);
}
