/*
 * Wraps another stream and reports byte counts through an OSS progress callback, passing a null
 * request. close closes the wrapped stream.
 */
package com.zalrador.phonelive.magiccore.ui.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于下载时显示进度的InputStream类
 * 此类会将每次读取的byte计数，并调用用户传入的OSSProgressCallback方法
 */
public class ProgressInputStream extends InputStream {
    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long currentSize = 0;
    private long totalSize;
    private long step = 1;

    public ProgressInputStream(InputStream stream, OSSProgressCallback progressCallback, long totalSize) {
        super();
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize = totalSize;
        // With totalSize 25,600, step is 256, giving about 100 reports. A total of 100 or less
        // keeps step at 1, so every byte is reported.
        if (totalSize > 100) {
            step = totalSize / 100;
        }
    }

    /**
     * Only the single-byte read is overridden. InputStream's default bulk reads call it once per
     * byte, so they are counted too.
     */
    @Override
    public int read() throws IOException {
        int b = stream.read();
        if (b == -1) {
            return b;
        }
        currentSize++;

        // The final byte is reported even when totalSize is not a multiple of step.
        if (currentSize % step == 0 || currentSize == totalSize) {
            progressCallback.onProgress(null, currentSize, totalSize);
        }

        return b;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

}
