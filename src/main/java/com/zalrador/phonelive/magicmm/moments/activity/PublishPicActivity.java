/*
 * Lets the user pick up to nine pictures, write a text and optionally attach a topic, then
 * publishes them as a moment. The picture grid is backed by a list of local paths ending in an
 * "add" placeholder while fewer than nine are chosen, and the picker and delete callbacks keep
 * that list, the remaining-slot count and the drag helper in step. Publishing first fetches
 * temporary OSS credentials from the server. It then uploads the pictures one after another, each
 * upload's success callback starting the next, and builds a comma-separated URL string along the
 * way. After the last upload it posts the text, topic and URLs to the moments endpoint. The mIsCan
 * flag gates the publish button and is cleared while a run is in flight.
 */
package com.zalrador.phonelive.magicmm.moments.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.imnjh.imagepicker.SImagePicker;
import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.UpdateDialog;
import com.zalrador.phonelive.magiccore.ui.loader.MagicLoader;
import com.zalrador.phonelive.magiccore.util.common.InputUtil;
import com.zalrador.phonelive.magiccore.util.file.FileUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.main.mine.entity.OssEntity2;
import com.zalrador.phonelive.magicmm.moments.adapter.ItemDragAdapter;
import com.zalrador.phonelive.magicmm.moments.adapter.ItemDragAndSwipeCallback;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.topic.activity.ChooseTopicActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class PublishPicActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener,
        TextWatcher,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        IError, IFailure {

    private RecyclerView mRecyclerView;
    private AppCompatTextView mTvPicNumber;
    private AppCompatTextView mTvTopic;
    private AppCompatTextView mTvAddTopic;
    private EditText mEtInput;
    private AppCompatImageView mIvPublish;
    private AppCompatImageView mIvBack;

    private ItemDragAdapter mAdapter;
    private List<String> mDataList;
    private int mDataSize = 9;

    private ItemDragAndSwipeCallback mDragAndSwipeCallback;

    public static final int REQUEST_CODE_IMAGE = 101;
    public static final int REQUEST_CODE = 102;

    private String mResTopicName;
    private String mResTopicId;

    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private String mEndpoint;
    private String mBucket;
    private String mFileName;
    private String mSessionId;
    private String mDynamicContent;
    private String mTopicId;
    private String mTopicName;

    private ArrayList<String> mUploadList = new ArrayList<>();
    private int mCurIndex;
    private String mTempPath;
    private boolean mIsCan;

    private OSS mOss;
    private String mImageUrlList;

    /**
     * Opens the screen with no topic preset.
     */
    public static void startPublishPicAc(Context context){
        Intent intent = new Intent(context, PublishPicActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a topic preset; onCreate reads both extras, and initView shows the
     * topic only when both are non-empty.
     */
    public static void startPublishPicAc(Context context,String topicName,String topicId){
        Intent intent = new Intent(context, PublishPicActivity.class);
        intent.putExtra("topic_name",topicName);
        intent.putExtra("topic_id",topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();
        setContentView(R.layout.delegate_publish_pic);

        // Read before initView, which copies them into the current topic when both are present.
        mResTopicName = getIntent().getStringExtra("topic_name");
        mResTopicId = getIntent().getStringExtra("topic_id");

        findView();
        initView();
        initListener();
    }

    private void findView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.delegate_publish_pic_rv);
        mTvPicNumber = (AppCompatTextView) findViewById(R.id.delegate_publish_pic_tv_pic_number);
        mTvAddTopic = (AppCompatTextView) findViewById(R.id.delegate_publish_pic_tv_add_topic);
        mTvTopic = (AppCompatTextView) findViewById(R.id.delegate_publish_pic_tv_topic);
        mEtInput = (EditText) findViewById(R.id.delegate_publish_pic_et_input);
        mIvPublish = (AppCompatImageView) findViewById(R.id.delegate_publish_pic_iv_publish);
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_publish_pic_iv_back);

    }

    /**
     * Seeds the list with only the placeholder, so the drag callback starts with a data size of 0
     * pictures. The grid shows three columns.
     */
    private void initView() {
        mDataList = new ArrayList<>();
        mDataList.add("add");
        mAdapter = new ItemDragAdapter(mDataList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        mDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mDragAndSwipeCallback.setDataSize(mDataList.size() - 1);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.enableDragItem(itemTouchHelper);

        if (!TextUtils.isEmpty(mResTopicName) && !TextUtils.isEmpty(mResTopicId)){
            mTopicId = mResTopicId;
            mTopicName = mResTopicName;

            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText(String.format("#%s#", mTopicName));
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mTvAddTopic.setOnClickListener(this);
        mEtInput.addTextChangedListener(this);
        mIvPublish.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }


    /**
     * Asks for storage and camera access together; the picker opens only if both are granted. The
     * pick limit is mDataSize, the number of slots still free.
     */
    public void openAlbum() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            SImagePicker sImagePicker = SImagePicker
                                    .from(PublishPicActivity.this)
                                    .showCamera(true)
                                    .rowCount(3);

                            sImagePicker
                                    .pickMode(1)
                                    .pickText(R.string.add)
                                    .maxCount(mDataSize);

                            sImagePicker.forResult(REQUEST_CODE_IMAGE);
                        } else {
                            // On denial a dialog is shown. Its first button does nothing, and the
                            // second opens this app's system settings page so the user can grant
                            // access.
                            UpdateDialog.showNormalDialog(PublishPicActivity.this, "",
                                    "没有权限, 你需要去设置中开启读取手机存储和相机权限", "取消", "去设置",
                                    new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null)));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * REQUEST_CODE_IMAGE results come from the picker. Any other result that carries data is
     * treated as the topic chooser's reply.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMAGE && data != null) {
            ArrayList<String> pathList = data
                    .getStringArrayListExtra("EXTRA_RESULT_SELECTION");

            final int iSize = mDataList.size();
            // Exactly nine paths replace the whole list, leaving no placeholder and no free slots.
            if (pathList.size() == 9) {
                mDataList.clear();
                mDataList.addAll(pathList);
                mDataSize = 0;
                mDragAndSwipeCallback.setDataSize(100);
            } else {
                // Drops the trailing placeholder before appending, then recomputes free slots. For
                // example, ["a","b","add"] plus two picks gives ["a","b",p1,p2], so mDataSize is
                // 9−4=5. The placeholder is re-added and the drag data size becomes 4.
                mDataList.remove(iSize - 1);
                mDataList.addAll(pathList);
                mDataSize = 9 - mDataList.size();

                if (mDataList.size() != 9) {
                    mDataList.add("add");
                    mDragAndSwipeCallback.setDataSize(mDataList.size() - 1);
                } else {
                    // A full list gets no placeholder, and the drag callback is given 100 rather
                    // than a picture count.
                    mDragAndSwipeCallback.setDataSize(100);
                }
            }

            // Shows the picture count: with mDataSize 5 this reads "4/9".
            mTvPicNumber.setText(String.format("%s/9", 9 - mDataSize));

            mAdapter.notifyDataSetChanged();

            checkIsCanUpload();

        } else if (data != null) {
            // Overwrites any topic passed in through the intent extras.
            mTopicId = data.getStringExtra("topic_id");
            mTopicName = data.getStringExtra("topic_name");

            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText(String.format("#%s#", mTopicName));

            checkIsCanUpload();
        }
    }

    /**
     * Only the last cell can open the picker, and only while it is the placeholder. That is when
     * the list has under nine entries, or nine with "add" in slot 8. Tapping a ninth real picture
     * does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mDataList.size() - 1 == position) {
            if (mDataList.size() != 9 || (mDataList.size() == 9 && "add".equals(mDataList.get(8)))) {
                openAlbum();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_drag_adapter_iv_delete:
                // After removal the placeholder is restored if the last entry is a picture, which
                // happens when deleting from a full list of nine.
                mDataList.remove(position);

                String lastL = mDataList.get(mDataList.size() - 1);
                if ( !"add".equals(lastL))
                    mDataList.add("add");

                // Here the size includes the placeholder, hence 10 rather than 9. Deleting one of
                // nine pictures leaves eight plus "add", size 9, so mDataSize is 1 and the label
                // reads "8/9".
                mDataSize = 10 - mDataList.size();
                mTvPicNumber.setText(String.format("%s/9", 9 - mDataSize));

                mDragAndSwipeCallback.setDataSize(mDataList.size() - 1);
                mAdapter.notifyDataSetChanged();

                checkIsCanUpload();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_publish_pic_tv_add_topic:
                Intent intent = new Intent(this, ChooseTopicActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.delegate_publish_pic_iv_publish:
                // showTip relies on mDynamicContent and mIsCan as last set by checkIsCanUpload,
                // which runs on every text change and list edit.
                InputUtil.closeSoftInput(this);
                showTip();

                if (mIsCan) {
                    MagicLoader.showLoading(this);

                    // Cleared before the network work starts, so repeated taps only show the
                    // in-progress toast. publishFailure sets it again through checkIsCanUpload,
                    // and success closes the screen.
                    mIsCan = false;

                    // start a fresh upload run, also after a failed one
                    mUploadList.clear();
                    mCurIndex = 0;
                    mImageUrlList = null;

                    // Snapshot of the paths to upload, without the placeholder. Later grid edits
                    // do not change this run.
                    mUploadList.addAll(mDataList);
                    String last = mUploadList.get(mUploadList.size() - 1);
                    if ("add".equals(last))
                        mUploadList.remove(mUploadList.size() - 1);

                    startUploadVideo();
                }

                break;

            case R.id.delegate_publish_pic_iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Requests upload credentials for type 0 and uses only the first entry returned. An empty or
     * missing list ends the run as a failure. With no session id no request is sent at all.
     * Transport and server errors go to onError and onFailure below.
     */
    private void startUploadVideo() {
        mSessionId = AccountManager.getSessionId();
        if (!TextUtils.isEmpty(mSessionId)) {
            RestClient.builder()
                    .url("api/common/oss/token2")
                    .params("session_id", mSessionId)
                    .params("type", 0)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            MmEntity<OssEntity2> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity<OssEntity2>>() {
                            });
                            if (mmEntity == null || mmEntity.getData() == null
                                    || mmEntity.getData().isEmpty()) {
                                publishFailure();
                                return;
                            }
                            OssEntity2 ossEntity = mmEntity.getData().get(0);
                            setOssParams(ossEntity);
                        }
                    })
                    .error(this)
                    .failure(this)
                    .build()
                    .post();
        }
    }

    /**
     * Stores the token fields, since the upload callbacks need the bucket and file name long after
     * this response is handled.
     */
    private void setOssParams(OssEntity2 ossEntity) {
        mAccessKeyId = ossEntity.getAccess_key_id();
        mAccessKeySecret = ossEntity.getAccess_key_secret();
        mSecurityToken = ossEntity.getSecurity_token();
        mEndpoint = ossEntity.getEnd_point();
        mBucket = ossEntity.getBucket_name();
        mFileName = ossEntity.getFile_name();

        initOSS();
    }

    /**
     * A new client is built for each publish run from the fresh token. Uploading then starts with
     * the entry at mCurIndex, which onClick reset to 0.
     */
    private void initOSS() {
        OSSCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        mOss = new OSSClient(Magic.getApplicationContext(), mEndpoint, credentialProvider, conf);

        String picPath = mUploadList.get(mCurIndex);
        asyncPutImage(getPicName(mFileName,mCurIndex), picPath);
    }

    /**
     * The URL is appended before the file is checked, so the URL string grows by one entry for
     * each upload attempted. The picture is compressed to a temporary file (argument 250), and
     * that file, not the original, is uploaded under objectKey. Completion arrives at onSuccess or
     * onFailure.
     */
    public void asyncPutImage(String objectKey, String localFile) {
        if (objectKey.equals(""))
            Timber.e("AsyncPutImage         ObjectNull");
        else {
            addImageUrlList(objectKey);

            mTempPath = FileUtil.compressPic(localFile, 250);
            File file = new File(mTempPath);

            if (!file.exists()) {
                Timber.e("AsyncPutImage         FileNotExist");
                Timber.e("LocalFile   %s", localFile);
                // Failure reporting is posted to the main thread because this method is also
                // called from the OSS success callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        publishFailure();
                    }
                });
            } else {
                PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, mTempPath);
                mOss.asyncPutObject(put, this);
            }
        }
    }

    /**
     * Sends the moment with empty video and cover fields, since this screen only posts pictures. A
     * null or empty topic id is sent as an empty string.
     */
    private void publishPicDynamic(String sessionId,
                                   String momentsContent,
                                   String topicId,
                                   String videoUrl,
                                   String coverUrl,
                                   String ImageUrlList) {
        Timber.e("image url   %s", ImageUrlList);
        topicId = TextUtils.isEmpty(topicId) ? "" : topicId;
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
                        // On success the loader is stopped, two RxBus events are posted for other
                        // screens to refresh, and the activity closes.
                        MagicLoader.stopLoading();
                        ToastUtil.showShortToast("发布成功。");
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
     * Runs on the OSS callback thread. Each success frees that picture's temp file and moves the
     * index forward. For three pictures, indexes 0, 1 and 2 upload in turn, and when mCurIndex
     * reaches 3 the publish request is sent with all three URLs.
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        FileUtil.deleteTempPic(mTempPath);

        mCurIndex++;
        if (mCurIndex < mUploadList.size()) {
            String localFile = mUploadList.get(mCurIndex);
            asyncPutImage(getPicName(mFileName,mCurIndex), localFile);

        } else if (mCurIndex == mUploadList.size()) {
            publishPicDynamic(mSessionId,
                    mDynamicContent,
                    mTopicId,
                    "",
                    "",
                    mImageUrlList);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Any upload failure ends the run. The remaining pictures are not tried. OSS calls back on
        // its own thread, so the screen hears of it on the main thread.
        FileUtil.deleteTempPic(mTempPath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                publishFailure();
            }
        });
    }

    /**
     * Shared end point for every failure path. It re-runs checkIsCanUpload so the button is
     * enabled again when text and pictures are still valid.
     */
    private void publishFailure() {
        ToastUtil.showShortToast("发布失败。");
        checkIsCanUpload();
        MagicLoader.stopLoading();
    }

    /**
     * Publishing is allowed only when the trimmed text is non-empty and the list holds more than
     * the lone placeholder. A full list of nine has no placeholder and still passes. The button
     * icon reflects the result.
     */
    private void checkIsCanUpload() {
        mIsCan = true;
        mDynamicContent = mEtInput.getText().toString().trim();

        if (TextUtils.isEmpty(mDynamicContent)) {
            mIsCan = false;
        }

        if (mDataList.size() == 1) {
            mIsCan = false;
        }

        if (mIsCan) {
            mIvPublish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_publish));
        } else {
            mIvPublish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_publish));
        }
    }

    /**
     * Checks the text first, then the pictures. When both are present but mIsCan is false, an
     * upload is already running and only a progress toast is shown.
     */
    private void showTip() {
        if (TextUtils.isEmpty(mDynamicContent)) {
            mIsCan = false;
            ToastUtil.showShortToast("请输入动态内容描述。");
        } else if (mDataList.size() == 1) {
            mIsCan = false;
            ToastUtil.showShortToast("请选择动态图片。");
        } else if (!mIsCan) {
            ToastUtil.showShortToast("正在发布中...");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Re-evaluates on every edit so the icon and mDynamicContent stay current.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkIsCanUpload();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Builds the value for image_url_list: the first key gives a single URL, and each later key is
     * appended after a comma. onClick resets it to null, so each run starts empty.
     */
    private void addImageUrlList(String picUrl) {

        if (TextUtils.isEmpty(mImageUrlList))
            mImageUrlList = String.format("%s%s%s%s", "http://", mBucket,".oss-cn-shenzhen.aliyuncs.com/", picUrl);
        else
            mImageUrlList = String.format("%s,%s%s%s%s", mImageUrlList, "http://", mBucket,".oss-cn-shenzhen.aliyuncs.com/", picUrl);

    }

    /**
     * Object keys are numbered from 1. With file name "abc", index 0 gives "abc1.jpeg" and index 2
     * gives "abc3.jpeg".
     */
    private String getPicName(String fileName, int i){

        i ++;

        return  String.format("%s%s.jpeg",fileName,i);
    }

    /**
     * Serves as the error callback for both the credential request and the publish request.
     */
    @Override
    public void onError(int code, String msg) {
        publishFailure();
    }

    /**
     * Serves as the transport-failure callback for both REST requests; the four-argument overload
     * above handles OSS upload failures.
     */
    @Override
    public void onFailure() {
        publishFailure();
    }
}
