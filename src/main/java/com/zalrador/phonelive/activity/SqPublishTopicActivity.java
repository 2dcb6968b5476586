/*
 * Composes a group topic from a title, body text and either up to eight images or one recorded
 * video, with a draft kept in app preferences. On start it restores the stored draft into the
 * views. The header's publish item runs verify and then uploads media through the
 * FileUploadActivity base class. Images go up in a batch that ends in onUploadFile; for a video,
 * the thumbnail and then the video go up in nested callbacks. Both paths finish in publishTopic,
 * which calls createTopic and on success returns a GroupBean as the activity result, clears the
 * draft and finishes. Back and the left header view go through saveDialog, and a PublishVideoEvent
 * switches the form between image grid and video preview.
 */
package com.zalrador.phonelive.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.bean.TopicBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.PublishVideoEvent;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.net.UploadFileBean;
import com.zalrador.phonelive.net.UploadImageBean;
import com.zalrador.phonelive.presenter.GroupPresenter;
import com.zalrador.phonelive.widget.LineEditText;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.AppFileUtils;
import z.ld.utils.utils.CompressImages;
import z.ld.utils.utils.MediaUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.AddImageGridView;

public class SqPublishTopicActivity extends FileUploadActivity {
    private EditText mEdtContent;
    private LineEditText mEdtTitle;
    private AddImageGridView mImgGridView;
    private GroupPresenter presenter;
    private int groupId;
    /**
     * mTitle and mContent are kept current by the text watchers and re-read from the views in
     * verify and save; imageString is set only once the image batch upload finishes.
     */
    private String mContent, mTitle, imageString;
    private View mPublishView;
    private View publishView;
    /**
     * Mirrors the grid's image list: it is reassigned from getImageList after every add, delete,
     * verify and save, so its size is the number of images currently shown.
     */
    private ArrayList<String> imglist = new ArrayList<>();
    private ImageView mIvVideo;
    private FrameLayout  mLayoutVideoImg;
    private AlertDialog saveTopicDialog;
    /**
     * A non-null videoFile is what makes the publish item take the video upload path instead of
     * the image path.
     */
    private File videoFile, videoImageFile;
    private Dialog dialogType;
    private DialogHelper helper;
    /**
     * These hold local file paths while a draft is edited and are overwritten with the server's
     * values by the uploads in uploadVideo before createTopic sends them.
     */
    private String videoUrl, thumbnail;
    private Bitmap videoImg;

    /**
     * Sends a logged-out user to the login screen instead; otherwise starts this screen for result
     * with request code 1111, and on RESULT_OK the caller finds the new topic under the "bean"
     * extra.
     */
    public static void launch(Activity context,int groupId) {
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
            return;
        }
        Intent intent = new Intent(context, SqPublishTopicActivity.class);
        intent.putExtra("groupId",groupId);
        context.startActivityForResult(intent, 1111);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sq_publish_topic;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("话题发布");
        // initViews must run first because initData writes the restored draft into the views it
        // finds, and saveDialog depends on the helper it creates.
        initViews();
        initData();
        initOnClick();
        addPublishView();
    }

    public void initViews() {
        mEdtTitle = (LineEditText) findViewById(R.id.edt_title);
        mEdtContent = (EditText) findViewById(R.id.edt_content);
        mImgGridView = (AddImageGridView) findViewById(R.id.ImgGridView);
        mIvVideo = (ImageView) findViewById(R.id.iv_video);
        mLayoutVideoImg = (FrameLayout) findViewById(R.id.layout_video_img);
        mImgGridView.init(new UploadImageBean().getImg());
        helper = new DialogHelper(getActivity());
    }

    private void initData() {
        mContent = MsXsApplication.getInstance().getAppPreferences().getTopicContent();
        mTitle = MsXsApplication.getInstance().getAppPreferences().getTopicTitle();
        // The stored draft list replaces the empty list created with the field, so imglist.size()
        // below counts the draft's images.
        imglist = MsXsApplication.getInstance().getAppPreferences().getTopicList();
        videoUrl = MsXsApplication.getInstance().getAppPreferences().getTopicVideo();
        thumbnail = MsXsApplication.getInstance().getAppPreferences().getTopicThumb();
        if (!TextUtils.isEmpty(mContent))
            mEdtContent.setText(mContent);
        if (!TextUtils.isEmpty(mTitle))
            mEdtTitle.setText(mTitle);

        if (imglist.size() != 0)
            mImgGridView.addAllImage(imglist);

        // The video file and its thumbnail are restored from separate preference slots; only a
        // non-empty thumbnail switches the form to the video preview.
        if (!TextUtils.isEmpty(videoUrl)){
            videoFile = new File(videoUrl);
        }

        if (!TextUtils.isEmpty(thumbnail)){
            videoImageFile =  new File(thumbnail);
            Glide.with(getActivity())
                    .load(videoImageFile)
                    .into(mIvVideo);
            mImgGridView.setVisibility(View.GONE);
            mLayoutVideoImg.setVisibility(View.VISIBLE);
        }
        presenter = new GroupPresenter(getActivity(), null);
        // Falls back to group id 0 when the launching Intent carries no extra.
        groupId = getIntent().getIntExtra("groupId",0);
    }

    private void initOnClick() {
        mImgGridView.setListener(new AddImageGridView.Operator() {
            @Override
            public void onAddImage() {
                // Sets the base class's isUpload flag before showing the picker or chooser dialog.
                isUpload = true;
                showImageLoadPannel();
            }

            @Override
            public void onDeleteImage(int position) {
                // Resyncs imglist after a deletion so the remaining-image quota in
                // showImageLoadPannel and the checks in verify see the current count.
                imglist = mImgGridView.getImageList();
            }

            @Override
            public void onImageClick(int position) {
                // The viewer gets a new list holding a copy of the grid's paths rather than the
                // grid's own list.
                ArrayList<String> list = new ArrayList<>();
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
                // Keeping the trimmed title here lets saveDialog test for an empty draft without
                // reading the view.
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
                if (videoFile != null){
                    // Relies on videoImageFile being set whenever videoFile is, as
                    // onEventMainThread does when a recording arrives.
                    SqVideoDisplayActivity.launch(getActivity(),videoFile.getPath(),videoImageFile.getPath());
                }
            }
        });
    }

    private void addPublishView() {
        mPublishView = LayoutInflater.from(getActivity()).inflate(R.layout.view_publish_topic, null);
        publishView = getHeadBarView().addRightItem(mPublishView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any selected video takes precedence; the image path is used only when no video
                // file is set.
                if (videoFile !=null ){
                    uploadVideo();
                }else {
                    uploadImage();
                }
            }
        });
        // Casts the publish view's params to LinearLayout.LayoutParams and gives it a right margin
        // of 30 pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPublishView.getLayoutParams();
        params.setMargins(0, 0, 30, 0);
        mPublishView.setLayoutParams(params);

        // The header's left view goes through the same draft prompt as the hardware back key.
        mLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog();
            }
        });
    }

    @Override
    public void onLoadImageList(ArrayList<LocalMedia> list) {
        super.onLoadImageList(list);
        // Each picked item contributes its compressed path to the grid, after which imglist is
        // resynced with the grid.
        for (LocalMedia img : list) {
            mImgGridView.addImage(img.getCompressPath());
        }
        imglist = mImgGridView.getImageList();
    }

    @Override
    public void onUploadFile(ArrayList<String> list) {
        // Called by the base class once the batch upload finishes; the uploaded paths are joined
        // into one comma-separated string and the topic is published.
        super.onUploadFile(list);
        imageString = getImageString(list);
        publishTopic();
    }

    private void uploadImage() {
        if (verify()) {
            batchUploadFile(imglist, 0);
        }
    }

    private void uploadVideo() {
        if (verify()){
            // Uploads the thumbnail first and starts the video upload only from its success
            // callback, so publishTopic runs only after both files are on the server.
            uploadFile(videoImageFile, new FileUploadActivity.loadFileCallback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    // The local thumbnail path is replaced by the server's image value, and
                    // videoUrl is likewise replaced by the server path below; createTopic sends
                    // these values.
                    thumbnail = bean.getImg();
                    uploadVideo(videoFile, new FileUploadActivity.loadFileCallback() {
                        @Override
                        public void onSuccess(UploadFileBean bean) {
                            // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on
                            // older releases the guard below lets publishTopic run without the
                            // lifecycle check.
                            videoUrl = bean.getPath();
                            // only publish while the activity is still alive
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                                    || getActivity() != null && !getActivity().isFinishing()
                                    && !getActivity().isDestroyed()) {
                                publishTopic();
                            }
                        }

                        @Override
                        public void onFailure() {
                            dismissProgressDialog();
                            ToastUtils.showshort(getActivity(), "上传失败,请重新上传");

                        }
                    });
                }

                @Override
                public void onFailure() {
                }
            });

        }

    }

    private void publishTopic() {
        // The progress dialog is shown non-cancelable and the publish item is disabled to block a
        // second request; both are restored in onError and onNext.
        showProgressDialog("正在发布中...", false);
        publishView.setEnabled(false);
        // groupId is sent as its decimal string; in the video path imageString is never assigned
        // here, so it keeps its earlier value.
        presenter.getApi().createTopic(mTitle, groupId+"", mContent,
                imageString, videoUrl, thumbnail).subscribe(new Subscriber<TopicBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                ToastUtils.showshort(getActivity(), e.getMessage());
                publishView.setEnabled(true);
            }

            @Override
            public void onNext(TopicBean s) {
                publishView.setEnabled(true);
                dismissProgressDialog();
                ToastUtils.showshort(getActivity(), "发布成功");
                // Builds the returned GroupBean locally from the current user, the entered fields,
                // the uploaded media values and the topic id from the response, stamped with the
                // time from app preferences.
                UserBean userBean = MsXsApplication.getInstance().getUserBean();
                GroupBean bean = new GroupBean();
                bean.setType(userBean.getType());
                bean.setAvatar(userBean.getAvatar());
                bean.setUserName(userBean.getName());
                bean.setTitle(mTitle);
                bean.setId(s.getTopicId());
                bean.setDescription(mContent);
                bean.setImage(imageString);
                bean.setThumbnail(thumbnail);
                bean.setVideoUrl(videoUrl);
                bean.setCreateDate(MsXsApplication.getInstance().getAppPreferences().getCurrTime());
                bean.setUserId(Integer.valueOf(userBean.getUserId()));

                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);

                // Clears the stored draft before finishing, so the next launch opens an empty
                // form.
                clean();
                finish();
            }
        });
    }

    private boolean verify() {
        // Reads the views directly rather than trusting the watcher-updated fields, then applies
        // the checks in order and shows the tip of the first one that fails.
        mTitle = mEdtTitle.getText().toString().trim();
        mContent = mEdtContent.getText().toString().trim();
        imglist = mImgGridView.getImageList();

        if (TextUtils.isEmpty(mTitle)) {
            showErrorTip("请输入话题标题");
            return false;
        } else if (mTitle.length() < 2) {
            showErrorTip("话题标题长度不能小于2个字");
            return false;
        }else if (videoFile!=null && videoFile.length() > 1024 * 1024 * 500){
            showErrorTip("上传的视频必须小于500m");
            return false;
        } else if (TextUtils.isEmpty(mContent) && imglist.size() == 0 && videoFile == null) {
            showErrorTip("请编写话题详细或添加至少一张照片/一个视频");
            return false;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        saveDialog();
    }

    private void saveDialog() {
        // Leaves without prompting when the title, content and image list are all empty.
        // Otherwise it offers to discard or keep the draft.
        if (TextUtils.isEmpty(mTitle) && imglist.size() == 0 && TextUtils.isEmpty(mContent)) {
            finish();
        } else {
            // The dialog is built once and reused; its first listener clears the stored draft and
            // leaves, and its second stores the current form through save.
            if (saveTopicDialog == null) {
                saveTopicDialog = helper.saveTopic(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clean();
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save();
                    }
                });
            }
            saveTopicDialog.show();
        }
    }

    private void save() {
        mTitle = mEdtTitle.getText().toString().trim();
        mContent = mEdtContent.getText().toString().trim();
        imglist = mImgGridView.getImageList();
        // Absent video or thumbnail files are stored as empty strings, which initData reads back
        // as no video through TextUtils.isEmpty.
        MsXsApplication.getInstance().getAppPreferences().saveTopic(mTitle, mContent, imglist,(videoFile != null? videoFile.getPath():""), (videoImageFile != null? videoImageFile.getPath():""));
        finish();
    }

    private void clean(){
        // Writes empty values into all five draft slots: title, content, image list, video path
        // and thumbnail path.
        MsXsApplication.getInstance().getAppPreferences()
                .saveTopic("", "", new ArrayList<String>(),"","");
    }

    /**
     * Joins the paths with commas and cuts at the last comma: for ["a", "b"] the buffer is "a,b,",
     * lastIndexOf returns 3 and the result is "a,b". For an empty list, index stays 0 and the
     * result is "".
     */
    public String getImageString(ArrayList<String> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(",");
        }
        int index = 0;
        if (sb.length() != 0)
            index = sb.lastIndexOf(",");
        return sb.substring(0, index);
    }

    @Override
    public void showImageLoadPannel() {
        // Once images exist, the picker opens directly with the remaining quota; with none, a
        // bottom dialog first offers images or a video.
        if (imglist.size() > 0) {
            // Both branches of the ternary yield imglist.size(), so with 5 images the limit is 8 -
            // 5 = 3, and at 8 images the limit is 0 and only the toast appears.
            int limit = 8 - (imglist.size() == 0 ? 0 : imglist.size());
            if (limit > 0){
                setMultiSelect(limit);
            }else {
                ToastUtils.showshort(getActivity(), "您已经选满了8张图");
            }
        } else {
            // The chooser dialog and its listeners are created on the first call and reused on
            // later ones.
            if (dialogType == null) {
                View view = getLayoutInflater().from(this).inflate(R.layout.view_dialog_topic, null);
                dialogType = new GearCustomDialog.Builder(getActivity())
                        .setContentView(view)
                        .setBottomUp(true)
                        .create();
                 view.findViewById(R.id.ViewDialogPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int limit = 8 - (imglist.size() == 0 ? 0 : imglist.size());
                        if (limit > 0){
                            setMultiSelect(limit);
                            dialogType.dismiss();
                        }else {
                            ToastUtils.showshort(getActivity(), "您已经选满了8张图");
                        }

                    }
                });
                 view.findViewById(R.id.ViewDialogVideo).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         // Capture starts at once only when both permissions are already granted;
                         // otherwise the dialog stays open while a request is pending.
                         if (getCameraPermissions()){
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
     * Request codes passed to requestPermissions and matched against the branches in doNext.
     */
    private final int TAKE_AUDIO_REQUEST_CODE = 1005;
    private final int TAKE_CAMERA_REQUEST_CODE = 1006;
    private final int TAKE_LIGHT_REQUEST_CODE = 1007;

    /**
     * Returns true only when both RECORD_AUDIO and CAMERA are granted. Otherwise it requests just
     * the first missing one, audio before camera, and returns false, so a device missing both
     * needs a second tap after audio is granted.
     */
    private boolean getCameraPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                    TAKE_AUDIO_REQUEST_CODE);
        } else if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA},
                    TAKE_CAMERA_REQUEST_CODE);
        } else
            return true;
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code decides the follow-up: a granted camera request goes straight to video
        // capture, and any denial shows a tip pointing to settings.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == TAKE_LIGHT_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        } else if (requestCode == TAKE_AUDIO_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        } else if (requestCode == TAKE_CAMERA_REQUEST_CODE) {
            // dialogType is non-null here because the camera request is only made from the chooser
            // dialog's video option.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                VideoCaptureActivity.launch(getActivity());
                dialogType.dismiss();
            } else {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }


    public void onEventMainThread(PublishVideoEvent event) {
        // A non-empty path switches the form to video mode. It derives a thumbnail bitmap from the
        // video, writes it at quality 100 into a newly created image file, and records both local
        // paths for publishing or saving as a draft.
        if (!TextUtils.isEmpty(event.getPath())){
            videoFile = new File(event.getPath());
            mImgGridView.setVisibility(View.GONE);
            mLayoutVideoImg.setVisibility(View.VISIBLE);
            videoImg = MediaUtils.createVideoThumbnail(event.getPath());
            mIvVideo.setImageBitmap(videoImg);
            videoImageFile = AppFileUtils.createImgFile(getActivity());
            CompressImages.compressBmpToFile(videoImg,videoImageFile,100);
            videoUrl = event.getPath();
            thumbnail = videoImageFile.getPath();
        }else{
            // An empty path returns the form to image mode and clears all four video fields, so
            // publishing falls back to the image upload.
            mImgGridView.setVisibility(View.VISIBLE);
            mLayoutVideoImg.setVisibility(View.GONE);
            videoFile = null;
            videoImageFile = null;
            videoUrl = null;
            thumbnail = null;
        }
    }


}
