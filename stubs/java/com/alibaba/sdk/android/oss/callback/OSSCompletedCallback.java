/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: the outcome of a request, called on the client's background thread. On failure one of
 * the two exceptions is null.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<Request, Result> {
    void onSuccess(Request request, Result result);

    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
