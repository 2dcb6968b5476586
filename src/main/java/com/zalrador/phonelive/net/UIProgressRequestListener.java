/*
 * Forwards each request-progress report from the thread writing the body to the main thread, where
 * subclasses receive it as onUIRequestProgress.
 */
package com.zalrador.phonelive.net;

import android.os.Handler;
import android.os.Looper;

/**
 * 请求进度监听, 进度回到主线程 (UI 线程) 上报
 */
public abstract class UIProgressRequestListener implements ProgressRequestListener {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
        // Posting makes onUIRequestProgress safe for view updates; the final parameters keep each
        // report's own values.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUIRequestProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIRequestProgress(long bytesWritten, long contentLength, boolean done);
}
