/*
 * Wraps an OSS client and a bucket name to download or upload objects asynchronously. The setters
 * can swap the client, the bucket or the callback address, and each request reads them when it is
 * built. Downloads only log their failures. An upload first checks the object name and the local
 * file. Either result then stops the MagicLoader; success posts the object's public URL on RxBus,
 * and failure shows a toast.
 */
package com.zalrador.phonelive.magiccore.ui.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.ui.loader.MagicLoader;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import timber.log.Timber;

public class OssService {
    private OSS oss;
    private String bucket;
    /**
     * Stays null until setCallbackAddress is called. While it is null, uploads carry no server
     * callback.
     */
    private String callbackAddress;
    private static final int partSize = 256 * 1024;

    /**
     * The fields are not final, so later calls to SetBucketName or InitOss affect requests made
     * after them.
     */
    public OssService(OSS client, String bucketName) {
        oss = client;
        bucket = bucketName;
    }

    /**
     * 设置Bucket名字
     */
    public void SetBucketName(String bucketName) {
        bucket = bucketName;
    }

    /**
     * 设置OSSclient
     */
    public void InitOss(OSS client) {
        oss = client;
    }

    /**
     * 上传到oss后,回调用户的业务服务器
     */
    public void setCallbackAddress(String address) {
        callbackAddress = address;
    }

    public void asyncGetImage(String object) {
        // A null or empty object name only logs a warning and sends no request.
        if (object != null && !object.equals("")) {
            GetObjectRequest get = new GetObjectRequest(bucket, object);
            oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest,
                    GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // 请求成功
                    InputStream inputStream = result.getObjectContent();
                    new ProgressInputStream(inputStream, new OSSProgressCallback<GetObjectRequest>() {

                        @Override
                        public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                            Timber.w("currentSize%s    totalSize%s", currentSize, totalSize);
                        }
                    }, result.getContentLength());
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Timber.w("AsyncGetImage     CloseFailed %s", e.getMessage());
                    }
                }

                // Either exception can be null; each one is handled only when present, and service
                // errors log their code, request id, host id and raw message.
                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        clientExcepion.toString();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Timber.w("ErrorCode     %s", serviceException.getErrorCode());
                        Timber.w("RequestId     %s", serviceException.getRequestId());
                        Timber.w("HostId     %s", serviceException.getHostId());
                        Timber.w("RawMessage     %s", serviceException.getRawMessage());
                        serviceException.toString();
                    }
                }
            });
        } else {
            Timber.w("AsyncGetImage     ObjectNull");
        }
    }

    public void asyncPutImage(final String object, String localFile) {
        // An empty name is rejected with a log, but object has to be non-null because equals is
        // called on it.
        if (object.equals("")) {
            Timber.w("AsyncPutImage         ObjectNull");
            return;
        } else {
            final File file = new File(localFile);
            // A missing local file returns early after logging its path, so no request is sent and
            // no callback runs.
            if (!file.exists()) {
                Timber.w("AsyncPutImage         FileNotExist");
                Timber.w("LocalFile   %s", localFile);
                return;
            } else {
                PutObjectRequest put = new PutObjectRequest(bucket, object, localFile);
                if (callbackAddress != null) {
                    put.setCallbackParam(new HashMap<String, String>() {
                        {
                            put("callbackUrl", callbackAddress);
                            // ${object} is a literal string here, not Java interpolation; it goes
                            // out as is in the callback body.
                            put("callbackBody", "filename=${object}");
                        }
                    });
                }
                // 设置个数据的上传进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        int percent = (int) (100 * currentSize / totalSize);
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest,
                        PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Both the success and the failure path stop the loader, so a loading
                        // indicator ends either way.
                        MagicLoader.stopLoading();
                        // 此处业务的url按照 bucket + ".oss-cn-shenzhen.aliyuncs.com/" + object
                        String headUrl = String.format("%s%s%s%s", "http://", bucket, ".oss-cn-shenzhen" +
                                ".aliyuncs.com/", object);
                        // Subscribers to the change_avatar_success tag receive the URL as a
                        // String.
                        RxBus.get().post("change_avatar_success", headUrl);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                          ServiceException serviceException) {
                        MagicLoader.stopLoading();
                        // Every failure shows the same upload_failure message. It uses the
                        // application context because this class holds no Context.
                        ToastUtil.showShortToast(Magic.getApplicationContext().getString(R.string.upload_failure));
                    }
                });

            }
        }
    }
}
