/*
 * Lets a screen get one image from the camera, the gallery or the system cropper, shrink it, and
 * then either upload it or hand it to a subclass hook. It also offers a multi-select picker, a
 * one-by-one batch upload with a retry dialog, and a two-step video upload to Qiniu.
 * showImageLoadPannel has to run first, because it creates mImagefile; the camera writes into that
 * file, gallery picks are copied into it, and the cropper writes its output there.
 * onActivityResult then reads the same file, compresses it if needed, and branches on isUpload.
 * Results reach subclasses only through the empty hook methods, which they override.
 */
package com.zalrador.phonelive.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.ImageCutBean;
import com.zalrador.phonelive.bean.QiNiuBean;
import com.zalrador.phonelive.net.BaseRepository;
import com.zalrador.phonelive.net.UploadFileBean;
import com.zalrador.phonelive.net.exception.NetworkConnectionException;
import com.zalrador.phonelive.net.exception.ParseException;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.bean.InputFile;
import z.ld.utils.dialog.GearCustomDialog;
import z.ld.utils.utils.AppFileUtils;
import z.ld.utils.utils.CompressImages;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.ToastUtils;

/**
 * Subclasses receive results by overriding onLocalDealBitmap, onNetDealBitmap,
 * onNetDealBitmapError, onLoadImageList and onUploadFile, which do nothing here.
 */
public abstract class FileUploadActivity extends BaseActivity {

    //拍照
    public static final int CAMERA_CODE = 100;
    //相册
    public static final int GALLERY_CODE = 200;
    //裁剪
    public static final int PHOTO_REQUEST_CUT = 300;

    private static final int REQUEST_CODE = 123;

    /**
     * Read in onActivityResult: true sends mImagefile to uploadFile(), false passes the decoded
     * bitmap to onLocalDealBitmap.
     */
    public boolean isUpload;

    /**
     * The one working image file shared by capture, crop, compression and upload;
     * onSaveInstanceState keeps its path so a recreated activity still knows where the camera or
     * cropper wrote.
     */
    protected File mImagefile;

    protected File thumFile;

    private InputFile mFile;
    private Bitmap mThumbnail;
    private FileType mFileType;

    private final int CODE_REQUEST_VIDEO = 1001;

    private final int CODE_REQUEST_VOICE = 1002;

    /**
     * Together with STORAGE_PERMISSION, this tells doNext which permission request a result
     * belongs to.
     */
    private final int TAKE_PHOTO_REQUEST_CODE = 1004;

    private final int STORAGE_PERMISSION = 1014;// 授权图片

    public int selectImageSize;
    private final int IMAGE_MAX_SIZE = 8;// 允许上传的图片最多8张

    protected boolean isMultiSelect;//多选

    /**
     * When true, camera and gallery results go through startPhotoZoom before any decode or upload,
     * and setMultiSelect turns on cropping in the picker.
     */
    public boolean isCut;
    /**
     * Switches the server file type from 0 to 2 in uploadFile() and is passed on to
     * CompressImages.
     */
    public boolean isAvatar;

    /**
     * Null or empty selections are dropped, so onLoadImageList only ever gets at least one item.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null || resultList.size() == 0) {
                return;
            }
            LogUtils.e("size",""+resultList.size());
            onLoadImageList((ArrayList<LocalMedia>) resultList);
        }
    };

    /**
     * Gives both the aspect ratio and the output pixel size of the crop; the default 200, 200 asks
     * for a square 200 by 200 image.
     */
    public ImageCutBean imageCutBean = new ImageCutBean(200, 200);

    public void onEndFile(InputFile file, FileType type) {

    }

    /**
     * PictureConfig.init replaces the picker library's shared configuration, and then the picker
     * opens; size caps the number of picks and results arrive via resultCallback.
     */
    public void setMultiSelect(int size) {
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        config.setCompress(true);
        config.setMaxSelectNum(size);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(isCut);
        config.setCompressFlag(2);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(FileUploadActivity.this, resultCallback);
    }

    public void onLoadImageList(ArrayList<LocalMedia> list) {

    }


    /**
     * Only RESULT_OK is handled; cancelled or failed results fall straight through to super, which
     * is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {// 直接返回目录的时候返回值是0
            Bitmap bitmap = null;
            // The camera was given mImagefile as EXTRA_OUTPUT, so the photo is already in that
            // file and nothing needs copying.
            if (requestCode == CAMERA_CODE) {// 相机
                if(isCut){
                    startPhotoZoom(Uri.fromFile(mImagefile));
                }else {
                    // The bitmap may be re-decoded after compression, but uploadFile() sends the
                    // file on disk, not this bitmap.
                    bitmap = decodeSampledBitmapFromBitmap(BitmapFactory.decodeFile(mImagefile.getPath()));
                    if(isUpload){
                        uploadFile();
                    }else {
                        onLocalDealBitmap(bitmap);
                    }

                }

            } else if (requestCode == GALLERY_CODE) {// 相册
                // Resolves the content Uri to a file path through the DATA column; any exception
                // here, from a missing Uri, cursor or column to an undecodable file, ends in the
                // catch and its toast.
                try {
                    Uri selectedImage = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    String picturePath;
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        picturePath = c.getString(columnIndex);
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    LogUtils.e("UploadFile","文件复制后文件大小:"+mImagefile.length());
                    // The cropper reads the gallery file directly but writes its output into
                    // mImagefile (see startPhotoZoom).
                    if(isCut){
                        startPhotoZoom(Uri.fromFile(new File(picturePath)));
                    }else {
                        // Copies the pick into mImagefile so that compression and upload work on
                        // the app's own file rather than the gallery original.
                        AppFileUtils.bitmapTofile(mImagefile, BitmapFactory.decodeFile(picturePath));
                        // decodeSampledBitmapFromBitmap tests the size of mImagefile, so the copy
                        // above has to happen first.
                        bitmap = decodeSampledBitmapFromBitmap(BitmapFactory.decodeFile(picturePath));
                        if (isUpload) {
                            uploadFile();
                        } else {
                            onLocalDealBitmap(bitmap);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showshort(getActivity(), "您选择的这张图片不存在");
                }
            } else if (requestCode == PHOTO_REQUEST_CUT) {// 剪切
                // A crop that returns no Intent is ignored.
                if (data != null) {
                    // Compression runs on this thread, so the dialog is shown only for the length
                    // of that call.
                    showProgressDialog("正在压缩中。。。");
                    bitmap = decodeSampledBitmapFromBitmap(BitmapFactory.decodeFile(mImagefile.getPath()));
                    dismissProgressDialog();
                    if(isUpload){
                        uploadFile();
                    }else {
                        onLocalDealBitmap(bitmap);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads mImagefile with type 0, or 2 for avatars; success closes the dialog and calls
     * onNetDealBitmap, while failure shows the message, calls onNetDealBitmapError and then closes
     * the dialog.
     */
    protected void uploadFile() {
        showProgressDialog("正在上传中。。。",false);
        LogUtils.e("UploadFile","上传图片:"+mImagefile.length());
        int fileType = 0;
        if(isAvatar){
            fileType = 2;
        }
        BaseRepository.getInstans(getActivity()).uploadFile(mImagefile, fileType)
                .subscribe(new Subscriber<UploadFileBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showErrorTip(e.getMessage());
                        onNetDealBitmapError(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean parentBean) {
                        dismissProgressDialog();
                        onNetDealBitmap(parentBean);

                    }
                });
    }

    /**
     * Uploads any given file, always as type 0, and reports to the callback: onSuccess with the
     * server bean, or an error tip followed by onFailure.
     */
    protected void uploadFile(final File mFile,final loadFileCallback callback) {
        showProgressDialog("正在上传中。。。",false);
        BaseRepository.getInstans(getActivity()).uploadFile(mFile, 0)
                .subscribe(new Subscriber<UploadFileBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showErrorTip(e.getMessage());
                        callback.onFailure();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean parentBean) {
                        callback.onSuccess(parentBean);
                    }
                });
    }

    private void getQiNiuToken(){

    }

    /**
     * First asks the server for an upload token, file name and path, then puts the file to Qiniu
     * with zone auto-detection; each call ends in one onSuccess or onFailure.
     */
    protected void uploadVideo(final File fileupload,final loadFileCallback callback){

        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(getActivity(),null);
        userInfoPresenter.getUserApi()
                .getQiNiuToken()
                .subscribe(new Subscriber<QiNiuBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // If the token request fails, callback gets onFailure. Parse errors are only
                    // logged; other errors show a toast.
                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof NetworkConnectionException){
                            ToastUtils.showshort(getActivity(), e.getMessage());
                        }else if(e instanceof ParseException){
                            LogUtils.e("","FileUploadActivity-uploadVideo---------接口返回数据错误");
                        }else {
                            ToastUtils.showshort(getActivity(), e.getMessage());
                        }
                        callback.onFailure();
                    }

                    @Override
                    public void onNext(final QiNiuBean qiNiuBean) {
                        Configuration config = new Configuration.Builder()
                                .zone(Zone.httpAutoZone)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // The last argument is the upload options, here null.
                        uploadManager.put(fileupload, qiNiuBean.getUploadFileName(), qiNiuBean.getToken(),
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            LogUtils.e("qiniu", "Upload 成功");
                                            UploadFileBean uploadFileBean = new UploadFileBean();
                                            // Success reports the path that came back with the
                                            // token, not anything from the Qiniu response.
                                            uploadFileBean.setPath(qiNiuBean.getPath());
                                            callback.onSuccess(uploadFileBean);
                                        } else {
                                            LogUtils.e("qiniu", "Upload Fail");
                                            callback.onFailure();
                                        }
                                        LogUtils.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                    }
                                }, null);
                    }
                });


    }

    /**
     * uploadDate gathers the returned image URLs in upload order, and num is the index of the next
     * file to send; both live on the activity, so only one batch can run at a time.
     */
    ArrayList<String> uploadDate = new ArrayList<>();
    int num = 0;

    /**
     * Sends the files one after another: each success appends its URL, moves num on and calls this
     * method again. With three paths num goes 0, 1, 2, then 3 >= 3 dismisses the dialog, resets
     * num and passes three URLs to onUploadFile. An empty list reaches onUploadFile at once with
     * an empty list. A failure leaves num unchanged, so the retry button resends the same file.
     */
    protected <T> void batchUploadFile(final ArrayList<T> date, final int type) {
        // The list is cleared only at the start of a batch, so a retry from a later index keeps
        // the URLs already collected.
        if(num == 0){
            uploadDate.clear();
        }
        File file = null;
        if (num >= date.size()) {
            if(dialogUpdate!=null){
                dialogUpdate.dismiss();
            }
            num = 0;
            onUploadFile(uploadDate);
        }else {
            T t = date.get(num);
            // Elements may be path strings or File objects.
            if(t instanceof String){
                file = new File((String) t);
            }else if(t instanceof File){
                file = (File) t;
            }
            createBatchUploadDialog(date, type);
            LogUtils.e("file大小:",""+(file != null ? file.length() : 0));
            if (file != null) {
                BaseRepository.getInstans(getActivity()).uploadFile(file, type)
                        .subscribe(new Subscriber<UploadFileBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network errors show their own message; any other error shows the
                                // reupload text with the 1-based index and the total. Either way
                                // the retry and cancel controls become visible.
                                if(e instanceof NetworkConnectionException){
                                    tvInfo.setText(e.getMessage());
                                }else {
                                    tvInfo.setText(String.format(getString(R.string.string_reUpload),""+(num+1),""+date.size()));
                                }
                                updateDialogLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(UploadFileBean parentBean) {
                                uploadDate.add(parentBean.getImg());
                                num++;
                                batchUploadFile(date, type);
                            }
                        });
            }

        }
    }

    public  void onUploadFile(ArrayList<String> uploadDate){

    }

    private Dialog dialogUpdate;
    private LinearLayout updateDialogLayout;
    private TextView tvReUpdate,tvInfo;
    /**
     * Keep the list and type of the latest call so the retry button can restart from the current
     * index.
     */
    private ArrayList<?> batchDate;
    private int batchType;
    /**
     * The dialog is built once and reused. The retry listener uses the list and type from the
     * latest call. Each call resets the progress text and hides the retry controls.
     */
    private <T> void createBatchUploadDialog(final ArrayList<T> date, final int type) {
        if(dialogUpdate ==null){
            LayoutInflater inflanter = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflanter.inflate(R.layout.dialog_upload, null);
            updateDialogLayout = (LinearLayout) view.findViewById(R.id.layout_update_control);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            TextView tvReUpdate = (TextView) view.findViewById(R.id.tv_reupload);
            dialogUpdate = new Dialog(getActivity(), R.style.CustomDialog);
            dialogUpdate.setContentView(view);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resetting num makes the next batch start over with an empty uploadDate.
                    num = 0;
                    dialogUpdate.dismiss();
                }
            });

            tvReUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    batchUploadFile(batchDate,batchType);
                }
            });
            dialogUpdate.setCanceledOnTouchOutside(false);
        }
        batchDate = date;
        batchType = type;
        // With num 0 and five items, the format gets "1" and "5".
        tvInfo.setText(String.format(getString(R.string.string_upload),""+(num+1),""+date.size()));
        updateDialogLayout.setVisibility(View.GONE);
        dialogUpdate.show();

    }

    //加载头像Dialog
    public void showImageLoadPannel() {
        // Each time the panel opens it creates a new target file, and any earlier mImagefile is
        // dropped.
        mImagefile = AppFileUtils.createImgFile(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View reportPannel = LayoutInflater.from(this).inflate(R.layout.view_dialog_avatr, null);
        final Dialog dialog = new GearCustomDialog.Builder(getActivity())
                .setContentView(reportPannel)
                .setBottomUp(true)
                .create();
        reportPannel.findViewById(R.id.ViewDialogCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions are needed for either choice; if one is missing, it is
                // requested, the panel stays open and the user has to tap again once it is
                // granted.
                if(getCameraPermissions()&&getStoragePermissions()){
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, AppFileUtils.getImagUri(mImagefile));
                    startActivityForResult(intent, CAMERA_CODE);
                    dialog.dismiss();
                }
            }
        });
        reportPannel.findViewById(R.id.ViewDialogGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCameraPermissions()&&getStoragePermissions()) {
                    Intent openCameraIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(openCameraIntent, GALLERY_CODE);
                    dialog.dismiss();
                }
            }
        });
        reportPannel.findViewById(R.id.ViewDialogDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Sends mImagefile's image, or a gallery file, to the system crop action; with return-data
     * false the result is written to mImagefile and comes back as PHOTO_REQUEST_CUT.
     */
    private void startPhotoZoom(Uri uri) {
        int sizeX = imageCutBean.sizeX;
        int sizeY = imageCutBean.sizeY;
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例
        intent.putExtra("aspectX", sizeX);
        intent.putExtra("aspectY", sizeY);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", sizeX);
        intent.putExtra("outputY", sizeY);
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(mImagefile));// 定义一个Uri对象
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }



    /**
     * Compresses mImagefile in place only when it is over 200 KB, using integer division, and then
     * decodes it again; otherwise the given bitmap is returned as is. For example, 204,800 bytes
     * gives 200 and is kept, while 205,824 gives 201 and is compressed.
     */
    public Bitmap decodeSampledBitmapFromBitmap(Bitmap bitmap) {
        if (mImagefile.length() / 1024 > 200) {
            CompressImages.CompressBitmap(mImagefile.getPath(),isAvatar);
            LogUtils.e("UploadFile","文件最后长度:"+mImagefile.length());
            bitmap = BitmapFactory.decodeFile(mImagefile.getPath());
        }
        return bitmap;
    }

    public File getImageFile() {
        return mImagefile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImagefile != null) {
            outState.putString("mImagefile", mImagefile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same key as onSaveInstanceState; without a saved path the current field is left
        // as it is.
        String path = savedInstanceState.getString("mImagefile");
        if (path != null) {
            mImagefile = new File(path);
        }
    }

    public void onLocalDealBitmap(Bitmap bitmap) {

    }

    public void onNetDealBitmap(UploadFileBean uploadImageBean) {

    }

    public void onNetDealBitmapError(String msg) {

    }

    private boolean getCameraPermissions() {
        // 0 is PackageManager.PERMISSION_GRANTED; when the permission is not granted, the request
        // is fired and false tells the caller to stop for now.
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
            return false;
        }
        return true;
    }

    private boolean getStoragePermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the first grant result is checked. A denial shows a tip; a grant does nothing further,
     * so the user repeats the action.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        } else if (requestCode == STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }


    public enum FileType {
        image
    }

    /**
     * Used by uploadFile(File, …) and uploadVideo to report one result per call.
     */
    public interface loadFileCallback {
        void onSuccess(UploadFileBean uploadFileBean);

        void onFailure();
    }


}
