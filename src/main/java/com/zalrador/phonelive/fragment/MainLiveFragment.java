/*
 * Lets the user start a live broadcast by choosing a cover image and entering a title, then asking
 * VideoPresenter.create to set it up. The cover is picked through the hosting FileUploadActivity
 * after a storage permission check, and its uploaded URL arrives later in an ImageUploadEvent,
 * which stores it in img. Publishing first needs record-audio permission. onPublish then checks
 * img and title, shows a progress dialog and, on success, launches LiveLivingActivity with the
 * title and the returned bean. A logout event clears the form.
 */
package com.zalrador.phonelive.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.LiveLivingActivity;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.FileUploadActivity;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.bean.ImageCutBean;
import com.zalrador.phonelive.constants.Code;
import com.zalrador.phonelive.event.ImageUploadEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.VideoPresenter;

import z.ld.utils.utils.MyClickableSpan;
import z.ld.utils.utils.ToastUtils;

public class MainLiveFragment extends BaseFragment implements VideoPresenter.onBaseView<CreateLiveBean> {

    private ImageView mIvAdd;
    private EditText mEdtTitle;
    private TextView mBtnPublish;
    private TextView mTvAgreeMent;
    private ImageView mIvPoster;
    private RelativeLayout mLayoutAddImage;

    private VideoPresenter presenter;
    /**
     * Captured in onPublish and read again in onSuccess, so the launched screen gets the title
     * that was sent.
     */
    private String title;
    /**
     * Uploaded cover URL set by the ImageUploadEvent handler; while it is empty, onPublish refuses
     * to publish.
     */
    private String img;
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1003; // 存储权限请求码

    public static MainLiveFragment newInstance() {
        MainLiveFragment fragment = new MainLiveFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_live;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initView();
        initOnClickListener();
        setAgreement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // img may have been set while the fragment was not in front, so the poster is reloaded on
        // each resume.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getActivity()).load(img).into(mIvPoster);
        }
    }

    private void initView() {
        mIvAdd = (ImageView) getView().findViewById(R.id.iv_add);
        mEdtTitle = (EditText) getView().findViewById(R.id.edt_title);
        mBtnPublish = (TextView) getView().findViewById(R.id.btn_publish);
        mTvAgreeMent = (TextView) getView().findViewById(R.id.tv_publish_agreement);
        mIvPoster = (ImageView) getView().findViewById(R.id.iv_poster);
        mLayoutAddImage = (RelativeLayout) getView().findViewById(R.id.layout_add_image);
        presenter = new VideoPresenter(getActivity(), this);
    }

    private void initOnClickListener() {
        mBtnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If audio permission is missing, this only requests it; doNext does not publish
                // after a grant, so the user must tap again.
                if (getCameraPermissions()) {
                    onPublish();
                }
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
                // The button is enabled only while the title has text; the image is checked later,
                // in onPublish.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtnPublish.setEnabled(true);
                } else {
                    mBtnPublish.setEnabled(false);
                }
            }
        });

        mLayoutAddImage.setOnClickListener(new addImage());

    }

    private void setAgreement() {
        String str = "开播即同意《魔术先生协议》";
        SpannableString spannableStr = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.app_text_color_r));
        // Index 5 skips the five characters before the bracketed name, so both spans cover the
        // agreement name through the end of the string.
        spannableStr.setSpan(foregroundColorSpan, 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        MyClickableSpan clickableSpan = new MyClickableSpan(getActivity()) {
            @Override
            public void onClick(View widget) {
                HtmlActivity.launch(getActivity(), "魔术先生协议", BaseApi.URL_USER_AGREEMENT);
            }
        };
        spannableStr.setSpan(clickableSpan, 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreeMent.setText(spannableStr);
        // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan.
        mTvAgreeMent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onPublish() {
        title = mEdtTitle.getText().toString();
        // The image is checked before the title, so when both are missing only the cover prompt
        // appears.
        if (TextUtils.isEmpty(img)) {
            ToastUtils.showshort(getActivity(), "请上传封面图");
        } else if (TextUtils.isEmpty(title)) {
            ToastUtils.showshort(getActivity(), "请填写标题");
        } else {
            showProgressDialog("正在准备中,请等待...");
            // The progress dialog stays up until onSuccess or onErrorEvent(String) dismisses it.
            presenter.create(img, title);
        }

    }

    @Override
    public void onSuccess(CreateLiveBean s) {
        dismissProgressDialog();
        Code.LIVE_LIVING_TYPE = 1;
        LiveLivingActivity.launch(getActivity(), title,s);
    }

    @Override
    public void onErrorEvent(String message) {
        dismissProgressDialog();
        showErrorTip(message);
    }

    /**
     * This variant has an empty body: it neither dismisses the dialog nor shows a tip.
     */
    @Override
    public void onErrorEvent(int type, String message) {

    }


    /**
     * The preview is loaded from getOldUrl, while img keeps getUrl, which is the value onPublish
     * sends to create.
     */
    public void onEventMainThread(ImageUploadEvent event) {
        if (event != null) {
            Glide.with(getActivity()).load(event.getOldUrl()).into(mIvPoster);
            img = event.getUrl();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // The requests were made with the fragment's own requestPermissions, so their results
        // arrive here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * 接收动态权限回调的处理
     *
     * @param requestCode
     * @param grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        // A storage grant opens the image panel, using the settings addImage already wrote; an
        // audio grant does nothing further, so publishing needs another tap. A refusal, or the
        // empty result array of a cancelled request, shows a tip pointing to settings.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            } else {
                ((FileUploadActivity) getActivity()).showImageLoadPannel();
            }
        } else if (requestCode == TAKE_AUDIO_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorTip("请到设置中开放对本引用的权限");
            }
        }
    }
    private final int TAKE_AUDIO_REQUEST_CODE = 1005; // 获取录音权限请求码
    /**
     * Checks only RECORD_AUDIO: it returns true when already granted, otherwise it starts the
     * request and returns false, so onPublish is skipped for now.
     */
    private boolean getCameraPermissions() {
        boolean hasAudioPermission = true;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    TAKE_AUDIO_REQUEST_CODE);
            hasAudioPermission = false;
        }
        return hasAudioPermission;
    }

    public void onEventMainThread(LoginEvent event) {
        // On logout the poster, the title field, img and title are all cleared, so nothing from
        // the previous session can be published.
        if (!event.isLogin()){
            mIvPoster.setImageDrawable(null);
            mEdtTitle.setText("");
            img = "";
            title = "";
        }
    }

    /**
     * Click handler for the add-image area; the host must be a FileUploadActivity, since
     * getActivity is cast to it. isUpload, isCut and ImageCutBean(690, 600) are written before the
     * permission check, so they are already in place when doNext opens the panel after a grant.
     */
    public class addImage implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((FileUploadActivity) getActivity()).isUpload = true;
            ((FileUploadActivity) getActivity()).isCut = true;
            ((FileUploadActivity) getActivity()).imageCutBean = new ImageCutBean(690, 600);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            } else {
                ((FileUploadActivity) getActivity()).showImageLoadPannel();
            }
        }
    }
}
