/*
 * Drives the magic-coin screen: balance, sign-in streak, a promotional link and buttons to related
 * screens. onCreate requests the sign-in streak, decides from the app version and a stored flag
 * whether to show a first-visit guide, and fetches the promotional URL. onResume refetches the
 * balance on every return. After the first balance, the screen announces later changes over RxBus.
 * A successful sign-in result raises the shown streak by one without another request.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.guidedialog.GuideFullDialog;
import com.zalrador.phonelive.magiccore.ui.view.bnumberview.RiseNumberTextView;
import com.zalrador.phonelive.magiccore.util.common.PackageManagerUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.coin.entity.CoinDayEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.pay.entity.AccountMBEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import timber.log.Timber;

/**
 * 魔币页面
 */

public class MagicCoinActivity extends BaseActivity {
    /**
     * mDayEntity stays null until the sign/day request succeeds. onActivityResult skips the local
     * update while it is null.
     */
    private Unbinder mUnbinder;
    private CoinDayEntity mDayEntity;
    /**
     * The last balance shown; setAccountMB also writes it to AccountManager.
     */
    private float mAccountMb;
    @BindView(R.id.iv_msg)
    AppCompatImageView mIvMsg;
    @BindView(R.id.tv_title_right)
    AppCompatTextView mTvTitleRight;
    @BindView(R.id.rl_title_container)
    RelativeLayout mRlTitleContainer;
    @BindView(R.id.tv_sign_in_number)
    AppCompatTextView mTvSignInNumber;
    @BindView(R.id.tv_do_task)
    AppCompatTextView mTvDoTask;
    @BindView(R.id.tv_get_mb)
    AppCompatTextView mTvGetMb;
    @BindView(R.id.tv_mb_activity)
    AppCompatTextView mTvMbActivity;
    @BindView(R.id.sl)
    NestedScrollView mSl;
    @BindView(R.id.iv_title_back)
    AppCompatImageView mIvTitleBack;
    @BindView(R.id.tv_title_text)
    AppCompatTextView mTvTitleText;

    @BindView(R.id.tv_mb_number)
    RiseNumberTextView mTvMbNumber;

    /**
     * Baseline balance from the first successful api/account response in this activity instance;
     * later responses are compared against it.
     */
    private float mFisrtMb;
    /**
     * Stays true until the first balance response succeeds; a failed request leaves it true.
     */
    private boolean mIsFirst=true;
    /**
     * Sent with the sign-in launch and matched in onActivityResult to recognise that screen's
     * result.
     */
    public static final int REQUEST_CODE=156;

    /**
     * 是否需要显示首次魔币引导
     */
    private boolean mFPFFirst=true;
    /**
     * Stays null until api/common/activity succeeds; the activity button does nothing while it is
     * null.
     */
    private String mUrl;

    public static void startMagicCoinActivity(Context context) {
        Intent mIntent = new Intent(context, MagicCoinActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_magic_coin);
        mUnbinder = ButterKnife.bind(this);
        initData();
        // The guide is wanted only when the version string is exactly "4.5.0" and AccountManager
        // reports a first visit. In every other case mFPFFirst is set false, overriding its
        // initial true, so the guide is skipped and Back works normally.
        String version = PackageManagerUtil.getVersion(this);
        //4.5.0 版本首次进入魔币页面时显示引导
        if ("4.5.0".equals(version)&& AccountManager.isFirstVersionFiveCoin()){
            mFPFFirst=true;
        }else {
            mFPFFirst=false;
        }
        // Must follow the assignment above, because it reads mFPFFirst.
        FPFGuideJudge();
        lotteryDrawActivity();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Because it runs on every resume, including the first, the balance refreshes after
        // returning from the sign-in, task or other screens.
        requestMdCount();
    }

    /**
     * Posts the session id and keeps only the first element of data. A null or empty data list
     * leaves mDayEntity unset and the text unchanged. Errors go to LoginUntil.Logoff with the
     * server's code and message.
     */
    private void initData() {
        RestClient.builder()
                .url("api/magb/sign/day")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CoinDayEntity> mEntity = JSON.parseObject(response, new TypeReference<MmEntity<CoinDayEntity>>() {
                        });
                        if (mEntity.getData() != null && mEntity.getData().size() > 0) {
                            mDayEntity = mEntity.getData().get(0);
                            setSignNumber(mDayEntity);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(MagicCoinActivity.this,code,msg);
                    }
                })
                .build()
                .post();
    }

    private void setSignNumber(CoinDayEntity entity) {
        // The response can arrive after onDestroy has unbound the views, leaving this field null.
        if (mTvSignInNumber == null) {
            return;
        }
        // Example: a sign_day of 3 shows "本月已连续签到3天"; 0 or less shows "暂未签到哦~".
        if (entity.getSign_day() > 0) {
            mTvSignInNumber.setText(String.format("本月已连续签到%s天", entity.getSign_day()));
        } else {
            mTvSignInNumber.setText("暂未签到哦~");
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onMIvTitleBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_title_right)
    public void onMTvTitleRightClicked() {
        CoinDetailListActivity.startAct(this);
    }

    @OnClick(R.id.tv_get_mb)
    public void onMTvGetMbClicked() {
        // Launched for a result so that onActivityResult can bump the streak when sign-in
        // succeeds.
        CoinSignInActivity.startCoinSignInForResult(this, REQUEST_CODE);
    }

    @OnClick(R.id.tv_do_task)
    public void onMTvDoTaskClicked() {
        CoinTaskActivity.startCoinTaskActivity(this);
    }

    @OnClick(R.id.tv_mb_activity)
    public void onMTvMbActivityClicked() {
        if (mUrl == null) {
            return;
        }
        // Example: a url u with session id s opens "u?id=s".
        ProtocolActivity.startActivity(this, "魔币活动", String.format("%s?id=%s",mUrl, AccountManager.getSessionId()));
    }

    @OnClick(R.id.tv_partition)
    public void onMTvMbPartition() {
        InviteFriendActivity.startFriendActivity(this);
    }

    @OnClick(R.id.tv_convert)
    public void onMTvMbConvert() {
        // Only shows a toast; there is no other action.
        ToastUtil.showShortToast("建设中，敬请期待...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * The first successful response sets the baseline and shows the balance without posting
     * anything. Later responses update the display and post "charge_success" on RxBus only when
     * the balance differs from that baseline. Because the baseline is never reassigned afterwards:
     * with a first balance of 10, a later 12 posts, and a further resume that again returns 12
     * posts again. Errors are ignored.
     */
    private void requestMdCount() {
        RestClient.builder()
                .url("api/account")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<AccountMBEntity> entity = JSON.parseObject(response, new TypeReference<MmEntity<AccountMBEntity>>() {
                        });
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            AccountMBEntity accountMBEntity = entity.getData().get(0);
                            if (mIsFirst){
                                mIsFirst=false;
                                mFisrtMb=accountMBEntity.getMagb();
                                setAccountMB(accountMBEntity);

                            }else {
                                // An exact float comparison, so any difference at all counts as a
                                // change.
                                if (mFisrtMb!=accountMBEntity.getMagb()){
                                    setAccountMB(accountMBEntity);
                                    RxBus.get().post("charge_success","魔币更新");
                                }
                            }

                        }


                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .post();
    }

    /**
     * Writes the value to AccountManager even after the views are unbound. The animated count
     * starts only while the text view is still bound.
     */
    private void setAccountMB(AccountMBEntity accountMBEntity) {
        mAccountMb = accountMBEntity.getMagb();
        AccountManager.setMb(mAccountMb);
        if (mTvMbNumber != null) {
            mTvMbNumber.withNumber(mAccountMb).start();
        }
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the first-visit guide is pending, so the page cannot be closed
        // until the guide's listener clears mFPFFirst. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Timber.e("11111111111");
            if (mFPFFirst){
                Timber.e("22222222222");
                return true;
            }else {
                Timber.e("33333333333");
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void FPFGuideJudge() {
        if (mFPFFirst){
            // Once the guide finishes, its listener clears the flag and records the visit in
            // AccountManager, so later visits skip the guide. The success argument is not read.
            new GuideFullDialog(this, 3).setCoinGuideFirstOverListener(new GuideFullDialog.CoinGuideFirstOverListener() {
                @Override
                public void firstOver(boolean success) {
                    Timber.e("4444444");
                    mFPFFirst = false;
                    AccountManager.setFirstVersionFiveCoin();
                }
            }).show();

        }
    }

    private void lotteryDrawActivity() {
        // A GET with no session id. Only data.url is kept; no error handler is set, so on failure
        // mUrl stays null.
        RestClient.builder()
                .url("api/common/activity")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                        com.alibaba.fastjson.JSONObject dataJson =  jsonObject.getJSONObject("data");
                        mUrl = dataJson.getString("url");

                    }
                })
                .build()
                .get();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only when the request code matches, the sign-in screen returned its RESULT_CODE
        // and the streak has already loaded. It raises the shown count locally, for example from 4
        // to 5, rather than refetching it.
        if (requestCode==REQUEST_CODE&&resultCode==CoinSignInActivity.RESULT_CODE&&mDayEntity!=null){
            mDayEntity.setSign_day(mDayEntity.getSign_day()+1);
            setSignNumber(mDayEntity);
        }

    }
}
