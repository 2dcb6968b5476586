/*
 * Gets temporary OSS credentials from the server and builds an OSS client from them. It then asks
 * for storage and camera permissions and opens an image picker. The two-argument
 * openCameraAndAlbum runs this whole chain; the three-argument form only checks permissions and
 * opens the picker. Picked images come back to the activity under REQUEST_CODE_IMAGE. upload then
 * depends on ossService and mFileName, which only a successful token response sets.
 */
package com.zalrador.phonelive.magicmm.main.mine.hanlder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.imnjh.imagepicker.SImagePicker;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.UpdateDialog;
import com.zalrador.phonelive.magiccore.ui.imagepickercache.CacheManager;
import com.zalrador.phonelive.magiccore.ui.loader.MagicLoader;
import com.zalrador.phonelive.magiccore.ui.oss.OssService;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.mine.entity.OssEntity2;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import timber.log.Timber;

public class UploadAvatarHandler {

    /**
     * ossService stays null until a token response with data has been handled, and upload calls it
     * directly.
     */
    private OssService ossService;
    /**
     * Filled from the first token item. initOSS reads the three key fields and getAvatarName reads
     * mFileName.
     */
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private String mEndpoint;
    private String mBucket;
    private String mFileName;
    /**
     * Passed to forResult, so the activity's result handler must match this code to receive the
     * picked image.
     */
    public static final int REQUEST_CODE_IMAGE = 101;


    private UploadAvatarHandler() {

    }

    public static UploadAvatarHandler create() {
        return new UploadAvatarHandler();
    }

    private void initBaseData(Activity activity, int mode) {
        String sessionId = AccountManager.getSessionId();
        // With an empty session id, no request is sent and the picker never opens.
        if (!TextUtils.isEmpty(sessionId)) {
            RestClient.builder()
                    .url("api/common/oss/token2")
                    .params("session_id", sessionId)
                    .params("type", 0)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            MmEntity<OssEntity2> ossEntityMmEntity = JSON.parseObject(response,
                                    new TypeReference<MmEntity<OssEntity2>>() {
                                    });
                            // Only the first item is read; an empty data list stops here and the
                            // picker does not open.
                            if (ossEntityMmEntity == null || ossEntityMmEntity.getData() == null
                                    || ossEntityMmEntity.getData().isEmpty()) {
                                Timber.e("oss token response has no data");
                                return;
                            }
                            OssEntity2 ossEntity = ossEntityMmEntity.getData().get(0);
                            mAccessKeyId = ossEntity.getAccess_key_id();
                            mAccessKeySecret = ossEntity.getAccess_key_secret();
                            mSecurityToken = ossEntity.getSecurity_token();
                            mEndpoint = ossEntity.getEnd_point();
                            mBucket = ossEntity.getBucket_name();
                            mFileName = ossEntity.getFile_name();
                            // initOSS reads mAccessKeyId, mAccessKeySecret and mSecurityToken, so
                            // the three assignments above must come first.
                            ossService = initOSS(mEndpoint, mBucket);
                            // Passes 0 as number; only the non-avatar branch uses it, as maxCount.
                            openCameraAndAlbum(activity, mode, 0);
                        }
                    })
                    .build()
                    .post();
        }
    }

    /*
        先获取OSS凭证,再根据mode打开相册和相机
     */
    public void openCameraAndAlbum(Activity activity, int mode) {
        // The picker opens only from the token success callback, so a failed token request opens
        // nothing.
        initBaseData(activity, mode);
    }

    public void openCameraAndAlbum(final Activity activity, final int mode, final int number) {
        // RxPermissions asks for both permissions together and emits one Boolean, true only when
        // both are granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // The picker shows a camera entry and lays out the images three per
                            // row.
                            SImagePicker sImagePicker = SImagePicker.from(activity)
                                    .showCamera(true)
                                    .rowCount(3);
                            // mode为2时用cropFilePath把图片裁剪到文件
                            if (2 == mode) {
                                //mode = 2 上传头像
                                sImagePicker.pickMode(mode)
                                        .cropFilePath(CacheManager.getInstance().getImageInnerCache().getAbsolutePath("avatar.png"));
                            } else {
                                //其他mode 多选
                                sImagePicker.pickMode(mode)
                                        .pickText(R.string.add)
                                        .maxCount(number);
                            }
                            // The picker's result is delivered to the activity's result callback
                            // under REQUEST_CODE_IMAGE.
                            sImagePicker.forResult(REQUEST_CODE_IMAGE);
                        } else {
                            // The cancel listener does nothing; the second button opens this app's
                            // details page in the system settings.
                            UpdateDialog.showNormalDialog(activity, "", "没有权限, 你需要去设置中开启读取手机存储和相机权限",
                                    "取消", "去设置", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", activity.getPackageName(), null)));
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Builds an STS credential provider from the three stored key values. The client config allows
     * 15-second connection and socket timeouts, up to 5 concurrent requests and 2 retries after a
     * failure.
     */
    private OssService initOSS(String endpoint, String bucket) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);
        Timber.e("mAccessKeyId    %s", mAccessKeyId);
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时
        conf.setConnectionTimeout(15 * 1000);
        // socket超时
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数
        conf.setMaxErrorRetry(2);
        // The application context is passed, so the client is not tied to the activity that opened
        // the picker.
        OSS oss = new OSSClient(Magic.getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssService(oss, bucket);

    }


    /**
     * Shows a loading indicator and starts an asynchronous put. Nothing here hides the indicator,
     * and ossService must already be set by the token step.
     */
    public void upload(Context context, String picturePath) {
        Timber.e("111111111111111111111");
        MagicLoader.showLoading(context);
        ossService.asyncPutImage(getAvatarName(), picturePath);
    }

    /**
     * The object name is "h", then the server-given file name, then ".jpeg". For example, "abc"
     * gives "habc.jpeg", and a null name would give "hnull.jpeg".
     */
    private String getAvatarName() {
        return String.format("h%s.jpeg", mFileName);
    }

}
