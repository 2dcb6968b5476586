/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: a request failed on the client side (I/O: no connection, timeout, unreadable file).
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
