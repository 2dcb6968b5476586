/*
 * Stand-in for the Aliyun short-video VOD upload SDK (not served by any registry), written from
 * the callers: the upload's outcome and progress (the callers' spelling of "expired").
 */
package com.alibaba.sdk.android.vod.upload;

public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
