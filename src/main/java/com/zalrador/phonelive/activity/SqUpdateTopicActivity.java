/*
 * Edits an existing community topic passed in as an SQBean. The screen is filled from the bean,
 * and the user can add images or swap in a recorded video before uploading new media and sending
 * an update request. The publish click picks one path. A newly recorded video uploads its cover,
 * then the video, then calls publishTopic. Otherwise local images are batch-uploaded and
 * onUploadFile merges the result and calls publishTopic. With no images, publishTopic runs
 * directly. verify() runs at each stage and reloads title, content and image list from the
 * widgets. Video state changes through PublishVideoEvent, and on success the edited bean is posted
 * in a TopicUpdateEvent.
 */
package com.zalrador.phonelive.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.event.PublishVideoEvent;
import com.zalrador.phonelive.event.TopicUpdateEvent;
import com.zalrador.phonelive.net.UploadFileBean;
import com.zalrador.phonelive.net.UploadImageBean;
import com.zalrador.phonelive.presenter.GroupPresenter;
import com.zalrador.phonelive.widget.LineEditText;
import com.yalantis.ucrop.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.AppFileUtils;
import z.ld.utils.utils.CompressImages;
import z.ld.utils.utils.MediaUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.AddImageGridView;

/**
 * 社区修改话题
 */

public class SqUpdateTopicActivity extends FileUploadActivity {

    private LineEditText mEdtTitle;
    private EditText mEdtContent;
    private AddImageGridView mImgGridView;
    private View mPublishView;
    private ImageView mIvVideo;
    private FrameLayout mLayoutVideoImg;
    private Dialog dialogType;
    /**
     * Current image entries: remote strings taken from the bean plus local compressed paths added
     * through the picker; several handlers replace it with the grid's list.
     */
    private ArrayList<String> imglist = new ArrayList<>();
    private String mTitle;
    private String mContent;
    /**
     * Holds the bean's remote video URL, a freshly recorded local path, or the uploaded path after
     * uploadVideo; set to "" when the video is removed.
     */
    private String videoPath;
    /**
     * Non-null only after a video is recorded on this screen; that makes the publish click take
     * the uploadVideo branch.
     */
    private File videoFile;
    private File videoImageFile;
    private Bitmap videoImg;

    /**
     * Comma-joined image list sent to updateTopic; assigned only in onUploadFile.
     */
    String imageString;
    private GroupPresenter presenter;
    private SQBean bean;
    private View publishView;
    /**
     * Cover for the video: a remote URL from the bean, a local cover file path, or the uploaded
     * cover URL.
     */
    private String thumbnail;
    /**
     * Request codes passed to requestPermissions and matched again in doNext.
     */
    private final int TAKE_AUDIO_REQUEST_CODE = 1005;
    private final int TAKE_CAMERA_REQUEST_CODE = 1006;
    private final int TAKE_LIGHT_REQUEST_CODE = 1007;

    public static void launch(Context context, SQBean bean) {
        Intent intent = new Intent(context, SqUpdateTopicActivity.class);
        // initData reads this extra back with getSerializableExtra and casts it, so the bean must
        // travel as a Serializable.
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sq_publish_topic;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("话题修改");
        // initViews must run before initData, because initData writes into the widgets it looks
        // up.
        initViews();
        initData();
        initOnClick();
        addPublishView();
    }


    public void initViews() {
        mEdtTitle = (LineEditText) findViewById(R.id.edt_title);
        mEdtContent = (EditText) findViewById(R.id.edt_content);
        mImgGridView = (AddImageGridView) findViewById(R.id.ImgGridView);
        mImgGridView.init(new UploadImageBean().getImg());
        mIvVideo = (ImageView) findViewById(R.id.iv_video);
        mLayoutVideoImg = (FrameLayout) findViewById(R.id.layout_video_img);
    }

    private void initData() {
        // Throws if the activity was started without the "bean" extra, since bean is dereferenced
        // right away.
        bean = (SQBean)getIntent().getSerializableExtra("bean");
        mContent = bean.getDescription();
        mTitle = bean.getTitle();
        // The bean stores its images as one comma-separated string; getList splits it back into
        // entries.
        imglist = getList(bean.getImage());
        if (!TextUtils.isEmpty(mContent)){
            mEdtContent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTitle)){
            mEdtTitle.setText(mTitle);
        }
        if (imglist.size()!=0){
            mImgGridView.addAllImage(imglist);
        }
        // An existing video hides the image grid. Its remote URL and cover are kept so an
        // unchanged video is resent as-is by publishTopic.
        if(!TextUtils.isEmpty(bean.getVideoUrl())){
            mImgGridView.setVisibility(View.GONE);
            mLayoutVideoImg.setVisibility(View.VISIBLE);
            thumbnail = bean.getThumbnail();
            videoPath = bean.getVideoUrl();
            Glide.with(getActivity()).load(bean.getThumbnail()).into(mIvVideo);
        }

        presenter = new GroupPresenter(getActivity(), null);
    }

    private void addPublishView() {
        mPublishView = LayoutInflater.from(getActivity()).inflate(R.layout.view_publish_topic, null);
        TextView tv = (TextView) mPublishView.findViewById(R.id.tv_publish);
        tv.setText("修改");
        publishView = getHeadBarView().addRightItem(mPublishView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new video takes precedence; images are considered only when no video was
                // recorded here.
                if (videoFile != null) {
                    uploadVideo();
                } else if (imglist.size() > 0) {
                    uploadImage();
                } else {
                    publishTopic();
                }
            }
        });

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPublishView.getLayoutParams();
        // setMargins takes pixels, so the 30 right margin is not scaled by screen density.
        params.setMargins(0, 0, 30, 0);
        mPublishView.setLayoutParams(params);

    }


    private void initOnClick() {
        mImgGridView.setListener(new AddImageGridView.Operator() {
            @Override
            public void onAddImage() {
                isUpload = true;
                showImageLoadPannel();
            }

            @Override
            public void onDeleteImage(int position) {
                // Keeps imglist in step with the grid after a removal so counts and uploads use
                // the current images.
                imglist = mImgGridView.getImageList();
            }

            @Override
            public void onImageClick(int position) {
                ArrayList<String> list = new ArrayList<>();
                // The viewer gets a copy rather than the grid's own list.
                list.addAll(mImgGridView.getImageList());
                SqBigImageLookActivity.launch(getActivity(), list, position);
            }
        });
        mEdtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTitle = s.toString().trim();
            }
        });
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString().trim();
            }
        });
        mLayoutVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens only when a video is set; deleting it there posts
                // PublishVideoEvent("") and onEventMainThread then clears the video state.
                if (!TextUtils.isEmpty(videoPath)) {
                    SqVideoDisplayActivity.launch(getActivity(), videoPath,thumbnail);
                }

            }
        });

    }


    @Override
    public void onUploadFile(ArrayList<String> list) {
        super.onUploadFile(list);
        // uploadImage already removed the local paths, so only non-local entries remain; new
        // results are appended after them. Example: remaining [u1], received [u2, u3] gives
        // imageString "u1,u2,u3".
        imglist.addAll(imglist.size(), list);
        imageString = getImageString(imglist);
        publishTopic();
    }

    @Override
    public void onLoadImageList(ArrayList<LocalMedia> list) {
        super.onLoadImageList(list);
        for (LocalMedia img : list) {
            mImgGridView.addImage(img.getCompressPath());
        }

        // Re-syncs imglist with the grid after the picked compressed paths are added.
        imglist = mImgGridView.getImageList();

    }

    /**
     * 如果有视频，先上传封面,然后上传视频
     */
    private void uploadVideo() {
        if (verify()) {
            uploadFile(videoImageFile, new loadFileCallback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    thumbnail = bean.getImg();
                    uploadVideo(videoFile, new loadFileCallback() {
                        @Override
                        public void onSuccess(UploadFileBean bean) {
                            videoPath = bean.getPath();
                            publishTopic();
                        }

                        @Override
                        public void onFailure() {
                            dismissProgressDialog();
                        }
                    });
                }

                @Override
                public void onFailure() {

                }
            }
            );
        }

    }

    private void uploadImage() {
        if (verify()) {
            ArrayList<String> newList = new ArrayList<>();
            // With several entries, each one that exists as a local file moves to newList, and the
            // iterator's remove avoids a ConcurrentModificationException. An empty entry aborts
            // the whole method before any upload. Example: [u1, /a.jpg, /b.jpg] gives newList
            // [/a.jpg, /b.jpg] and leaves imglist [u1].
            if (imglist.size() > 1) {
                for (Iterator<String> it = imglist.iterator(); it.hasNext(); ) {
                    String str = it.next();
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    File file = new File(str);
                    if (file.exists()) {
                        newList.add(str);
                        it.remove();
                    }
                }


            } else {
                // With a single entry, only index 0 is checked and moved if it is a local file.
                File mFile = new File(imglist.get(0));
                if (mFile.exists()) {
                    newList.add(imglist.get(0));
                    imglist.remove(0);
                }
            }
            batchUploadFile(newList, 0);
        }
    }

    //修改话题接口请求
    private void publishTopic() {

        if (verify()) {
            showProgressDialog("正在修改中...");
            // The button stays disabled while the request runs so repeated taps cannot send
            // duplicate updates; both result callbacks re-enable it.
            publishView.setEnabled(false);
            // The numeric topic id is turned into a string by concatenating it with "".
            presenter.getApi().updateTopic(mTitle, bean.getTopicId()+"", mContent, imageString, videoPath, thumbnail)
              .subscribe(new Subscriber<String>() {

                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                      dismissProgressDialog();
                      ToastUtils.showshort(getActivity(),"修改失败");
                      publishView.setEnabled(true);
                  }

                  @Override
                  public void onNext(String s) {
                      publishView.setEnabled(true);
                      dismissProgressDialog();
                      ToastUtils.showshort(getActivity(),"修改成功");
                      TopicUpdateEvent event = new TopicUpdateEvent(true);
                      // The bean is updated with the values just sent, so listeners of
                      // TopicUpdateEvent can refresh without reloading.
                      bean.setTitle(mTitle);
                      bean.setDescription(mContent);
                      bean.setImage(imageString);
                      bean.setVideoUrl(videoPath);
                      bean.setThumbnail(thumbnail);
                      event.setBean(bean);
                      EventBus.getDefault().post(event);
                      finish();
                  }
              });
        }
    }

    @Override
    public void showImageLoadPannel() {
        // With images present, the picker opens directly, and the video option is only offered
        // when there are no images.
        if (imglist.size() > 0) {
            // The ternary yields imglist.size() either way, so the remaining slots are 8 minus the
            // count. Example: 3 images allow 5 more; at 8 a toast is shown instead.
            int mMax_Num = 8 - (imglist.size() == 0 ? 0 : imglist.size());
            if (mMax_Num > 0) {
                setMultiSelect(mMax_Num);
            } else {
                ToastUtils.showshort(getActivity(),"您已经选满了8张图");
            }
        } else {
            // The picture/video bottom dialog is built once and reused on later taps.
            if (dialogType == null) {
                getLayoutInflater();
                View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_topic,null);
                dialogType = new GearCustomDialog.Builder(getActivity())
                  .setContentView(view)
                  .setBottomUp(true)
                  .create();
                view.findViewById(R.id.ViewDialogPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int mMax_Num = 8 - (imglist.size() == 0 ? 0 : imglist.size());
                        if (mMax_Num > 0) {
                            setMultiSelect(mMax_Num);
                            dialogType.dismiss();
                        } else {
                            ToastUtils.showshort(getActivity(),"您已经选满了8张图");
                        }

                    }
                });
                view.findViewById(R.id.ViewDialogVideo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When a permission is still missing, a request is issued instead and
                        // doNext continues once the result arrives.
                        if (getCameraPermissions()) {
                            VideoCaptureActivity.launch(getActivity());
                            dialogType.dismiss();
                        }
                    }
                });
            }
            dialogType.show();
        }
    }



    /**
     * Asks for one permission per call, audio first and then camera, and returns true only when
     * both are already granted. After audio is granted, doNext does nothing more, so a second tap
     * is needed to reach the camera request.
     */
    private boolean getCameraPermissions() {
        boolean getPermissions = false;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
              TAKE_AUDIO_REQUEST_CODE);

        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
          != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
              TAKE_CAMERA_REQUEST_CODE);

        } else {
            getPermissions = true;
        }
        return getPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);

    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array is ignored, and only element 0 is read because each request
        // carries a single permission.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == TAKE_LIGHT_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        } else if (requestCode == TAKE_AUDIO_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        } else if (requestCode == TAKE_CAMERA_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera is the last permission asked for, so granting it launches capture
                // straight away; dialogType exists because the request came from that dialog.
                VideoCaptureActivity.launch(getActivity());
                dialogType.dismiss();
            } else {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }

    /**
     * 验证
     *
     * @return true验证通过，false验证失败
     */
    private boolean verify() {
        // Reloads all fields from the widgets, so the checks see the current input regardless of
        // the text watchers.
        mTitle = mEdtTitle.getText().toString().trim();
        mContent = mEdtContent.getText().toString().trim();
        imglist = mImgGridView.getImageList();

        if (TextUtils.isEmpty(mTitle)) {
            showErrorTip("请输入话题标题");
            return false;
        }
        if (videoFile != null)
            if (videoFile.length() > 1024 * 1024 * 500) {
                showErrorTip("上传的视频必须小于500m");
                return false;
            }
        // Passes when at least one of content, images, an existing video URL or a newly recorded
        // video is present.
        if (TextUtils.isEmpty(mContent) && imglist.size() == 0 && TextUtils.isEmpty(videoPath) && videoFile == null) {
            showErrorTip("请编写话题详细或添加至少一张照片/一个视频");
            return false;
        }
        return true;
    }

    /**
     * 将list对象转成字符串
     */
    public String getImageString(ArrayList<String> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(",");
        }
        // Each entry gets a trailing comma and the last one is cut off at lastIndexOf. Example:
        // [a, b] builds "a,b," and returns "a,b"; an empty list returns "".
        return sb.substring(0, sb.length() != 0 ? sb.lastIndexOf(",") : 0);
    }

    private ArrayList<String> getList(String image){
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(image)){
            // split keeps inner empty entries, so "a,,b" gives three items, one empty, while a
            // value without commas is added whole.
            if (image.contains(",")){
              String s[] = image.split(",");
                for (int i = 0;i<s.length;i++){
                    list.add(s[i]);
                }
            }else{
                list.add(image);
            }
        }
     return list;
    }

    /**
     * EventBus handler named by its onEventMainThread convention; a non-empty path means a new
     * recording, and an empty one means the video was deleted.
     */
    public void onEventMainThread(PublishVideoEvent event) {
        if (!TextUtils.isEmpty(event.getPath())) {


            videoFile = new File(event.getPath());

            mImgGridView.setVisibility(View.GONE);
            mLayoutVideoImg.setVisibility(View.VISIBLE);
            // A cover bitmap is taken from the recording and written to a new image file at
            // quality 100, so uploadVideo has a cover to upload first.
            videoImg = MediaUtils.createVideoThumbnail(event.getPath());
            mIvVideo.setImageBitmap(videoImg);
            videoImageFile = AppFileUtils.createImgFile(getActivity());
            CompressImages.compressBmpToFile(videoImg, videoImageFile, 100);
            videoPath = event.getPath();
            // videoPath and thumbnail point to local files until uploadVideo swaps in the uploaded
            // values.
            thumbnail = videoImageFile.getPath();


        } else {
            mImgGridView.setVisibility(View.VISIBLE);
            mLayoutVideoImg.setVisibility(View.GONE);
            // Clearing all three fields makes later publishes skip uploadVideo and send empty
            // video fields.
            videoFile = null;
            thumbnail = "";
            videoPath = "";
        }

    }


}
