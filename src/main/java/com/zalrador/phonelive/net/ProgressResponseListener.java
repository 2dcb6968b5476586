/*
 * Callback reporting response bytes read against total length, with a done flag.
 */
package com.zalrador.phonelive.net;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
