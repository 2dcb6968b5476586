/*
 * Records a short video as a series of camera segments, then passes one file path to subscribers
 * through a PublishVideoEvent and closes. Each press of the record button starts a MediaRecorder
 * on the shared Camera and a TimeCount countdown whose ticks grow the newest bar in a seek strip.
 * Stopping appends a VideoNewBean (path, duration, camera side) to list and adds the duration to
 * recordedEndTime. The delete button takes two presses, one to highlight the last bar and one to
 * drop it with its file and time. Once the total passes VIDEO_TIME seconds, the next button or the
 * countdown's end merges the segments with VideoSplitUtils, and choosing a gallery video posts the
 * same event instead.
 */
package com.zalrador.phonelive.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.bean.VideoNewBean;
import com.zalrador.phonelive.bean.VideoNewParentBean;
import com.zalrador.phonelive.event.PublishVideoEvent;
import com.zalrador.phonelive.three.ffmpeg.VideoSplitUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import z.ld.utils.utils.DisplayUtil;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.ToastUtils;

public class VideoCaptureActivity extends FileUploadActivity implements SurfaceHolder.Callback,
        Camera.PictureCallback {
    /**
     * Upper limit of the whole clip in seconds. The radio group sets it to 10 or 60, and it scales
     * the countdown, the recorder's max duration, the pixels per second in the seek strip and the
     * remaining-time label.
     */
    public int VIDEO_TIME_END = 60;// 录制时间
    /**
     * Minimum total length in seconds before the clip can be finished. It is compared against
     * recordedEndTime in milliseconds, so 3 means 3000 ms.
     */
    public int VIDEO_TIME = 3;// 视频最小录制时间

    /**
     * Values passed to cameraToVideo: video shows the record button and seek strip, camera shows
     * the photo button.
     */
    private static final int video = 1;// 视频
    private static final int camera = 0;// 拍照
    private static final int brack = 0;// 后置
    private static final int front = 1;// 前置
    private Handler handler = new Handler();// 计时器
    private int cameraSize;
    /**
     * True while the delete button's first press has recolored the last finished bar; the next
     * recording start restores that bar's recording color.
     */
    private boolean isOnclick = false;// 是否删除
    private ImageButton mCameraImgStart, mVideoNewImgStart;
    private ImageView mIvLight, mIvClose;
    private RadioGroup mRgVideo;
    private ImageView mVideoNewImgDelete;
    private ImageView img_camera;
    private ImageView mVideoNewImgTimeAtlast, mVideoNewImgEnter, mVideoNewImgTimeStart; // 最小时间线，下一步
    private LinearLayout mVideoNewSeekbar, mLayoutTop;
    /**
     * Set once the total recorded time reaches the minimum, from onTick or stop(). Only a delete
     * that drops the total below the minimum clears it, and it gates the next button.
     */
    private boolean isMeet = false;// 达到最小录制时间
    /**
     * Read by the flash toggle, switchCamera and startRecord's orientation hint. onResume resets
     * it to 1 on each resume.
     */
    private int cameraPosition = 1;// 1代表后置摄像头，0代表前置摄像头
    /**
     * Directory for segment files and merged output; init creates it when missing.
     */
    private String Ppath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/msxs/video/";
    private String vedioPath;
    private MediaRecorder mMediaRecorder;
    /**
     * Duration of the segment in progress in ms, recomputed on each tick and stored in the
     * segment's bean by stopRecord.
     */
    private int recordedTime;// 记录录制时间
    /**
     * Sum of finished segment durations in ms. The countdown length, the remaining-time label and
     * the minimum check are all derived from it.
     */
    private int recordedEndTime;// 记录录制总时间
    private SurfaceHolder mHolder;
    private SurfaceView mSurfaceView;
    private Camera.Parameters mParameters;
    private RelativeLayout mVideoNewRelative, mLayoutControl;
    /**
     * Press counter for the delete button. Starting a recording sets it to 1; an odd value makes
     * the next press highlight, and an even value makes it delete.
     */
    private int even;
    private TimeCount timeCount;
    private TextView mVideoNewImgVideo, mImportCamera, mRbTime;
    /**
     * Finished segments in recording order. The delete button removes from the end and
     * videoCompound joins them in this order; the list is saved and restored through parent_bean.
     */
    private ArrayList<VideoNewBean> list;
    private VideoNewBean bean;
    private VideoNewParentBean parent_bean;
    private int width;
    private RadioButton mRbCamera;
    private RadioButton mTvVideo;
    private long clickTime = 0;
    private String videoPath_merge;
    /**
     * 1 selects continuous-focus video settings in initCameraParameters; any other value applies
     * the JPEG picture settings from mProfile.
     */
    private int type = 1;
    /**
     * Target video size. getCamera picks the supported size whose area equals 480 × 640, so either
     * orientation of that size matches.
     */
    private int videoWidth = 480;
    private int videoHeight = 640;

    private CamcorderProfile mProfile;
    private SharedPreferences mPreferences;
    private Camera.Size VideoSize;
    private Camera.Size PreSize;

    /**
     * Starts this screen from any context without extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoCaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_capture;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // The base activity's head bar stays hidden; this screen uses its own close and flash
        // icons.
        getHeadBarView().setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowLoadView = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // initViews has to run before initOnClickListener and cameraToVideo, which use the views
        // it finds. init creates list, the surface callback and mPreferences, which onResume
        // relies on later.
        initViews();
        initOnClickListener();
        cameraToVideo(video);
        init();
        mTopLine.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The segment list is wrapped in parent_bean so it is saved as one Serializable under
        // "parent_bean".
        parent_bean.setList(list);
        outState.putSerializable("parent_bean", parent_bean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the saved segments replace the empty list that init created.
        parent_bean = (VideoNewParentBean) savedInstanceState
                .getSerializable("parent_bean");
        list = parent_bean.getList();
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void initViews() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvLight = (ImageView) findViewById(R.id.iv_light);
        img_camera = (ImageView) findViewById(R.id.video_new_img_right);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        mVideoNewImgTimeAtlast = (ImageView) findViewById(R.id.video_new_img_time_atlast);
        mVideoNewSeekbar = (LinearLayout) findViewById(R.id.video_new_seekbar);
        mVideoNewImgTimeStart = (ImageView) findViewById(R.id.video_new_img_time_start);
        mVideoNewRelative = (RelativeLayout) findViewById(R.id.video_new_relative);
        mRbCamera = (RadioButton) findViewById(R.id.rb_camera);
        mTvVideo = (RadioButton) findViewById(R.id.rb_video);
        mRbTime = (TextView) findViewById(R.id.rb_time);
        mRgVideo = (RadioGroup) findViewById(R.id.rg_video);
        mVideoNewImgDelete = (ImageView) findViewById(R.id.video_new_img_delete);
        mVideoNewImgStart = (ImageButton) findViewById(R.id.video_new_img_start);
        mCameraImgStart = (ImageButton) findViewById(R.id.camera_img_start);
        mVideoNewImgVideo = (TextView) findViewById(R.id.video_new_img_video);
        mImportCamera = (TextView) findViewById(R.id.import_camera);
        mVideoNewImgEnter = (ImageView) findViewById(R.id.video_new_img_enter);
        mLayoutControl = (RelativeLayout) findViewById(R.id.layout_control);
        mLayoutTop = (LinearLayout) findViewById(R.id.layout_top);
        // Index 0 is the screen width and 1 the height; width is kept for scaling the seek strip.
        int[] metrics = MetricsUtils.getAppScreenHight(getActivity());
        width = metrics[0];
        // The control panel's height is the screen height minus the screen width minus dimen_45.
        // For example, 1920 − 1080 − 135 px leaves 705 px, aligned to the bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                metrics[0], (int) (metrics[1] - metrics[0] - getResources()
                .getDimension(R.dimen.dimen_45)));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLayoutControl.setLayoutParams(params);

        // Delete and next start disabled until a segment exists and the minimum is reached.
        mVideoNewImgDelete.setEnabled(false);
        mVideoNewImgEnter.setEnabled(false);
    }

    /**
     * @Title: initLimitLocation
     * @Description: 初始化最小录制时间的位置
     */
    private void initLimitLocation() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoNewImgTimeAtlast
                .getLayoutParams();
        // Places the minimum-time marker using whole pixels per second, because the integer
        // division runs first. Width 1080 with a 60 s limit gives 18 px per second, so 3 s sits at
        // 54 px; a 10 s limit gives 108 × 3 = 324 px.
        layoutParams.leftMargin = width / VIDEO_TIME_END * VIDEO_TIME;
        LogUtils.e("VIDEO_TIME_END:", VIDEO_TIME_END + "VIDEO_TIME:"
                + VIDEO_TIME);
        mVideoNewImgTimeAtlast.setLayoutParams(layoutParams);
    }

    private void init() {
        // Starts the blink loop at once; the runnable reposts itself every 500 ms until onDestroy
        // removes it.
        handler.postDelayed(runnable, 0);// 启动定时器
        even = 0;
        recordedEndTime = 0;
        File file = new File(Ppath);
        if (!file.exists()) {
            file.mkdirs();
        }
        list = new ArrayList<VideoNewBean>();
        // 记录参数实体类
        parent_bean = new VideoNewParentBean();

        // Registers for surface callbacks so surfaceCreated can attach the preview once the
        // surface exists. Older platforms needed the push-buffer type for camera preview, and
        // newer ones ignore it.
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);// 设置surfaceview回调
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        LogUtils.e("Video", "onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e("Video", "onStart");
    }

    /**
     * Tracks whether onResume has shown the SurfaceView, so onPause hides it and onResume shows it
     * only once each.
     */
    private boolean needShowSv;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("Video", "onResume");
        // Opens a fresh camera on each resume. The order of the following calls matters:
        // readVideoPreferences reads VideoSize and initCameraParameters reads PreSize, both of
        // which getCamera sets.
        mCamera = getCamera();
        if (mCamera != null) {
            // The default camera gets a fixed 90 degree rotation. cameraPosition is reset to the
            // back camera because Camera.open opens the first back-facing camera, whichever side
            // was active before the pause.
            mCamera.setDisplayOrientation(90);
            mCamera.lock();
            cameraPosition = 1;
            CameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            readVideoPreferences();
            initCameraParameters();
            mCamera.cancelAutoFocus();
            mCamera.startPreview();
        }
        // Showing the SurfaceView again lets its surface be created anew, and surfaceCreated then
        // attaches the newly opened camera. onPause hid it when the old camera was released.
        if (mSurfaceView != null && !needShowSv) {
            mSurfaceView.setVisibility(View.VISIBLE);
            needShowSv = true;
        }
        // Re-placed on every resume, once width and VIDEO_TIME_END are set.
        initLimitLocation();
    }

    @Override
    protected void onPause() {
        LogUtils.e("Video", "onPause");
        // A recording in progress is finished as a normal segment first, so its bean is saved and
        // the recorder released while the camera is still open.
        if (isClick) {
            stop();
        }
        releaseCamera();
        if (mSurfaceView != null && needShowSv) {
            mSurfaceView.setVisibility(View.INVISIBLE);
            needShowSv = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the blink loop so the handler no longer reposts the runnable after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * @Title: getCamera
     * @Description: 获取相机对象
     */
    private Camera getCamera() {
        // Returns null when opening or querying the camera fails, and onResume then skips all
        // camera setup.
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
            // Sorts picture sizes ascending by pixel area, so VideoSize starts as the smallest
            // one.
            Collections.sort(sizeList, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size lhs, Camera.Size rhs) {

                    return lhs.width * lhs.height - rhs.width * rhs.height;
                }
            });
            VideoSize = sizeList.get(0);
            int[] arr = MetricsUtils.getScreenHight(getActivity());
            // Later matches override earlier ones, so the last-listed size of equal area wins.
            // Areas are compared, so a 1080 × 1920 screen matches a 1920 × 1080 entry, and 480 ×
            // 640 matches 640 × 480.
            for (Camera.Size size : sizeList) {
                if (arr[0] * arr[1] == (size.width * size.height)) {
                    PreSize = size;
                }
                if (videoHeight * videoWidth == (size.width * size.height)) {
                    VideoSize = size;
                }
            }
            // With no size matching the screen area, the preview falls back to the video size.
            // PreSize is a field, so a value found on an earlier resume is kept.
            if (PreSize == null) {
                PreSize = VideoSize;
            }
        } catch (Exception e) {
            camera = null;
        }
        return camera;
    }

    private void initOnClickListener() {
        mRgVideo
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_video_10:
                                type = 1;
                                cameraToVideo(video);
                                initCameraParameters();
                                VIDEO_TIME_END = 10;
                                initLimitLocation();
                                mRbTime.setText(VIDEO_TIME_END + "秒");
                                break;
                            case R.id.rb_video:
                                type = 1;
                                cameraToVideo(video);
                                initCameraParameters();
                                VIDEO_TIME_END = 60;
                                initLimitLocation();
                                mRbTime.setText(VIDEO_TIME_END + "秒");
                                break;
                            default:
                                break;
                        }
                    }
                });

        mVideoNewImgStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 录制按钮
                // Start branch: next and delete are enabled only if earlier segments already meet
                // the minimum.
                if (!isClick) {
                    if (recordedEndTime >= VIDEO_TIME * 1000) {
                        mVideoNewImgEnter.setEnabled(true);
                        mVideoNewImgDelete.setEnabled(true);
                    } else {
                        mVideoNewImgEnter.setEnabled(false);
                        mVideoNewImgDelete.setEnabled(false);
                    }
                    // Undoes a pending delete highlight. Child count − 2 is the last grown bar,
                    // because stop() appended a marker after it.
                    if (isOnclick) {
                        ((ImageView) mVideoNewSeekbar
                                .getChildAt(mVideoNewSeekbar.getChildCount() - 2))
                                .setBackgroundColor(getResources().getColor(
                                        R.color.app_text_color_video));
                    }

                    // Resets the delete counter so the first delete press after this recording
                    // highlights rather than removes.
                    even = 1;
                    mVideoNewImgDelete.setVisibility(View.GONE);
                    mVideoNewImgEnter.setVisibility(View.VISIBLE);
                    mVideoNewImgVideo.setVisibility(View.GONE);
                    img_camera.setVisibility(View.VISIBLE);

                    mVideoNewImgStart
                            .setImageResource(R.mipmap.ic_video_start_p);
                    // Adds the bar this recording will grow; onTick resizes the strip's last
                    // child.
                    addView_Red();

                    // The countdown runs for the remaining time plus one second, ticking every 50
                    // ms. With a 60 s limit and 5000 ms already recorded, it lasts 56000 ms.
                    timeCount = new TimeCount((VIDEO_TIME_END + 1) * 1000 - recordedEndTime, 50);// 构造CountDownTimer对象
                    timeCount.start();
                    startRecord();
                    isClick = true;
                    mRgVideo.setVisibility(View.GONE);
                    mLayoutTop.setVisibility(View.GONE);
                } else {
                    // Stop branch: presses are ignored until recordedTime exceeds 1000 ms. Given
                    // how onTick counts, that is a little over two seconds after start.
                    if (recordedTime > 1000) {
                        stop();
                    }
                }
            }
        });

        mVideoNewImgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.e("onClick", "onClick");
                isOnclick = false;
                // Even press: removes the last bar and its marker, deletes the newest segment's
                // file, subtracts its duration and drops it from list. For example, segments of
                // 3000 and 4000 ms total 7000 ms; deleting the second leaves 3000 ms, and the
                // label shows (60000 − 3000) / 1000 = 57 seconds.
                if (even % 2 == 0) {
                    LogUtils.e("childCount",
                            mVideoNewSeekbar.getChildCount() + "");
                    // The pair removed is the newest segment's grown bar and the marker stop()
                    // added after it.
                    if (mVideoNewSeekbar.getChildCount() > 1) {
                        mVideoNewSeekbar.removeViewAt(mVideoNewSeekbar
                                .getChildCount() - 1);
                        mVideoNewSeekbar.removeViewAt(mVideoNewSeekbar
                                .getChildCount() - 1);
                    }
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File(list.get(list.size() - 1)
                                    .getPath());// 路径
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        LogUtils.e(
                                "删除的录制时间:",
                                list.get(list.size() - 1).getTime() + "");
                        recordedEndTime = recordedEndTime
                                - list.get(list.size() - 1).getTime();
                        LogUtils.e("recordedEndTime", recordedEndTime + "");

                        list.remove(list.size() - 1);

                        // Falling under the minimum clears isMeet, so the next button refuses
                        // again.
                        if (recordedEndTime < VIDEO_TIME * 1000) {
                            isMeet = false;
                        }
                        // With no segments left, the screen returns to its first state, including
                        // the length radio group, and the strip is emptied.
                        if (list.size() <= 0) {
                            mVideoNewImgDelete.setVisibility(View.GONE);
                            mVideoNewImgEnter.setVisibility(View.GONE);
                            mVideoNewImgVideo.setVisibility(View.VISIBLE);
                            img_camera.setVisibility(View.VISIBLE);
                            mRgVideo.setVisibility(View.VISIBLE);
                            recordedEndTime = 0;
                            mRgVideo.setVisibility(View.VISIBLE);
                            mVideoNewSeekbar.removeAllViews();

                        }
                        mRbTime.setText((VIDEO_TIME_END * 1000 - recordedEndTime)
                                / 1000 + "秒");
                    }
                } else {// 只改变删除按钮图片
                    // Odd press: only highlights the last finished bar, marking it for removal on
                    // the next press.
                    if (mVideoNewSeekbar.getChildCount() > 1) {
                        isOnclick = true;
                        ((ImageView) mVideoNewSeekbar
                                .getChildAt(mVideoNewSeekbar.getChildCount() - 2))
                                .setBackgroundColor(getResources().getColor(
                                        R.color.app_video_seek));
                    }
                }
                even++;
            }
        });


        mIvLight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 闪光灯
                // The torch toggles only on the back camera. Only TORCH and OFF alternate, and any
                // other flash mode is left unchanged.
                if (cameraPosition != 0) {
                    if (mParameters != null) {

                        if (mParameters.getFlashMode() != null
                                && mParameters.getFlashMode().equals(
                                Camera.Parameters.FLASH_MODE_TORCH)) {
                            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            mIvLight.setImageResource(R.mipmap.ic_video_light_n);
                        } else if (mParameters.getFlashMode() != null
                                && mParameters.getFlashMode().equals(
                                Camera.Parameters.FLASH_MODE_OFF)) {
                            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            mIvLight.setImageResource(R.mipmap.ic_video_light_p);
                        }
                        if (mCamera != null) {
                            mCamera.setParameters(mParameters);
                        }
                    }
                }
            }
        });
        img_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 切换摄像头
                // Switching is refused while recording, because the recorder is bound to the
                // current camera.
                if (!isClick) {
                    switchCamera();
                }

            }
        });

        mVideoNewImgEnter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 视频最小时间录制

                if (isMeet) {
                    mVideoNewImgEnter.setEnabled(false);
                    mVideoNewImgDelete.setEnabled(false);
                    mVideoNewImgStart.setEnabled(false);
                    if (isClick) {
                        timeCount.cancel();
                        stopRecord();
                    }
                    videoCompound();
                } else {
                    ToastUtils.showshort(getActivity(), "视频最少必须录制" + VIDEO_TIME + "秒以上才能用!");
                    return;
                }
            }
        });

        mVideoNewImgVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 导入
                selectVideo();
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Asks for confirmation before discarding recorded segments; with none, it
                // releases the camera and exits.
                if (list.size() > 0) {
                    exitVideoNewDialog();
                } else {
                    releaseCamera();
                    finish();
                }
            }
        });
    }

    /**
     * Opens the picker for a single item; the first chosen path is posted like a recorded clip and
     * the screen closes. An empty or null result leaves the screen open.
     */
    private void selectVideo() {
        FunctionConfig config = new FunctionConfig();
        config.setType(2);
        config.setCompress(true);
        config.setMaxSelectNum(1);
        config.setEnablePreview(true);
        config.setShowCamera(false);
        PictureConfig.init(config);
        PictureConfig
                .getPictureConfig()
                .openPhoto(
                        this,
                        new PictureConfig.OnSelectResultCallback() {
                            @Override
                            public void onSelectSuccess(
                                    final List<LocalMedia> resultList) {
                                if (resultList == null || resultList.size() == 0)
                                    return;
                                LogUtils.e("size", "" + resultList.size());
                                videoPath_merge = resultList.get(0).getPath();
                                EventBus.getDefault().post(new PublishVideoEvent(videoPath_merge));
                                finish();
                            }
                        });
    }

    /**
     * True while a segment is recording. It decides whether the record button starts or stops, and
     * whether onPause must finish a segment.
     */
    private boolean isClick = false;

    /**
     * Finishes the current segment and adds its time to the total. It appends a 2 dp black marker
     * once the minimum is reached and a 1 dp recording-colored bar otherwise, then cancels the
     * countdown. stopRecord then stores the same recordedTime in the segment's bean.
     */
    private void stop() {
        mVideoNewImgStart.setImageResource(R.mipmap.ic_video_start_n);

        mVideoNewImgDelete.setVisibility(View.VISIBLE);
        this.recordedEndTime = recordedTime + recordedEndTime;
        LogUtils.e("recordedTime:", recordedTime + " recordedEndTime:"
                + recordedEndTime);
        if (recordedEndTime >= VIDEO_TIME * 1000) {
            isMeet = true;
            addView_black();
        } else {
            addView_Red();
        }
        timeCount.cancel();
        stopRecord();
        isClick = false;
        mLayoutTop.setVisibility(View.VISIBLE);
    }

    /**
     * Several segments are joined into a new timestamped file, then deleted and removed from list
     * from the last index down, so the indices stay valid; a single segment is used as is. On
     * IOException the next and delete buttons are re-enabled and the segments remain.
     */
    private void videoCompound() {
        mVideoNewImgEnter.setEnabled(false);
        mVideoNewImgDelete.setEnabled(false);
        mVideoNewImgStart.setEnabled(false);
        mLayoutTop.setVisibility(View.VISIBLE);
        showProgressDialog("正在处理中", false);
        int size = list.size();
        videoPath_merge = Ppath + "createbymsxs" + System.currentTimeMillis()
                + ".mp4";//合成路径
        if (size > 1) {
            try {
                VideoSplitUtils.appendVideo(list, videoPath_merge);
                // 清空list
                for (int i = size - 1; i >= 0; i--) {
                    File file = new File(list.get(i).getPath());// 路径
                    if (file.exists()) {
                        file.delete();
                    }
                    list.remove(i);
                }
                LogUtils.e("原视频大小", "" + new File(videoPath_merge).length());
            } catch (IOException e) {
                e.printStackTrace();
                mVideoNewImgEnter.setEnabled(true);
                mVideoNewImgDelete.setEnabled(true);
                dismissProgressDialog();
                return;
            }
        } else {
            videoPath_merge = list.get(0).getPath();
        }
        // The event and finish wait 2000 ms, with the progress dialog still showing until then.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dismissProgressDialog();
                EventBus.getDefault().post(new PublishVideoEvent(videoPath_merge));
                finish();
            }
        }, 2000);

    }

    /**
     * 初始化相机参数
     */
    private void initCameraParameters() {
        // Does nothing until a camera is open; the preview size comes from PreSize.
        if (mCamera == null) {
            return;
        }
        mParameters = mCamera.getParameters();
        mParameters.setPreviewSize(PreSize.width, PreSize.height);

        if (type == 1) {

            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        } else {
            // For a type other than 1: JPEG at quality 100, a 5 fps preview, and a picture size
            // taken from mProfile's frame size.
            mParameters.setPictureFormat(ImageFormat.JPEG);
            mParameters.setPreviewFrameRate(5);

            mParameters.setPictureSize(mProfile.videoFrameWidth,
                    mProfile.videoFrameHeight);

            mParameters.setJpegQuality(100);
        }

        // Set white balance parameter.
        String whiteBalance = mPreferences.getString("pref_camera_whitebalance_key", "auto");
        if (isSupported(whiteBalance, mParameters.getSupportedWhiteBalance())) {
            mParameters.setWhiteBalance(whiteBalance);
        }

        // Set color effect parameter.
        String colorEffect = mPreferences.getString("pref_camera_coloreffect_key", "none");
        if (isSupported(colorEffect, mParameters.getSupportedColorEffects())) {
            mParameters.setColorEffect(colorEffect);
        }
        // A rejected parameter set is printed and ignored, so the camera keeps its previous
        // settings.
        try {
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param type
     * @Title: cameraToVideo
     * @Description: 视频、拍照切换
     */
    private void cameraToVideo(int type) {
        // Toggles which shutter button and strip are visible. Both modes hide delete and next and
        // show the import entry.
        if (type == camera) {
            mCameraImgStart.setVisibility(View.VISIBLE);
            mVideoNewImgStart.setVisibility(View.GONE);
            mVideoNewRelative.setVisibility(View.GONE);
        } else {
            mCameraImgStart.setVisibility(View.GONE);
            mVideoNewImgStart.setVisibility(View.VISIBLE);
            mVideoNewRelative.setVisibility(View.VISIBLE);
        }
        mVideoNewImgDelete.setVisibility(View.GONE);
        mVideoNewImgEnter.setVisibility(View.GONE);
        mVideoNewImgVideo.setVisibility(View.VISIBLE);
    }

    private void readVideoPreferences() {
        String quality = mPreferences.getString(
                "pref_video_quality_key", "high");
        getVideoQuality(quality);
        Intent intent = getIntent();
        if (intent.hasExtra(MediaStore.EXTRA_VIDEO_QUALITY)) {
            intent.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        }
        // mProfile starts from the low-quality profile. It takes the frame size from VideoSize,
        // 600000 bit/s, the high-quality profile's codecs and MPEG-4 output; startRecord later
        // overrides the bit rate.
        mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        LogUtils.e("videoSize", VideoSize.width + "*" + VideoSize.height);
        mProfile.videoFrameWidth = VideoSize.width;
        mProfile.videoFrameHeight = VideoSize.height;
        mProfile.videoBitRate = 600000;
        CamcorderProfile fileprofile = CamcorderProfile
                .get(CamcorderProfile.QUALITY_HIGH);
        mProfile.videoCodec = fileprofile.videoCodec;
        mProfile.audioCodec = fileprofile.audioCodec;
        mProfile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
    }

    private static boolean isSupported(String value, List<String> supported) {
        // A null list counts as unsupported, so the setting is skipped.
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    public static boolean getVideoQuality(String quality) {
        if ("youtube".equals(quality)) {
            return true;
        } else if ("high".equals(quality)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @Title: addView_Red
     * @Description: 添加录制进度条
     */
    private void addView_Red() {
        // Starts a bar 1 dp wide. onTick widens the strip's last child, so this bar must stay last
        // while recording.
        ImageView img = new ImageView(this);
        img.setBackgroundColor(getResources().getColor(
                R.color.app_text_color_video));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this,
                1), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(layoutParams);

        mVideoNewSeekbar.addView(img);
    }

    /**
     * @Title: addView_black
     * @Description: 添加分界线
     */
    private void addView_black() {
        // A 2 dp black marker closing a segment once the total reaches the minimum.
        ImageView img = new ImageView(this);
        img.setBackgroundColor(Color.BLACK);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this,
                2), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(layoutParams);

        mVideoNewSeekbar.addView(img);
    }

    private void exitVideoNewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("确定放弃这段视频吗？");
        builder.setTitle("温馨提示");

        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming deletes recorded segment files before closing; dismissal
                        // without confirming keeps recording possible.
                        dialog.dismiss();
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File(list.get(i).getPath());// 路径
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        finish();
                    }
                });

        builder.create().show();

    }

    /**
     * Blinks the marker at the start of the strip by flipping its visibility every 500 ms.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mVideoNewImgTimeStart.isShown()) {// 切换显示状态
                mVideoNewImgTimeStart.setVisibility(View.GONE);
            } else {
                mVideoNewImgTimeStart.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(runnable, 500);// 每0.5秒执行一次
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.e("surfaceCreated", "");
        // The preview can only be bound once the surface exists, so it is attached here as well as
        // after a camera switch.
        setStartPreview(holder);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        LogUtils.e("surfaceChanged", "");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.e("surfaceDestory", "");
    }

    @SuppressLint("NewApi")
    private void startRecord() {
        try {
            bean = new VideoNewBean();
            vedioPath = Ppath + System.currentTimeMillis() + ".mp4";
            bean.setPath(vedioPath);
            mCamera.stopPreview();
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setProfile(mProfile);
            //优化视频文件大小
            mMediaRecorder.setVideoEncodingBitRate(VideoSize.width * VideoSize.height * 4);
            // Caps one segment at the full limit in milliseconds.
            mMediaRecorder.setMaxDuration(VIDEO_TIME_END * 1000);

            mMediaRecorder.setOutputFile(vedioPath);
            mMediaRecorder.setPreviewDisplay(mHolder.getSurface());
            LogUtils.e("角度:", getPreviewDegree(getActivity()) + "");
            // Rotation written to the file: 90 degrees for the back camera and 270 for the front.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                if (cameraPosition == 1) {
                    mMediaRecorder.setOrientationHint(90);
                } else if(cameraPosition == 0) {
                    mMediaRecorder.setOrientationHint(270);
                }
            }

            mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                }
            });
            mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    // A runtime recorder error takes the same path as a setup failure, with an
                    // empty detail text.
                    recodError("");
                }
            });

            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recodError(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            recodError(e.toString());

        } catch (RuntimeException e) {
            e.printStackTrace();
            recodError(e.toString());

        }
    }

    private void recodError(String error) {
        // Shows the unsupported-device message with the exception text; confirming closes the
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("该设备暂不支持视频录制\n" + error);
        builder.setTitle("出错啦");

        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.create().show();
    }

    @SuppressWarnings("deprecation")
    private void stopRecord() {
        if (bean != null) {
            bean.setTime(recordedTime);
            LogUtils.e("setTime", recordedTime + "");
            bean.setCameraPosition(cameraPosition);
            list.add(bean);
        }
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.stop();
            } catch (Exception ex) {
            } finally {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    /**
     * @Title: setStartPreview
     * @Description: 初始化surfaceView
     */
    private void setStartPreview(SurfaceHolder holder) {
        // Binding fails quietly on IOException; with no camera open, nothing happens.
        try {
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            }
        } catch (IOException e) {
        }
    }

    /**
     * 切换摄像头
     */
    @SuppressLint("NewApi")
    private void switchCamera() {
        // Scans camera ids for the opposite side and stops at the first match. With no match, the
        // current camera stays open and cameraPosition is unchanged.
        cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();

        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraPosition == 1) {// 后置到前置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // Turns the torch off and resets its icon before leaving the back camera,
                    // because the flash toggle ignores the front camera.
                    if (mParameters != null) {
                        if (mParameters.getFlashMode() != null
                                && mParameters.getFlashMode().equals(
                                Camera.Parameters.FLASH_MODE_TORCH)) {
                            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            mIvLight.setImageResource(R.mipmap.ic_video_light_n);
                        }
                        if (mCamera != null) {
                            mCamera.setParameters(mParameters);
                        }
                    }
                    releaseCamera();
                    mCamera = Camera.open(i);
                    LogUtils.e("切换后转前", "" + cameraInfo.orientation);
                    int degrees = getPreviewDegree(getActivity());
                    LogUtils.e("屏幕角度", "" + degrees);
                    // The front preview is mirrored, so the rotation is inverted. Orientation 270
                    // at screen rotation 0 gives 270, and then (360 − 270) % 360 = 90.
                    int result = (cameraInfo.orientation + degrees) % 360;
                    result = (360 - result) % 360;// compensate the mirror
                    mCamera.setDisplayOrientation(result);
                    LogUtils.e("旋转角度", "" + result);
                    mCamera.lock();
                    // Parameters are reapplied to the newly opened camera and its preview is bound
                    // to the existing holder.
                    initCameraParameters();
                    setStartPreview(mHolder);
                    cameraPosition = 0;
                    CameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    break;
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    releaseCamera();
                    mCamera = Camera.open(i);
                    LogUtils.e("切换前转后", "" + cameraInfo.orientation);
                    int degrees = getPreviewDegree(getActivity());
                    LogUtils.e("屏幕角度", "" + degrees);
                    // Back camera: orientation 90 at screen rotation 0 gives (90 − 0 + 360) % 360
                    // = 90.
                    int result = (cameraInfo.orientation - degrees + 360) % 360;
                    mCamera.setDisplayOrientation(result);
                    LogUtils.e("旋转角度", "" + result);
                    mCamera.lock();
                    initCameraParameters();
                    setStartPreview(mHolder);
                    cameraPosition = 1;
                    CameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    break;
                }
            }
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        cameraData = data;
    }

    /**
     * 保存图片到SD卡
     */
    private void saveSDcard(byte[] data) {
        File file;
        FileOutputStream outStream = null;
        cameraPath = System.currentTimeMillis() + ".jpg";

        file = new File(Ppath, cameraPath);
        try {
            outStream = new FileOutputStream(file);
            outStream.write(data);
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停释放相机
     */
    private void releaseCamera() {
        // Does nothing when no camera is open, so onPause and the close button may both call it.
        // The field is set to null so later checks see no camera.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void clearList() {

        if (mVideoNewSeekbar.getChildCount() > 0) {
            mVideoNewSeekbar.removeViewAt(mVideoNewSeekbar.getChildCount() - 1);
            mVideoNewSeekbar.removeViewAt(mVideoNewSeekbar.getChildCount() - 1);
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(list.size() - 1).getPath());// 路径
                if (file.exists()) {
                    file.delete();
                }
            }
            list.remove(list.size() - 1);
            if (list.size() <= 0) {
                mVideoNewImgDelete.setVisibility(View.GONE);
                mVideoNewImgEnter.setVisibility(View.GONE);
                mVideoNewImgVideo.setVisibility(View.VISIBLE);
                img_camera.setVisibility(View.VISIBLE);
                mRgVideo.setVisibility(View.VISIBLE);
                recordedEndTime = 0;
            }
            recordedTime = 0;
            mRbTime.setText((VIDEO_TIME_END * 1000 - recordedEndTime) / 1000
                    + "秒");
        } else {
            recordedEndTime = 0;
            recordedTime = 0;
            mRbTime.setText(VIDEO_TIME_END + "秒");
        }

    }

    /**
     * 拍照
     */
    private void startCamera() {
        mHolder = mSurfaceView.getHolder();
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mHolder.addCallback(this);
        mCamera.takePicture(null, null, this);
    }

    /**
     * @ClassName: TimeCount
     * @Description: 计时器
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Countdown for one recording; the start button sets its length to the remaining time plus
         * one second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕后触发
            // The full limit has been reached: the segment is saved without stop()'s marker and
            // the clip goes straight to merging.
            stopRecord();
            timeCount.cancel();
            mVideoNewImgEnter.setEnabled(false);
            mVideoNewImgDelete.setEnabled(false);
            videoCompound();
            mVideoNewImgStart.setImageResource(R.mipmap.ic_video_start_n);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Time of this segment: real elapsed time minus one second. With a 60 s limit and 5000
            // ms done, the total is 56000 ms; a tick at 50000 ms left gives 60000 − 50000 − 5000 =
            // 5000 ms after 6 s of real time. During the first second the value is negative.
            recordedTime = (int) ((VIDEO_TIME_END * 1000 - millisUntilFinished) - recordedEndTime);// 记录录制时间
            // The label shows whole seconds left on the countdown, 50 in that example.
            mRbTime.setText(millisUntilFinished / 1000 + "秒");
            // Once the running total passes the minimum, next and delete unlock and isMeet is set,
            // even mid-recording.
            if (recordedEndTime + recordedTime > VIDEO_TIME * 1000) {
                mVideoNewImgEnter.setEnabled(true);
                mVideoNewImgDelete.setEnabled(true);
                isMeet = true;
            }
            if(mVideoNewSeekbar.getChildCount() > 0) {
                ImageView img = (ImageView) mVideoNewSeekbar
                        .getChildAt(mVideoNewSeekbar.getChildCount() - 1);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img
                        .getLayoutParams();

                // Bar width is seconds times whole pixels per second plus 1 px, with negative
                // times clamped to 0. For example, 5000 ms at 18 px/s gives 91 px.
                layoutParams.width = ((int) (Math.max(0, recordedTime) / 1000f * (width / VIDEO_TIME_END))) + 1;
                img.setLayoutParams(layoutParams);
            }
        }
    }

    private byte[] cameraData;
    private String cameraPath;
    private Camera mCamera;
    private Camera.CameraInfo cameraInfo;
    /**
     * Side of the open camera, updated together with cameraPosition.
     */
    private int CameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Converts the display's rotation constant to degrees for switchCamera's preview rotation; any
     * other value yields 0.
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        LogUtils.e("degree", degree + "");
        return degree;
    }
}
