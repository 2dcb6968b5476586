/*
 * Stand-in for the Aliyun short-video VOD upload SDK (not served by any registry), written from
 * the callers. The VOD service can't be reached in this build, so an upload answers at once with
 * onUploadFailed through the callback the caller passes; nothing is uploaded or reported as
 * uploaded. There is no session whose token could be refreshed.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        callback.onUploadFailed("VodNotAvailable", "Aliyun VOD upload is not available in this build");
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken,
                                String expriedTime) {
    }
}
