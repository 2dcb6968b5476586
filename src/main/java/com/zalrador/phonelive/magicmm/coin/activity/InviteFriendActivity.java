/*
 * Shows the invite-friends screen, where the user can share an invite link through several share
 * helpers or a ZXingDialog and see how many people were invited. onCreate binds the views, sets
 * the title and starts two independent POST requests. One request fills the four share fields; the
 * other stores the first invite record and writes its count into mTvInviteNumber. The share and
 * invite click handlers read those fields at tap time, and onDestroy unbinds the views.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.ZXingDialog;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.QQLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WBLoginAndShareUtil;
import com.zalrador.phonelive.magiccore.ui.shareandlogin.WXLoginAndShareUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.coin.entity.InviteRecordEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.delegate_title_iv_left_back)
    AppCompatImageView mDelegateTitleIvLeftBack;
    @BindView(R.id.delegate_title_tv_title)
    AppCompatTextView mDelegateTitleTvTitle;
    @BindView(R.id.tv_qq)
    AppCompatTextView mTvQq;
    @BindView(R.id.tv_wx)
    AppCompatTextView mTvWx;
    @BindView(R.id.tv_moments)
    AppCompatTextView mTvMoments;
    @BindView(R.id.tv_zone)
    AppCompatTextView mTvZone;
    @BindView(R.id.tv_wb)
    AppCompatTextView mTvWb;
    @BindView(R.id.iv_invite)
    AppCompatImageView mIvInvite;
    @BindView(R.id.tv_invite_number)
    AppCompatTextView mTvInviteNumber;
    private Unbinder mUnbinder;
    /**
     * These four share fields start null and are set only by the first request's success callback.
     * Each share handler passes whatever they hold at the moment of the tap.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImageUrl;
    private String mShareUrl;
    /**
     * Set from the second request, and null until that request succeeds with a non-empty list.
     */
    private InviteRecordEntity mRecordEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_invite_friend);
        this.mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The two requests run independently, so either may finish first, and each callback
        // updates only its own state.
        RestClient.builder()
                .url("api/person/invite")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");

                        // Values are read by key from the response's data object, and a missing
                        // key gives null for that field.
                        mShareTitle = data.getString("share_title");
                        mShareContent = data.getString("share_content");
                        mShareImageUrl = data.getString("share_image_url");
                        mShareUrl = data.getString("share_url");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(InviteFriendActivity.this, code, msg);

                    }
                })
                .build()
                .post();
        RestClient.builder()
                .url("api/person/invite/record")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<InviteRecordEntity> mmEntity = JSON.parseObject(response, new TypeReference<MmEntity
                                <InviteRecordEntity>>() {
                        });
                        if (mmEntity != null && mmEntity.getData() != null && !mmEntity.getData().isEmpty()) {
                            // Only the first record is used. A response with a null or empty data
                            // list is skipped.
                            mRecordEntity = mmEntity.getData().get(0);
                            setInviteNumber();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(InviteFriendActivity.this, code, msg);

                    }
                })
                .build()
                .post();
    }

    private void initView() {
        mDelegateTitleTvTitle.setText("邀请好友");
    }

    /**
     * Returns early when the view field is null, which unbind in onDestroy causes, so a late
     * record response does not touch a released view.
     */
    private void setInviteNumber() {
        if (mTvInviteNumber == null) {
            return;
        }
        // The count is substituted as a string inside the font tag. For a count of 3,
        // Html.fromHtml renders that 3 in the #ffff00 color within the surrounding text.
        String format = String.format("已邀请<font color='#ffff00'>%s</font>人,查看好友参与进度", mRecordEntity.getCount());
        mTvInviteNumber.setText(Html.fromHtml(format));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mUnbinder.unbind();
    }


    @OnClick(R.id.delegate_title_iv_left_back)
    public void onMDelegateTitleIvLeftBackClicked() {
        finish();
    }


    @OnClick(R.id.tv_qq)
    public void onMTvQqClicked() {
        QQLoginAndShareUtil.create(this).qqShare(mShareTitle, mShareUrl, mShareContent, mShareImageUrl);

    }

    @OnClick(R.id.tv_wx)
    public void onMTvWxClicked() {
        // The WX helper is called the same way for both buttons, and only the final boolean
        // differs: false here and true for tv_moments.
        WXLoginAndShareUtil.create(this)
                .wxShare(mShareTitle, mShareUrl, mShareContent, mShareImageUrl, false);
    }

    @OnClick(R.id.tv_moments)
    public void onMTvMomentsClicked() {
        WXLoginAndShareUtil.create(this)
                .wxShare(mShareTitle, mShareUrl, mShareContent, mShareImageUrl, true);
    }

    @OnClick(R.id.tv_zone)
    public void onMTvZoneClicked() {
        QQLoginAndShareUtil.create(this)
                .qqZoneShare(mShareTitle, mShareUrl, mShareContent, mShareImageUrl);

    }

    @OnClick(R.id.tv_wb)
    public void onMTvWbClicked() {
        // The WB helper takes the content before the URL, unlike the QQ and WX helpers.
        WBLoginAndShareUtil.create(this).wbShare(mShareTitle, mShareContent, mShareUrl, mShareImageUrl);
    }

    @OnClick(R.id.iv_invite)
    public void onMIvInviteClicked() {
        // The dialog is built from the share URL as it stands at tap time.
        new ZXingDialog(this, mShareUrl).show();
    }

    @OnClick(R.id.tv_invite_number)
    public void onMTvInviteNumberClicked() {
        // Passes the stored record to the record screen as it stands at tap time.
        InviteRecordActivity.startRecordActivity(this, mRecordEntity);
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startFriendActivity(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        context.startActivity(intent);
    }
}
