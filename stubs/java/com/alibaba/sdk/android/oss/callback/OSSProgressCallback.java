/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: bytes sent so far of a request's total, called on the client's background thread.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<Request> {
    void onProgress(Request request, long currentSize, long totalSize);
}
