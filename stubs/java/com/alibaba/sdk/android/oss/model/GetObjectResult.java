/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: a downloaded object. Its content is the open response body; the reader closes it.
 */
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {
    private final InputStream objectContent;
    private final long contentLength;

    public GetObjectResult(InputStream objectContent, long contentLength) {
        this.objectContent = objectContent;
        this.contentLength = contentLength;
    }

    public InputStream getObjectContent() {
        return objectContent;
    }

    /**
     * -1 when the server did not say.
     */
    public long getContentLength() {
        return contentLength;
    }
}
