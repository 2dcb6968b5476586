/*
 * Shows the coin-task screen, where each task appears as either a pending label or a finished
 * icon, and a tap on an unfinished task opens the screen that completes it. onCreate binds the
 * views, registers with RxBus and then fetches the task state. The first entry of the response is
 * kept in mTaskEntity, and setData maps its five status flags onto the view pairs. RxBus events
 * tagged charge_success or update_dynamic trigger a refetch, and onDestroy unbinds the views and
 * unregisters.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.VideoPublishDialog;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.coin.entity.CoinTaskEntity;
import com.zalrador.phonelive.magicmm.main.moments.handler.VideoPublishDialogHandler;
import com.zalrador.phonelive.magicmm.mine.activity.BindPhoneActivity;
import com.zalrador.phonelive.magicmm.mine.activity.VIPActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.List;

public class CoinTaskActivity extends BaseActivity {
    @BindView(R.id.tv_data_mb)
    AppCompatTextView mTvDataMb;
    @BindView(R.id.iv_data_finish)
    AppCompatImageView mIvDataFinish;
    @BindView(R.id.tv_vip_mb)
    AppCompatTextView mTvVipMb;
    @BindView(R.id.iv_vip_finish)
    AppCompatImageView mIvVipFinish;
    @BindView(R.id.tv_sign_mb)
    AppCompatTextView mTvSignMb;
    @BindView(R.id.iv_sign_finish)
    AppCompatImageView mIvSignFinish;
    @BindView(R.id.tv_dynamic_mb)
    AppCompatTextView mTvDynamicMb;
    @BindView(R.id.iv_dynamic_finish)
    AppCompatImageView mIvDynamicFinish;
    @BindView(R.id.tv_invite)
    AppCompatTextView mTvInvite;
    @BindView(R.id.iv_invite)
    AppCompatImageView mIvInvite;
    private Unbinder mUnbinder;
    @BindView(R.id.delegate_title_tv_title)
    AppCompatTextView mTvTitle;
    /**
     * Null until the first successful fetch. Every click handler returns early while it is null,
     * so taps made before the response arrives do nothing.
     */
    private CoinTaskEntity mTaskEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // and throws when one is missing. initView then relies on mTvTitle already being bound.
        setContentView(R.layout.delegate_coin_task);
        this.mUnbinder = ButterKnife.bind(this);
        RxBus.get().register(this);
        initView();
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("api/magb/task")
                .params("session_id", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed into a wrapper whose data list holds task
                        // entries. Only the first entry is used, and a null or empty list leaves
                        // mTaskEntity and the views unchanged.
                        MmEntity<CoinTaskEntity> taskActivityMmEntity = JSON.parseObject(response, new
                                TypeReference<MmEntity<CoinTaskEntity>>() {
                                });

                        List<CoinTaskEntity> data = taskActivityMmEntity.getData();

                        if (data != null && data.size() > 0) {
                            mTaskEntity = data.get(0);

                            // Because this activity subscribes to the charge_success tag, this
                            // post also reaches userInfoUpdate here, which calls initData again.
                            if (mTaskEntity.getChange() > 0) {
                                RxBus.get().post("charge_success", "魔币更新");
                            }
                            setData();
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CoinTaskActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Runs on an RxBus IO thread and ignores msg; its only effect is to refetch the task state.
     */
    @Subscribe(tags = {@Tag("charge_success"),
            @Tag("update_dynamic")}, thread = EventThread.IO)
    public void userInfoUpdate(String msg) {
        initData();
    }

    private void setData() {
        if (mTaskEntity == null) {
            return;
        }
        // Each row pairs a pending label and a finished icon with one flag of the entity, in the
        // order bind, member, sign, public, invited.
        setViewStatus(mTvDataMb, mIvDataFinish, mTaskEntity.getIs_bind());
        setViewStatus(mTvVipMb, mIvVipFinish, mTaskEntity.getIs_member());
        setViewStatus(mTvSignMb, mIvSignFinish, mTaskEntity.getIs_sign());
        setViewStatus(mTvDynamicMb, mIvDynamicFinish, mTaskEntity.getIs_public());
        setViewStatus(mTvInvite, mIvInvite, mTaskEntity.getInvited());
    }

    /**
     * A status of 0 shows the text and hides the icon, and any other value, for example 1 or -1,
     * shows the icon instead. The null check covers a response that arrives after onDestroy, when
     * unbind has already set the view fields to null.
     */
    private void setViewStatus(AppCompatTextView tv, AppCompatImageView iv, int status) {
        if (tv == null || iv == null) {
            return;
        }
        if (status == 0) {
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mTvTitle.setText("魔币任务");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that setViewStatus checks before touching them.
        this.mUnbinder.unbind();
        RxBus.get().unregister(this);
    }

    @OnClick(R.id.delegate_title_iv_left_back)
    public void onMDelegateTitleIvLeftBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_data_container)
    public void onMFlDataContainerClicked() {
        if (mTaskEntity == null) {
            return;
        }
        // Each task handler acts only when its flag is 0, opening the screen or dialog that
        // completes that task. A tap on a finished task is ignored.
        if (mTaskEntity.getIs_bind() == 0) {
            BindPhoneActivity.startActivity(this);
        }
    }

    @OnClick(R.id.ll_vip_container)
    public void onMFlVipContainerClicked() {
        if (mTaskEntity == null) {
            return;
        }
        if (mTaskEntity.getIs_member() == 0) {
            VIPActivity.startVipActivity(this);
        }
    }

    @OnClick(R.id.ll_sign_container)
    public void onMFlSignContainerClicked() {
        if (mTaskEntity == null) {
            return;
        }
        if (mTaskEntity.getIs_sign() == 0) {
            CoinSignInActivity.startCoinSignInActivity(this);
        }
    }

    @OnClick(R.id.ll_dynamic_container)
    public void onMFlDynamicContainerClicked() {
        if (mTaskEntity == null) {
            return;
        }
        if (mTaskEntity.getIs_public() == 0) {
            VideoPublishDialogHandler.create(new VideoPublishDialog(this)).show();
        }
    }

    @OnClick(R.id.ll_invite_container)
    public void onInviteContainerClicked() {
        if (mTaskEntity == null) {
            return;
        }
        if (mTaskEntity.getInvited() == 0) {
            InviteFriendActivity.startFriendActivity(this);
        }
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startCoinTaskActivity(Context context) {
        Intent intent = new Intent(context, CoinTaskActivity.class);
        context.startActivity(intent);
    }

}
