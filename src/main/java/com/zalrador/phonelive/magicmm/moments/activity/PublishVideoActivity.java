/*
 * Collects a short text, a recorded and optionally cropped video and an optional topic, then
 * publishes them as a moment. The recorder screen returns either a cropped clip or a raw
 * recording; a raw recording is sent through the crop screen first. For the chosen clip, a frame
 * is saved as the cover and shown as the thumbnail. On publish, the activity fetches temporary
 * storage credentials from the server and uploads the cover and then the video to an OSS bucket,
 * one after the other. It then posts the text, the topic and both object URLs to the moments API.
 * The text watcher, the click handler and the upload callbacks share mIsCan, mIsLockOp, mIsLength,
 * mIsUpload and mCurIndex, which track whether publishing is allowed, whether it is under way and
 * which upload just finished.
 */
package com.zalrador.phonelive.magicmm.moments.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import drarilix.ycj.videolibrary.utils.VideoPlayUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.demo.crop.AliyunVideoCrop;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.UpdateDialog;
import com.zalrador.phonelive.magiccore.util.common.InputUtil;
import com.zalrador.phonelive.magiccore.util.file.FileUtil;
import com.zalrador.phonelive.magiccore.util.threadPool.ThreadPoolManager;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.mine.entity.OssEntity2;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.topic.activity.ChooseTopicActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * <p>描述：发布视频
 * <p>
 */
public class PublishVideoActivity extends BaseActivity
        implements View.OnClickListener, OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        IError, IFailure, TextWatcher {
    /**
     * Character cap for the post text; afterTextChanged trims anything beyond it, while the
     * counter label always prints a fixed 100 as its maximum.
     */
    private static int MAX_NUM = 100;

    /**
     * Frame rate and keyframe interval passed both to the recorder in video() and to the crop
     * screen in recordAndCrop.
     */
    private static final int DEFAULT_FRAMR_RATE = 25;
    private static final int DEFAULT_GOP = 5;
    /**
     * Request code for the recorder screen; onActivityResult routes its result by the returned
     * result_type.
     */
    private static final int REQUEST_RECORD = 2001;
    private static final int REQUEST_CROP = 2002;
    /**
     * Request code under which ChooseTopicActivity returns topic_id and topic_name.
     */
    public static final int REQUEST_CODE = 102;
    private EditText mEtInput;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvPublish;
    private AppCompatTextView mTvTopic;
    private AppCompatTextView mTvAddTopic;
    private AppCompatImageView mIvAddVideo;
    private AppCompatImageView mIvVideoLogo;
    private AppCompatTextView mTvWordNumber;
    private AppCompatTextView mTvPublishing;
    private ProgressBar mProgressBar;
    /**
     * Topic sent with the post, preset from launch extras or replaced by the chooser result; it
     * may stay null, and then an empty topic id is sent.
     */
    private String mTopicId;
    private String mTopicName;
    /**
     * Trimmed post text, refreshed by checkIsCanUpload on every text change and sent as
     * moments_content.
     */
    private String mDynamicContent;
    /**
     * 第一帧图片地址
     */
    private String mFirstFramePicPath;
    /**
     * 视频封面地址
     */
    private String mCoverUrl;
    /**
     * 视频地址
     */
    private String mVideoUrl;
    /**
     * Crop-screen settings read by recordAndCrop; video() declares its own local values for the
     * recorder instead.
     */
    VideoQuality videoQulity = VideoQuality.SD;
    private ScaleMode cropMode = AliyunVideoCrop.SCALE_CROP;
    private int resolutionMode = 1;
    int ratioMode = 2;
    /**
     * Request code for the crop screen that recordAndCrop opens for a raw recording.
     */
    private static final int REQUEST_RECORD_AND_CROP = 3001;
    /**
     * 当前的索引
     */
    private int mCurIndex;
    /**
     * Client built in initOSS from the fetched temporary credentials, so a new one is created on
     * each publish attempt.
     */
    private OSS mOss;
    /**
     * Temporary credentials, endpoint, bucket and base object name from the token response;
     * mFileName is the key stem for both the .jpeg cover and the .mp4 video.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String mEndpoint;
    private String mBucket;
    private String mFileName;
    /**
     * Clip to upload; set only after a frame was saved from it, and deleted from disk after a
     * successful post.
     */
    private String mVideoPath;
    /**
     * Topic passed in the launch intent; used only when both name and id are non-empty.
     */
    private String mResTopicName;
    private String mResTopicId;
    /**
     * 标识是否上传完成,在完成前不允许再次点击
     */
    private boolean mIsLockOp;
    /**
     * Result of the last duration check: true only when the clip is longer than 9000 ms.
     */
    private boolean mIsLength;
    /**
     * Gate for the progress bar, cleared at the start of each publish.
     */
    private boolean mIsUpload;
    /**
     * Whether the publish button is active. checkIsCanUpload recomputes it, and showTip or the
     * start of a publish clears it, so further taps do nothing until publishFailure recomputes it.
     */
    private boolean mIsCan;

    /**
     * 传递过来参数来启动
     *
     * @param context
     * @param topicName
     * @param topicId
     */
    public static void startPublishVideoAc(Context context, String topicName, String topicId) {
        // The extras keys topic_name and topic_id are read back in onCreate.
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra("topic_name", topicName);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }


    /**
     * Starts without a preset topic; the user can still pick one through the chooser.
     */
    public static void startPublishVideoAc(Context context) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the support action bar when the theme provides one; the layout supplies its own
        // back and publish controls.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Extras are read before initView, which decides from them whether to show a preset topic.
        mResTopicName = getIntent().getStringExtra("topic_name");
        mResTopicId = getIntent().getStringExtra("topic_id");

        setContentView(R.layout.layout_publish_video);

        // Views must be looked up before initView and initListener use them.
        findView();
        initView();
        initListener();
    }

    private void findView() {
        mTvWordNumber = findViewById(R.id.delegate_publish_video_tv_word_number);
        mTvAddTopic = findViewById(R.id.delegate_publish_video_tv_add_topic);
        mTvTopic = findViewById(R.id.delegate_publish_video_tv_topic);
        mIvPublish = findViewById(R.id.delegate_publish_video_iv_publish);
        mIvBack = findViewById(R.id.delegate_publish_video_iv_back);
        mEtInput = findViewById(R.id.delegate_publish_video_et_input);
        mIvAddVideo = findViewById(R.id.delegate_publish_video_iv_add);
        mIvVideoLogo = findViewById(R.id.delegate_publish_video_iv_video_log);
        mProgressBar = findViewById(R.id.delegate_publish_video_progress);
        mTvPublishing = findViewById(R.id.delegate_publish_video_tv_publishing);
    }

    private void initView() {
        /* 说明是动态列表页面过来的,需要设置宿主和话题 */
        if (!TextUtils.isEmpty(mResTopicName)
                && !TextUtils.isEmpty(mResTopicId)) {
            mTopicId = mResTopicId;
            mTopicName = mResTopicName;
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText(String.format("#%s#", mTopicName));
        }

        // Builds the recorder's filter list now so that video() can pass it later.
        initAssetPath();

        // Upload progress is computed as a whole percentage, so the bar runs from 0 to 100.
        mProgressBar.setMax(100);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvPublish.setOnClickListener(this);
        mTvAddTopic.setOnClickListener(this);
        mIvAddVideo.setOnClickListener(this);
        // Every text edit re-evaluates whether publishing is allowed.
        mEtInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delegate_publish_video_iv_back) {
            finish();
        } else if (id == R.id.delegate_publish_video_iv_publish) {
            // Hides the keyboard. showTip then toasts the first missing requirement and may clear
            // mIsCan before the check below.
            InputUtil.closeSoftInput(this);

            showTip();
            Timber.e("===========       11111111111");
            if (VideoPlayUtils.isNetworkAvailable(PublishVideoActivity.this)) {
                // mIsCan is cleared right here, so repeated taps during an upload fall through.
                // mCurIndex restarts at 0 because onSuccess counts finished uploads from it.
                if (mIsCan) {
                    Timber.e("===========       22222222222");
                    mCurIndex = 0;
                    mIsUpload = false;
                    mIsCan = false;
                    // With mIsCan now false, this shows the inactive icon.
                    setPublishing();
                    /* 上传前不允许点击 */
                    setEtInputStatus(false);
                    /* 获取上传阿里云文件到oss的基础信息 */
                    initBaseData();
                }
            } else {
                ToastUtil.showShortToast("网络异常");
            }
        } else if (id == R.id.delegate_publish_video_tv_add_topic) {
            // Topic and video changes are ignored while setEtInputStatus(false) holds the lock
            // during a publish.
            if (!mIsLockOp) {
                Intent intent = new Intent(PublishVideoActivity.this, ChooseTopicActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else if (id == R.id.delegate_publish_video_iv_add) {
            if (!mIsLockOp) {
                checkPermission();
            }
        }
    }

    /**
     * 既是按钮可点击!
     */
    private void setPublishing() {
        // Only swaps the icon; the click handler checks mIsCan itself.
        if (mIsCan) {
            mIvPublish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_publish));
        } else {
            mIvPublish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_publish));
        }
    }

    private void checkPermission() {
        // Requests all three permissions together; RxPermissions emits true only if every one was
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            video();
                        } else {
                            // On refusal, shows a dialog whose second button opens this app's
                            // system settings page; its first button only logs.
                            UpdateDialog.showNormalDialog(PublishVideoActivity.this, "",
                                    "没有权限, 你需要去设置中开启读取手机存储 ", "取消", "去设置",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Timber.tag("PublishVideo");
                                            Timber.e("取消");
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Timber.tag("PublishVideo");
                                            Timber.e("去设置");
                                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", getPackageName(), null));
                                            startActivity(localIntent);
                                        }
                                    });
                        }
                    }
                });
    }

    /*
     * 滤镜资源路径
     */
    String[] eff_dirs;

    private void initAssetPath() {
        // Looks for filters in the mr_magic/filter folder under the app cache directory.
        String cacheDir = StorageUtils.getCacheDirectory(this).getAbsolutePath() +
                File.separator + "mr_magic" + File.separator;
        File fileList = new File(new File(cacheDir), "filter");
        String[] assetNames = fileList.list();

        // If that folder is missing or empty, eff_dirs stays null and the recorder receives no
        // filter list.
        if (assetNames == null || assetNames.length == 0) {
            return;
        }

        // Slot 0 is left null and each filter folder follows it, so three folders give an array of
        // four: null, then three full paths.
        eff_dirs = new String[assetNames.length + 1];
        eff_dirs[0] = null;
        for (int i = 0; i < assetNames.length; i++) {
            eff_dirs[i + 1] = fileList.getPath() + "/" + assetNames[i];
        }
    }


    /**
     * Sends a raw recording to the crop screen; the cropped clip comes back under
     * REQUEST_RECORD_AND_CROP.
     */
    public void recordAndCrop(String mVideoPath) {
        int videoGop = DEFAULT_GOP;
        int videoFramerate = DEFAULT_FRAMR_RATE;
        Intent intent = new Intent(PublishVideoActivity.this, AliyunVideoCrop.class);
        intent.putExtra("video_path", mVideoPath);
        //视频分辨率
        intent.putExtra("video_resolution", resolutionMode);
        //剪裁模式设置
        intent.putExtra("crop_mode", cropMode);
        //视频比例
        intent.putExtra("video_ratio", ratioMode);

        intent.putExtra("video_quality", videoQulity);//视频质量
        intent.putExtra("video_gop", videoGop);//关键帧间隔
        intent.putExtra("video_bitrate",0);//码率
        intent.putExtra("video_framerate",videoFramerate);//帧率


        intent.putExtra("min_crop_duration", 2000);//最短裁剪长度
    /*
     * 录制方式与处理方式
     */
        int mAction = 0;
        intent.putExtra("action", mAction);
        /*
         * 是否使用gpu
         */
        boolean cropUseGPU = false;
        intent.putExtra("crop_use_gpu", cropUseGPU);

        startActivityForResult(intent, REQUEST_RECORD_AND_CROP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chooser result is taken whenever data is present, without checking resultCode.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                mTopicId = data.getStringExtra("topic_id");
                mTopicName = data.getStringExtra("topic_name");

                mTvTopic.setVisibility(View.VISIBLE);
                mTvTopic.setText(String.format("#%s#", mTopicName));
                // Refreshes the button state; the topic itself is not one of the conditions
                // checkIsCanUpload tests.
                checkIsCanUpload();
            }
        } else if (requestCode == REQUEST_RECORD) {
            if (resultCode == RESULT_OK && data != null) {
                // 4001 carries an already cropped clip in crop_path; 4002 carries a raw recording
                // in output_path that still goes through the crop screen.
                int type = data.getIntExtra("result_type", 0);
                if (type == 4001) {
                    String mVideoPath = data.getStringExtra("crop_path");
                    saveFirstFramePic(mVideoPath);


                    // Runs even if saving the frame failed, so the button reflects whatever state
                    // remains.
                    checkIsCanUpload();
                } else if (type == 4002) {
                    String mVideoPath = data.getStringExtra("output_path");
                    recordAndCrop(mVideoPath);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Timber.e("用户取消录制");
            }
        } else if (requestCode == REQUEST_RECORD_AND_CROP) {
            // The cropped path goes through the same frame-saving step as a 4001 result, and that
            // step refreshes the button itself.
            if (resultCode == RESULT_OK && data != null) {
                String mVideoPath = data.getStringExtra("crop_path");
                saveFirstFramePic(mVideoPath);
            }
        }
    }

    /**
     * 保存第一帧图片
     *
     * @param mVideoPath
     */
    private void saveFirstFramePic(String mVideoPath) {
        // The no-argument getFrameAtTime lets the platform choose which frame to return.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        File file = new File(mVideoPath);

        if (file.exists()) {
            mmr.setDataSource(file.getAbsolutePath());
            Bitmap bitmap = mmr.getFrameAtTime();

            if (bitmap != null) {
                // mVideoPath and the thumbnail change only when a frame was saved, so a failed
                // extraction leaves any earlier clip selected.
                mFirstFramePicPath = FileUtil.saveBitmapReturnAbsolutePath(bitmap, "mrmagic",
                        100);
                this.mVideoPath = mVideoPath;

                mIvAddVideo.setImageURI(Uri.fromFile(new File(mFirstFramePicPath)));
                mIvVideoLogo.setVisibility(View.VISIBLE);

                checkIsCanUpload();
                Timber.e("保存视频第一帧图片成功   %s", mFirstFramePicPath);
            } else {
                Timber.e("保存视频第一帧图片失败");
            }
        } else {
            Timber.e("文件为空");
        }
        // The retriever is released on every path, including when the file does not exist.
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * true 可编辑
     *
     * @param status
     */
    private void setEtInputStatus(boolean status) {
        // The lock is the inverse of editability: passing false freezes the text field and blocks
        // topic and video changes until publishFailure passes true.
        mIsLockOp = !status;
        mEtInput.setFocusable(status);
        mEtInput.setFocusableInTouchMode(status);
    }

    /**
     * 获取oss信息
     */
    private void initBaseData() {
        // Without a session id, the publish ends at once through publishFailure.
        String sessionId = AccountManager.getSessionId();

        if (!TextUtils.isEmpty(sessionId)) {
            // Sends the session and type 0; the response's data list should hold at least one
            // credential set.
            RestClient.builder()
                    .url("api/common/oss/token2")
                    .params("session_id", sessionId)
                    .params("type", 0)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            MmEntity<OssEntity2> ossEntityMmEntity =
                                    JSON.parseObject(response,
                                            new TypeReference<MmEntity<OssEntity2>>() {
                                            });
                            // A null body, null data or an empty list ends the attempt as a
                            // failure instead of reaching get(0).
                            if (ossEntityMmEntity == null || ossEntityMmEntity.getData() == null
                                    || ossEntityMmEntity.getData().isEmpty()) {
                                publishFailure();
                                return;
                            }
                            // Only the first entry of the list is used.
                            OssEntity2 ossEntity = ossEntityMmEntity.getData().get(0);
                            accessKeyId = ossEntity.getAccess_key_id();
                            accessKeySecret = ossEntity.getAccess_key_secret();
                            securityToken = ossEntity.getSecurity_token();
                            mEndpoint = ossEntity.getEnd_point();
                            mBucket = ossEntity.getBucket_name();
                            mFileName = ossEntity.getFile_name();

                            Timber.e("===  %s", mBucket);
                            // Client setup and the first upload start directly from this response
                            // callback.
                            initOSS();
                        }
                    })
                    .error(this)
                    .failure(this)
                    .build()
                    .post();
        } else {
            publishFailure();
        }
    }

    private void initOSS() {
        // The temporary STS credentials sign every request this client makes.
        OSSCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时
        conf.setConnectionTimeout(30 * 1000);
        // socket超时
        conf.setSocketTimeout(30 * 1000);
        // 最大并发请求数
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数
        conf.setMaxErrorRetry(5);
        mOss = new OSSClient(Magic.getApplicationContext(), mEndpoint, credentialProvider, conf);


        // The cover goes first: for a stem abc, its key is abc.jpeg, and onSuccess starts the
        // video once mCurIndex reads 1.
        mCoverUrl = getPicName(mFileName);
        asyncPutImage(mCoverUrl, mFirstFramePicPath);
    }

    /**
     * Uploads any local file, not only images: it is called for the cover and then for the video,
     * counting each started upload in mCurIndex.
     */
    public void asyncPutImage(String objectKey, String localFile) {
        // An empty key or a missing local file only logs; no upload starts and neither OSS
        // callback fires.
        if (objectKey.equals("")) {
            Timber.e("AsyncPutImage         ObjectNull");
        } else {
            File file = new File(localFile);
            if (!file.exists()) {
                Timber.e("AsyncPutImage         FileNotExist");
                Timber.e("LocalFile   %s", localFile);
            } else {
                PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, localFile);

                mTvPublishing.setVisibility(View.VISIBLE);

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Percentage of bytes sent: 256000 of 1024000 gives 25. Integer division
                        // truncates, so 100 appears only once every byte is sent.
                        int progress = (int) (100 * currentSize / totalSize);
                        Timber.e("======        progress    " + progress);

                        // mIsUpload turns true the first time any put reaches 100, which is the
                        // end of the cover upload. It is cleared again when a publish starts.
                        if (progress == 100) {
                            mIsUpload = true;
                        }

                        // The bar moves only after the flag is set and never receives 100 itself,
                        // so it follows the video upload and stops just short of the end.
                        if (mIsUpload &&
                                progress != 100) {
                            mProgressBar.setProgress(progress);
                        }
                    }
                });
                // Incremented before the request is queued, so onSuccess sees 1 after the cover
                // finishes and 2 after the video finishes.
                mCurIndex++;
                mOss.asyncPutObject(put, this);
            }
        }
    }

    /**
     * 获取图片名称
     *
     * @param fileName oss上上传图片的名称
     * @return
     */
    private String getPicName(String fileName) {
        // For a stem abc, returns abc.jpeg.
        return String.format("%s.jpeg", fileName);
    }

    /**
     * 检测是否可以上传动态
     */
    private void checkIsCanUpload() {
        // Starts from true and clears the flag when the text is empty, no frame was saved or no
        // clip is selected.
        mIsCan = true;
        Timber.e("checkIsCanUpload            1111111");
        mDynamicContent = mEtInput.getText().toString().trim();
        Timber.e("checkIsCanUpload            2222222");

        if (TextUtils.isEmpty(mDynamicContent)) {
            Timber.e("checkIsCanUpload            33333333");
            mIsCan = false;
        }

        Timber.e("checkIsCanUpload            5");


        Timber.e("checkIsCanUpload            7");

        if (TextUtils.isEmpty(mFirstFramePicPath)) {
            Timber.e("checkIsCanUpload            8");
            mIsCan = false;
        }

        Timber.e("checkIsCanUpload            9");

        if (TextUtils.isEmpty(mVideoPath)) {
            Timber.e("checkIsCanUpload            10");
            mIsCan = false;
        } else {
            Timber.e("checkIsCanUpload            11");
            // Every call with a clip re-reads its duration from the file through judgeVideoSize.
            judgeVideoSize(mVideoPath);
            mIsCan = mIsLength;
        }

        Timber.e("checkIsCanUpload            12        %s", mIsCan);

        /* 延迟刷新发布按钮状态 */
        Magic.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setPublishing();
            }
        }, 200);


    }

    /**
     * 上传动态（有视频）
     *
     * @param sessionId
     * @param momentsContent
     * @param topicId
     * @param videoUrl
     * @param coverUrl
     * @param ImageUrlList
     */
    private void publishPicDynamic(String sessionId,
                                   String momentsContent,
                                   String topicId,
                                   String videoUrl,
                                   String coverUrl,
                                   String ImageUrlList) {
        Timber.e("image url   %s", ImageUrlList);
        // A missing topic is sent as an empty string.
        topicId = TextUtils.isEmpty(topicId) ? "" : topicId;
        // A video post sends no extra images; onSuccess passes an empty string for image_url_list.
        RestClient.builder()
                .url("api/moments/add")
                .params("session_id", sessionId)
                .params("moments_content", momentsContent)
                .params("topic_id", topicId)
                .params("video_url", videoUrl)
                .params("cover_url", coverUrl)
                .params("image_url_list", ImageUrlList)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShortToast("发布成功。");

                        mTvPublishing.setVisibility(View.GONE);
      /* 删除成功上传过的文件 */
                        deleteUploadSuccessFile();
                        // Posts two tagged bus events for subscribers on other screens, then
                        // closes this one.
                        RxBus.get().post("update_dynamic", "");
                        RxBus.get().post("charge_success", "魔币更新");
                        finish();
                    }
                })
                .error(this)
                .failure(this)
                .build()
                .post();
    }

    /**
     * 删除成功上传过的文件
     */
    private void deleteUploadSuccessFile() {
        // Deletion runs on the shared thread pool and reads mVideoPath when the task runs.
        ThreadPoolManager.getInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                File file = new File(mVideoPath);

                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    /**
     * 发布失败,必须同步执行
     */
    private void publishFailure() {
        // Recomputes mIsCan so the button becomes active again for a retry when the requirements
        // still hold; then it hides the status text and unlocks input.
        checkIsCanUpload();

        Timber.e("publishFailure                    111111    %s", Thread.currentThread());
        mTvPublishing.setVisibility(View.GONE);
        Timber.e("publishFailure                    2222222    ");

        ToastUtil.showShortToast("发布失败。");
        setEtInputStatus(true);
    }

    /**
     * 打印提示信息
     */
    private void showTip() {
        // Only chooses a toast and may clear mIsCan; it never sets it. Checks run in order: text,
        // then frame and clip, then duration from the last judgeVideoSize run.
        if (TextUtils.isEmpty(mDynamicContent)) {
            ToastUtil.showShortToast("请输入动态内容描述。");
            mIsCan = false;
        } else {
            if (TextUtils.isEmpty(mFirstFramePicPath)
                    || TextUtils.isEmpty(mVideoPath)) {
                ToastUtil.showShortToast("请选择视频。");
                mIsCan = false;
            } else {
                if (!TextUtils.isEmpty(mVideoPath)) {
                    if (!mIsLength) {
                        mIsCan = false;
                        ToastUtil.showShortToast("请选择时长10秒及以上的视频。");
                    } else {
                        // If every requirement is met but mIsCan is false, a publish is taken to
                        // be under way.
                        if (!mIsCan) {
                            ToastUtil.showShortToast("正在发布中...");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // mCurIndex tells which upload finished. At 1 the cover is done, so the video goes next
        // under the same stem with .mp4. At 2 the video is done, so the post is sent.
        if (mCurIndex == 1) {
            mVideoUrl = String.format("%s.mp4", mFileName);
            asyncPutImage(mVideoUrl, mVideoPath);
        } else if (mCurIndex == 2) {
            // Each public object URL is built from the bucket, a fixed host suffix and the object
            // key.
            publishPicDynamic(AccountManager.getSessionId(), mDynamicContent, mTopicId,
                    String.format("%s%s%s%s", "http://", mBucket, ".oss-cn-shenzhen.aliyuncs.com/",
                            mVideoUrl),
                    String.format("%s%s%s%s", "http://", mBucket, ".oss-cn-shenzhen.aliyuncs.com/",
                            mCoverUrl), "");
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A failure of either upload ends the attempt; no retries happen here beyond the client's
        // own.
        publishFailure();
        if (clientException != null) {
            Timber.e("onFailure     clientException     " + clientException.getMessage());
        }

        if (serviceException != null) {
            Timber.e("onFailure    serviceException     " + serviceException.getMessage());
        }
    }

    /**
     * A server error or network failure from either request ends the attempt the same way.
     */
    @Override
    public void onError(int code, String msg) {
        Timber.e("onError         " + msg);
        publishFailure();
    }

    @Override
    public void onFailure() {
        publishFailure();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke re-reads the text and the clip duration.
        checkIsCanUpload();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming the Editable here fires the watcher again, and that pass sees a length within
        // the cap. For 105 characters, 100 remain and the label reads 100/100.
        if (s.length() > MAX_NUM) {
            s.delete(MAX_NUM, s.length());
            ToastUtil.showShortToast("最多输入一百个字符。");
        }

        mTvWordNumber.setText(String.format("%s/100", s.length()));
    }

    /**
     * 判断视频时长是否大于9000毫秒
     *
     * @param videoPath
     * @return
     */
    private boolean judgeVideoSize(String videoPath) {
        // The duration comes from metadata in milliseconds. If the source cannot be read or the
        // value is not a number, it stays 0 and the clip counts as too short.
        Integer duration = 0;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            String extractMetadata = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            duration = Integer.valueOf(extractMetadata);
            Timber.e(extractMetadata);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The comparison is strict: 9000 ms fails and 9001 ms passes.
        if (duration > 9000) {
            mIsLength = true;
        } else {
            mIsLength = false;
        }

        return mIsLength;
    }


    private void video() {
        // These locals shadow the fields of the same name, so the recorder gets resolution mode 2
        // while the crop screen gets the field's 1.
        int resolutionMode = 2;
        int ratioMode = 2;
        VideoQuality videoQuality = VideoQuality.SD;
        int videoGop = DEFAULT_GOP;
        // The 3000 ms minimum and 180000 ms (three minutes) maximum are used both for recording
        // and for video durations.
        int minDuration = 3 * 1000;
        int maxDuration = 3 * 60 * 1000;
        boolean needRecord = true;

        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                //分辨率模式
                .setResolutionMode(resolutionMode)
                //录制视频比例
                .setRatioMode(ratioMode)
                //录制方式
                .setRecordMode(2)
                //滤镜列表
                .setFilterList(eff_dirs)
                //美颜值
                .setBeautyLevel(80)
                //美颜开关
                .setBeautyStatus(true)
                //摄像头
                .setCameraType(CameraType.FRONT)
                //闪光灯
                .setFlashType(FlashType.ON)
                .setNeedClip(needRecord)
                //最大录制时长
                .setMaxDuration(maxDuration)
                //最小录制时长
                .setMinDuration(minDuration)
                //视频质量
                .setVideoQuality(videoQuality)
                //设置关键帧间隔
                .setGop(videoGop)
                //GPU or CORE
                .setCropUseGPU(true)
                .setMinVideoDuration(minDuration)
                .setMaxVideoDuration(maxDuration)
                .setMinCropDuration(1_000)
                .setFrameRate(25)
                .setCropMode(ScaleMode.LB)
                .setSortMode(0)
                .setNeedClip(needRecord)
                .build();
        // The result returns to onActivityResult under REQUEST_RECORD.
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD, recordParam);
    }

}
