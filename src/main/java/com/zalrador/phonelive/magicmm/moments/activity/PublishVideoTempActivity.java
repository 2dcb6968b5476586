/*
 * Runs a test screen for recording, cropping, grabbing a cover frame and uploading a short video.
 * onClick routes four buttons. The first asks for audio and storage permission and then opens the
 * recorder. The second opens the cropper on a fixed input path. The third fetches STS credentials,
 * builds an OSS client and puts the video as an object. The fourth reads a frame from a video into
 * the image view. The credential, endpoint and bucket fields are written only by the token
 * callback in initBaseData, so initOSS and uploadVideo depend on that request having succeeded
 * first.
 */
package com.zalrador.phonelive.magicmm.moments.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.demo.crop.AliyunVideoCrop;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.UpdateDialog;
import com.zalrador.phonelive.magiccore.util.file.FileUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.mine.entity.OssEntity2;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Serves as its own click listener and as the OSS completion callback, so asyncPutImage passes
 * this to the client and upload outcomes arrive in onSuccess and onFailure below.
 */
public class PublishVideoTempActivity extends BaseActivity implements View.OnClickListener,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Request code given to the recorder; onActivityResult switches on it to read the recording
     * result.
     */
    private static final int REQUEST_RECORD = 2001;
    /**
     * Holds the same value as the literal that cropVideo passes to startCropForResult.
     */
    private static final int REQUEST_CROP = 2002;

    /**
     * Frame rate shared by video, cropVideo and oneCrop, sent through setFrameRate or the
     * video_framerate extra.
     */
    private static final int DEFAULT_FRAMR_RATE = 25;
    /**
     * GOP shared by the same three launchers, sent through setGop or the video_gop extra.
     */
    private static final int DEFAULT_GOP = 5;
    /**
     * Created in initOSS and used by asyncPutImage, so it stays null until a token response has
     * been handled.
     */
    private OSS mOss;
    /**
     * Endpoint and bucket both come from the token response; the bucket becomes the target of
     * every PutObjectRequest.
     */
    private String mEndpoint;
    private String mBucket;

    /**
     * Kept as a field so the token-expiry callback can call refreshSTSToken on the same client
     * that started the upload; uploadVideo replaces it on each call.
     */
    VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * 裁剪模式，默认是裁剪
     */
    private ScaleMode cropMode = AliyunVideoCrop.SCALE_CROP;
    //输出的视频质量
    VideoQuality videoQulity = VideoQuality.SD;
    //输出的视频分辨率
    private int resolutionMode = 1;
    //输出的视频比例
    int ratioMode = 2;
    /**
     * Filter paths built by initAssetPath, with a null first slot; stays null when no filter
     * folder entries are found, and is then passed as is to setFilterList.
     */
    String [] eff_dirs;


    // ----------------------------------签名信息-------------------------------
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Expiration string from the token response; it goes into the VOD session and into every token
     * refresh.
     */
    private String expriedTime;
    private String requestID;
    /**
     * Filled from the file_name field of the token response.
     */
    private String mFileName;


    /**
     * Fixed local video; uploadVideo uses it as the title source and initOSS uploads it.
     */
    private String videoPath = "/storage/emulated/0/DCIM/1523521813499.mp4";

    /**
     * Cover image that uploadVideo requires to exist before it builds a session.
     */
    private String imagePath = "/storage/emulated/0/DCIM/Camera/IMG_20180412_101027.jpg";

    /**
     * Shows the frame pulled from a video by the one_video button.
     */
    private AppCompatImageView mImageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Filters are scanned here, before any button can start the recorder, so eff_dirs is
        // already set when video builds its parameters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_publish_video);

        findViewById(R.id.publish_video).setOnClickListener(this);
        findViewById(R.id.choose_video).setOnClickListener(this);
        findViewById(R.id.upload_video).setOnClickListener(this);
        findViewById(R.id.one_video).setOnClickListener(this);
        mImageView = findViewById(R.id.iv);
        initAssetPath();
    }

    private ArrayList<String> mUploadList = new ArrayList<>();

    /**
     * Checks the credentials and files, builds a VOD session and starts an upload of both the
     * video and the cover, reporting each stage through the callback only as log lines.
     */
    private void uploadVideo() {
        Timber.e("onClick: btn_upload");

        // Each guard logs and returns at the first missing value, so nothing is sent unless all
        // four credential fields were filled by an earlier token response.
        if (StringUtil.isEmpty(accessKeyId)) {
            Timber.e("onClick: The specified parameter accessKeyId cannot be nul");
            return;
        }
        if (StringUtil.isEmpty(accessKeySecret)) {
            Timber.e("onClick: The specified parameter \"accessKeySecret\" cannot be null");
            return;
        }

        if (StringUtil.isEmpty(securityToken)) {
            Timber.e("onClick: The specified parameter \"securityToken\" cannot be null");
            return;
        }
        if (StringUtil.isEmpty(expriedTime)) {
            Timber.e("onClick:he specified parameter \"expriedTime\" cannot be null");
            return;
        }
        // Both files must be on disk, because the session is built directly from these paths.
        if (!new File(videoPath).exists()) {
            Timber.e("onClick:The specified parameter \"videoPath\" file not exists");
            return;
        }

        if (!new File(imagePath).exists()) {
            Timber.e("onClick:The specified parameter \"imagePath\" file not exists");
            return;
        }


        // Two retries and 15000 ms connect and socket timeouts, the same limits initOSS sets on
        // the OSS client.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();

        SvideoInfo svideoInfo = new SvideoInfo();
        // The title is the bare file name, for example 1523521813499.mp4 for the default
        // videoPath.
        svideoInfo.setTitle(new File(videoPath).getName());

        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);

        // Bundles the cover, the video, the STS credentials and the transcode flag into one
        // session request.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();

        vodsVideoUploadClient = new VODSVideoUploadClientImpl(Magic.getApplicationContext());
        // init is called on the new client before uploadWithVideoAndImg.
        vodsVideoUploadClient.init();
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {

            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                Timber.e("onUploadSucceed" + "videoId:" + videoId + "imageUrl" + imageUrl);

            }

            @Override
            public void onUploadFailed(String code, String message) {
                Timber.e("onUploadFailed" + "code   " + code + "message     " + message);
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Multiplying before dividing keeps long integer division from dropping to 0; for
                // example 512 of 2048 bytes logs 25.
                Timber.e("onUploadProgress" + 100 * uploadedSize / totalSize);
            }

            @Override
            public void onSTSTokenExpried() {

                Timber.e("onSTSTokenExpried");
                // Refreshes with whatever the credential fields hold at that moment, which are the
                // values stored by the last handled token response.
                vodsVideoUploadClient.refreshSTSToken(
                        accessKeyId,
                        accessKeySecret,
                        securityToken,
                        expriedTime);
            }

            @Override
            public void onUploadRetry(String code, String message) {

                Timber.e("onUploadRetry" + "code" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {

                Timber.e("onUploadRetryResume");
            }
        });

    }


    /**
     * 拍摄视频
     */
    private void video() {
        // These locals shadow the resolutionMode and ratioMode fields, so the recorder gets
        // resolution 2 while cropVideo and oneCrop use the field value 1.
        int gop = DEFAULT_GOP;
        int frameRate = DEFAULT_FRAMR_RATE;

        int resolutionMode = 2;
        int ratioMode = 2;
        boolean crop = true;
        int minDuration = 2000;
        int beauty = 80;
        int maxDuration = 30000;
        boolean beautyStatus = true;

        VideoQuality videoQuality = VideoQuality.SD;

        // Recording is limited to 2000–30000 ms with the front camera and beauty level 80; the
        // clip limits are 4000–29000 ms with a 3000 ms minimum crop.
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                .setResolutionMode(resolutionMode)
                .setRatioMode(ratioMode)
                .setRecordMode(2)//录制模式
                .setFilterList(eff_dirs)
                .setBeautyLevel(beauty)
                .setBeautyStatus(beautyStatus)
                .setCameraType(CameraType.FRONT)
                .setFlashType(FlashType.ON)
                .setNeedClip(crop)
                .setMaxDuration(maxDuration)
                .setMinDuration(minDuration)
                .setVideoQuality(videoQuality)
                .setGop(gop)
                .setCropUseGPU(true)
                .setMinVideoDuration(4000)
                .setMaxVideoDuration(29000)
                .setMinCropDuration(3000)
                .setFrameRate(frameRate)
                .setCropMode(ScaleMode.PS)
                .setSortMode(0)
                .setNeedClip(true)
                .build();
        // The result comes back through onActivityResult under REQUEST_RECORD.
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD, recordParam);
    }

    /**
     * 裁剪视频
     */
    private void cropVideo() {

        // Unlike video, this reads the scale mode, quality, resolution and ratio from the fields
        // and turns off recording, so the picker opens straight into cropping.
        int gop = DEFAULT_GOP;
        int frameRate = DEFAULT_FRAMR_RATE;

        int cropDuration = 3000; //最短裁剪时长
        int minDuration = 2000;
        int beauty = 80;
        int maxDuration = 30000;
        boolean crop = true;
        boolean beautyStatus = false;
        AliyunSnapVideoParam mCropParam = new AliyunSnapVideoParam.Builder()
                .setFrameRate(frameRate)
                .setGop(gop)
                .setCropMode(cropMode)
                .setVideoQuality(videoQulity)
                .setResolutionMode(resolutionMode)
                .setRatioMode(ratioMode)
                .setNeedRecord(false)
                .setMinVideoDuration(minDuration)
                .setMaxVideoDuration(maxDuration * 2000)
                .setMinCropDuration(cropDuration)
                .setCropUseGPU(false)
                .setRecordMode(2)//录制模式
                .setFilterList(eff_dirs)
                .setBeautyLevel(beauty)
                .setBeautyStatus(beautyStatus)
                .setCameraType(CameraType.BACK)
                .setFlashType(FlashType.ON)
                .setMaxDuration(maxDuration)
                .setMinDuration(minDuration)
                .setNeedClip(crop)
                .build();
        AliyunVideoCrop.startCropForResult(PublishVideoTempActivity.this, 2002, mCropParam);

    }


    /**
     * 单独进行剪切
     */
    public void oneCrop() {
        // Starts the crop screen directly with intent extras instead of an AliyunSnapVideoParam,
        // on a fixed input path.
        int gop = DEFAULT_GOP; // 视频GOP大小
        int frameRate = DEFAULT_FRAMR_RATE;// 视频帧率
        final int bitrate = 0; // 视频码率

        String inputPath = "/storage/emulated/0/DCIM/1522133556297.mp4";
        ScaleMode scaleMode = cropMode;

        VideoQuality quality = videoQulity;
        int minDuration = 2000;

        Intent copy = new Intent(PublishVideoTempActivity.this, AliyunVideoCrop.class);
        copy.putExtra("video_path", inputPath);
        copy.putExtra("video_resolution", resolutionMode);
        copy.putExtra("crop_mode", scaleMode);
        copy.putExtra("video_ratio", ratioMode);
        copy.putExtra("video_quality", quality);
        copy.putExtra("video_gop", gop);
        copy.putExtra("video_bitrate", bitrate);
        copy.putExtra("video_framerate", frameRate);
        copy.putExtra("min_crop_duration", minDuration);
        copy.putExtra("action", 0);
        copy.putExtra("crop_use_gpu", false);
        // onActivityResult has no case for 3001, so this result goes to the default branch.
        startActivityForResult(copy, 3001);

    }


    /**
     * 检查录音权限
     */
    private void checkPermission() {
        // One request covers both permissions, and the subscriber gets a single boolean that is
        // true only when every requested permission was granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                video(); // 成功
            } else {// 失败
                // On denial, the cancel button only logs, and the settings button opens this app's
                // detail page in system settings.
                UpdateDialog.showNormalDialog(this, "",
                        "没有权限, 你需要去设置中开启读取手机存储 ", "取消", "去设置", view -> {
                            Timber.tag("Jordan");
                            Timber.e("取消");
                        }, view -> {
                            Timber.tag("Jordan");
                            Timber.e("去设置");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        });

            }
        });

    }

    /**
     * Lists the filter folder under the cache directory at mr_magic/filter; File.list returns null
     * when the folder is missing, and then eff_dirs is left unset.
     */
    private void initAssetPath() {
        String cache_dir = StorageUtils.getCacheDirectory(this)
                .getAbsolutePath() + File.separator + "mr_magic" + File.separator;
        File outFile = new File(new File(cache_dir), "filter");

        String[] list = outFile.list();
        if (list != null && list.length != 0) {
            // The array is one longer than the listing, so entries a and b become null,
            // .../filter/a and .../filter/b.
            eff_dirs = new String[list.length + 1];
            eff_dirs[0] = null; // 表示取消特效
            for (int i = 0; i < list.length; i++) {
                eff_dirs[i + 1] = outFile.getPath() + "/" + list[i];
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the recorder's request code is handled, and the result_type extra picks which
        // extras to read.
        switch (requestCode) {
            case REQUEST_RECORD://录制结果回调
                if (resultCode == RESULT_OK && data != null) {

                    int type = data.getIntExtra("result_type", 0);
                    // Type 4001 reads crop_path and duration, with a default of 0 when duration is
                    // absent; type 4002 reads only output_path.
                    if (type == 4001) {
                        String path = data.getStringExtra("crop_path");
                        long duration = data.getLongExtra("duration", 0);

                        Toast.makeText(this, "文件路径为 " + path + " 时长为 " + duration, Toast.LENGTH_SHORT).show();
                    } else if (type == 4002) {
                        Timber.tag("Jordan");
                        Timber.e("文件路径为%s", data.getStringExtra("output_path"));
                        Toast.makeText(PublishVideoTempActivity.this, "文件路径为 " + data.getStringExtra("output_path"), Toast.LENGTH_SHORT).show();
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(PublishVideoTempActivity.this, "用户取消录制", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Compares ids with if/else rather than a switch, with one branch per button.
        int id = v.getId();
        if (id == R.id.publish_video) {
            checkPermission();
        } else if (id == R.id.choose_video) {
            oneCrop();
        } else if (id == R.id.upload_video) {
            initBaseData();
        } else if (id == R.id.one_video) {
            //取视频第一帧作为封面
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();

            File file = new File("/storage/emulated/0/DCIM/1523521813499.mp4");
            try {
            // A missing file only logs, and the image view keeps its current picture.
            if (file.exists()) {
                mmr.setDataSource(file.getAbsolutePath());

                // With no arguments, the retriever picks the time position itself, and the result
                // may be null, which the else branch logs.
                Bitmap bitmap = mmr.getFrameAtTime();
                if (bitmap != null) {
                    mImageView.setImageBitmap(bitmap);
                    // The bitmap is also written to storage through FileUtil after it is shown.
                    FileUtil.saveBitmapReturnAbsolutePath(bitmap,"mrmagic",100);
                    Timber.e("图片成功");

                } else {
                    Timber.e("失败");
                }


            } else {
                Timber.e("文件为空");
            }
            } finally {
                // The finally block releases the retriever on every path, even when setDataSource
                // throws; release is declared to throw IOException, which is caught and printed.
                try {
                    mmr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing without a session id; otherwise it posts the id with type 0 to the token
     * endpoint and, on success, stores the credentials and starts the OSS upload.
     */
    private void initBaseData() {
        String sessionId = AccountManager.getSessionId();

        if (!TextUtils.isEmpty(sessionId)) { // 登入了再获取oss
            RestClient.builder()
                    .url("api/common/oss/token2")
                    .params("session_id", sessionId)
                    .params("type", 0)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The body parses as a wrapper around a list of OssEntity2, of which
                            // only the first element is used.
                            MmEntity<OssEntity2> ossEntityMmEntity = JSON.parseObject(response,
                                    new TypeReference<MmEntity<OssEntity2>>() {
                                    });
                            // A null wrapper or an empty list logs and returns, leaving any
                            // earlier credentials and client untouched.
                            if (ossEntityMmEntity == null || ossEntityMmEntity.getData() == null
                                    || ossEntityMmEntity.getData().isEmpty()) {
                                Timber.e("oss token response has no data");
                                return;
                            }
                            OssEntity2 ossEntity = ossEntityMmEntity.getData().get(0);

                            accessKeyId = ossEntity.getAccess_key_id();
                            accessKeySecret = ossEntity.getAccess_key_secret();
                            securityToken = ossEntity.getSecurity_token();
                            expriedTime = ossEntity.getExpiration();
                            mEndpoint = ossEntity.getEnd_point();
                            mBucket = ossEntity.getBucket_name();
                            mFileName = ossEntity.getFile_name();
                            // Called only after every field is assigned, because initOSS reads
                            // them to build the client.
                            initOSS();

                        }
                    }).build().post();

        }
    }

    /**
     * Builds a new OSS client from the stored STS credentials and endpoint, then at once starts
     * uploading videoPath under a fixed object key.
     */
    private void initOSS() {
        OSSCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        // Allows at most five parallel requests and two retries after a failure.
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        mOss = new OSSClient(Magic.getApplicationContext(), mEndpoint, credentialProvider, conf);
        asyncPutImage("testuser111.mp4", videoPath);
    }


    /**
     * Rejects an empty object key or a missing local file with a log line, then puts the file into
     * mBucket asynchronously.
     */
    public void asyncPutImage(String picName, String localFile) {
        if (picName.equals("")) {
            Timber.e("AsyncPutImage         ObjectNull");
            return;
        } else {
            File file = new File(localFile);
            if (!file.exists()) {
                Timber.e("AsyncPutImage         FileNotExist");
                Timber.e("LocalFile   %s", localFile);
                return;
            }
        }

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucket, picName, localFile);

        // Returns before the transfer ends; the outcome arrives later in onSuccess or onFailure on
        // this activity.
        mOss.asyncPutObject(put, this);
    }


    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Timber.e("====     成功了");
    }

    /**
     * Either exception may be null: the client one covers local or network errors, and the service
     * one covers an error returned by the server, so each is checked on its own.
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            Timber.e("====   client   %s", clientException.getMessage());
        }
        if (serviceException != null) {
            Timber.e("====   server   %s", serviceException.getMessage());
        }
    }
}
