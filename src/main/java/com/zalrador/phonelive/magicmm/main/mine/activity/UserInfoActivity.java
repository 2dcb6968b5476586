/*
 * A profile screen that shows the signed-in user's nickname, gender, birthday, signature, masked
 * phone number, profession and avatar, and lets each one be edited. The profile comes from a
 * PersonEntity in the launching Intent or, if that is missing, from a POST to the user detail
 * endpoint, and mPersonEntity is the shared state every later edit writes back to. Edits return
 * three ways: through onActivityResult from child editor screens, through listener callbacks from
 * the gender dialog and the birthday handler, and through the RxBus "change_avatar_success" event.
 * Each successful profile change posts "change_user_info_success" on RxBus. The RxBus registration
 * made in onCreate is released in onDestroy.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.SexSelectionDialog;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.mine.entity.PersonEntity;
import com.zalrador.phonelive.magicmm.main.mine.hanlder.UploadAvatarHandler;
import com.zalrador.phonelive.magicmm.main.mine.hanlder.UploadBirthdayHandler;
import com.zalrador.phonelive.magicmm.mine.activity.BindPhoneActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, SexSelectionDialog.SexChangeSuccessListener, UploadBirthdayHandler.BirthdayChangeSuccessListener{

    /**
     * Used by all four child screens (nickname, signature, profession, phone binding), so
     * onActivityResult tells their results apart by result code, not by request code.
     */
    public static final int REQUEST_CODE = 1001;

    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private CircleImageView mCivHead;
    private AppCompatTextView mTvName;
    private AppCompatTextView mTvSex;
    private AppCompatTextView mTvBirthday;
    private AppCompatTextView mTvSignature;
    private AppCompatTextView mTvPhoneNumber;
    private AppCompatTextView mTvProfession;

    private UploadAvatarHandler mAvatarHandler;
    /**
     * Null until the intent extra or the detail request supplies it. Editors that read the current
     * value are not opened while it is null.
     */
    private PersonEntity mPersonEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.hide();
        }
        setContentView(R.layout.delegate_user_info);
        mPersonEntity = getIntent().getParcelableExtra("person_entity");
        findView();
        initView();
        initListener();
        // Registering is what lets changeAvatarSuccess receive its tagged events; onDestroy undoes
        // it.
        RxBus.get().register(this);
        mAvatarHandler = UploadAvatarHandler.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_head_container).setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_change_nick_name_container).setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_change_sex_container).setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_change_birthday_container).setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_change_signature_container).setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_change_profession_container).setOnClickListener(this);
        findViewById(R.id.delegate_user_info_ll_phone_number_container).setOnClickListener(this);
    }

    /**
     * Uses the profile handed in by the caller when there is one and makes a network request only
     * when there is not.
     */
    private void initView() {
        mTvTitle.setText("个人信息");
        if(mPersonEntity != null){
            setViewData();
        }else{
            requestUserDetail();
        }

    }

    /**
     * Parses the response as MmEntity<PersonEntity> and takes the first element of its data list
     * as the profile, then fills the views. Server errors are passed to LoginUntil.Logoff with
     * their code and message.
     */
    public void requestUserDetail(){
        RestClient.builder()
                .url("api/person/user/detail")
                .params("session_id", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<PersonEntity> personEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<PersonEntity>>() {
                        });
                        mPersonEntity = personEntityMmEntity.getData().get(0);
                        setViewData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(UserInfoActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Requires mPersonEntity to be non-null. An empty birthday, signature or profession leaves
     * that label's text unchanged. The phone number comes from AccountManager, not from the
     * profile.
     */
    private void setViewData(){
        mTvName.setText(mPersonEntity.getNick_name());
        setGenderData(mPersonEntity.getGender());
        String birthday = mPersonEntity.getBirthday();
        if(!TextUtils.isEmpty(birthday)){
            mTvBirthday.setText(birthday);
        }
        String signature = mPersonEntity.getSignature();
        if(!TextUtils.isEmpty(signature)){
            mTvSignature.setText(signature);
        }
        String phone = AccountManager.getPhone();
        if(!TextUtils.isEmpty(phone)){
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // becomes "138****5678". A phone number shorter than seven characters would make
            // substring throw.
            mTvPhoneNumber.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, phone.length())));
        }else{
            mTvPhoneNumber.setText("未绑定");
        }

        String profession = mPersonEntity.getProfession();
        if(!TextUtils.isEmpty(profession)){
            mTvProfession.setText(profession);
        }
        // The placeholder is shown while the photo URL loads.
        Glide.with(this)
                .load(mPersonEntity.getPhoto())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into(mCivHead);
    }

    private void findView() {
        mIvBack = findViewById(R.id.delegate_title_iv_left_back);
        mTvTitle = findViewById(R.id.delegate_title_tv_title);
        mCivHead = findViewById(R.id.delegate_user_info_civ_head);
        mTvName = findViewById(R.id.delegate_user_info_tv_name);
        mTvSex = findViewById(R.id.delegate_user_info_tv_sex);
        mTvBirthday = findViewById(R.id.delegate_user_info_tv_birthday);
        mTvSignature = findViewById(R.id.delegate_user_info_tv_signature);
        mTvPhoneNumber = findViewById(R.id.delegate_user_info_tv_phone_number);
        mTvProfession = findViewById(R.id.delegate_user_info_tv_profession);
    }

    /**
     * Dispatches on the clicked view's id. The nickname, signature, profession and gender editors
     * need the loaded profile, so they are skipped while it is null. Birthday and phone binding do
     * not read it.
     */
    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.delegate_title_iv_left_back) {
            finish();
        } else if (id1 == R.id.delegate_user_info_ll_head_container) {
            // The picker's result comes back to onActivityResult under
            // UploadAvatarHandler.REQUEST_CODE_IMAGE.
            mAvatarHandler.openCameraAndAlbum(this, 2);
        } else if (id1 == R.id.delegate_user_info_ll_change_nick_name_container) {
            if(mPersonEntity != null){
                Intent nameIntent = new Intent(this, ChangeNickNameActivity.class);
                nameIntent.putExtra("nick_name", mPersonEntity.getNick_name());
                startActivityForResult(nameIntent, REQUEST_CODE);
            }
        } else if (id1 == R.id.delegate_user_info_ll_change_sex_container) {
            if(mPersonEntity != null){
                new SexSelectionDialog(this,
                        AccountManager.getSessionId(),
                        mPersonEntity.getGender())
                        .setSexChangeSuccessListener(this)
                        .show();
            }
        } else if (id1 == R.id.delegate_user_info_ll_change_birthday_container) {
            // A new handler is created on each click, with this activity as its success listener.
            UploadBirthdayHandler.create(this, AccountManager.getSessionId())
                    .setBirthdayChangeSuccessListener(this)
                    .showDateSelection();
        } else if (id1 == R.id.delegate_user_info_ll_change_signature_container) {
            if(mPersonEntity != null){
                Intent signatureIntent = new Intent(this, ChangeSignatureActivity.class);
                signatureIntent.putExtra("signature", mPersonEntity.getSignature());
                startActivityForResult(signatureIntent, REQUEST_CODE);
            }
        } else if (id1 == R.id.delegate_user_info_ll_phone_number_container) {
            BindPhoneActivity.startActivityForResult(this, REQUEST_CODE);
        } else if (id1 == R.id.delegate_user_info_ll_change_profession_container) {
            if(mPersonEntity != null){
                Intent intent = new Intent(this, ChangeProfessionActivity.class);
                intent.putExtra("profession", mPersonEntity.getProfession());
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar picker's result. Only the first selected path is uploaded and any further ones
        // are ignored.
        if(requestCode == UploadAvatarHandler.REQUEST_CODE_IMAGE){
            // the picker returns no data when the user cancels
            if(data == null){
                return;
            }
            // Reads the selected image paths stored under the "EXTRA_RESULT_SELECTION" key.
            ArrayList<String> pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if(pathList != null && pathList.size() > 0){
                mAvatarHandler.upload(this, pathList.get(0));
            }
        }else if(requestCode == REQUEST_CODE){
            if(resultCode == ChangeNickNameActivity.RESULT_CODE){
                String nick_name = data.getStringExtra("nick_name");
                mPersonEntity.setNick_name(nick_name);
                mTvName.setText(nick_name);
                RxBus.get().post("change_user_info_success", "");
            }else if(resultCode == ChangeSignatureActivity.RESULT_CODE){
                String signature = data.getStringExtra("signature");
                mPersonEntity.setSignature(signature);
                mTvSignature.setText(signature);
                RxBus.get().post("change_user_info_success", "");
            }else if(resultCode == ChangeProfessionActivity.RESULT_CODE){
                String profession = data.getStringExtra("profession");
                mPersonEntity.setProfession(profession);
                mTvProfession.setText(profession);
                RxBus.get().post("change_user_info_success", "");
            }else if(resultCode == BindPhoneActivity.RESULT_CODE){
                // The phone number is not stored in mPersonEntity, so only the label is updated.
                // An empty value leaves the old text.
                String phone = data.getStringExtra("phone");
                if(!TextUtils.isEmpty(phone)){
                    // Uses the same masking as setViewData: the first three characters, four
                    // asterisks, then the rest from index 7.
                    mTvPhoneNumber.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, phone.length())));
                }

            }
        }
    }

    /**
     * Runs on an IO thread. It sends a full user update where only photo carries a real value and
     * the other fields are blank strings or gender -1. On success it stores the URL, reloads the
     * avatar, broadcasts the change and shows a toast.
     */
    @Subscribe(tags = {
            @Tag("change_avatar_success")
    }, thread = EventThread.IO)
    public void changeAvatarSuccess(final String url){
        RestClient.builder()
                .url("api/person/user/update")
                .params("session_id", AccountManager.getSessionId())
                .params("nick_name", "")
                .params("gender", -1)
                .params("signature", "")
                .params("profession", "")
                .params("label", "")
                .params("birthday", "")
                .params("photo", url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The profile may still be null here if the avatar was changed before the
                        // detail request returned.
                        if(mPersonEntity != null){
                            mPersonEntity.setPhoto(url);
                        }
                        Glide.with(UserInfoActivity.this)
                                .load(url)
                                .dontAnimate()
                                .placeholder(R.mipmap.pic_default)
                                .into(mCivHead);
                        RxBus.get().post("change_user_info_success", "");
                        ToastUtil.showShortToast(getString(R.string.avatar_modified_success));
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The message is toasted only when Logoff returns false.
                        if(!LoginUntil.Logoff(UserInfoActivity.this, code, msg)){
                            ToastUtil.showShortToast(msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A transport failure shows a generic failure message instead of a server
                        // message.
                        ToastUtil.showShortToast(getString(R.string.avatar_modified_failure));
                    }
                })
                .build()
                .post();
    }

    @Override
    public void changeGenderSuccess(int type) {
        setGenderData(type);
        mPersonEntity.setGender(type);
        RxBus.get().post("change_user_info_success", "");
    }

    @Override
    public void changeBirthdaySuccess(String birthday) {
        // The birthday picker can be opened before the profile has loaded, so the profile is
        // updated only if it exists. The label is updated either way.
        if(mPersonEntity != null){
            mPersonEntity.setBirthday(birthday);
        }
        mTvBirthday.setText(birthday);
        RxBus.get().post("change_user_info_success", "");
    }

    /**
     * Maps gender code 0 and code 1 to their own labels. Every other code, including the -1 that
     * the avatar update sends, falls to the default label.
     */
    private void setGenderData(int type) {
        String gender;
        switch (type) {
            case 0:
                gender = "女";
                break;
            case 1:
                gender = "男";
                break;
            default:
                gender = "保密";
                break;
        }
        mTvSex.setText(gender);
    }
}
