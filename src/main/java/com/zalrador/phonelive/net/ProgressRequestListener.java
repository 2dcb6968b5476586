/*
 * Callback reporting request bytes written against total length, with a done flag.
 */
package com.zalrador.phonelive.net;

/**
 * Description:  请求实时进度监听
 */

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
