/*
 * Lets the user buy points: it loads a grid of price options, lets them pick a payment channel,
 * and on pay asks the server to sign an order, then hands the signed data to the matching payment
 * SDK. onCreate binds views, creates the WeChat API object and PayHelper, requests prices, wires
 * clicks and registers with RxBus. onDestroy unregisters and detaches the WeChat API. The
 * mIsCharging flag is shared by pay, the network callbacks, the Alipay result handler and an RxBus
 * subscriber: pay clears it to block repeat taps, and the outcome paths set it back. A successful
 * Alipay result broadcasts "charge_success" and closes the screen.
 */
package com.zalrador.phonelive.magicmm.main.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.IFailure;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.three.pay.AuthResult;
import com.zalrador.phonelive.hepler.PayHelper;
import com.zalrador.phonelive.three.pay.PayResult;
import com.zalrador.phonelive.magiccore.util.common.PhoneUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.main.mine.adapter.ChargeAdapter;
import com.zalrador.phonelive.magicmm.main.mine.entity.CoinPriceEntity;
import com.zalrador.phonelive.magicmm.main.mine.entity.WxEntity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//充值
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These values are stored in mPayType to choose the channel in pay. TYPE_WX stays the default
     * until the user taps the other icon.
     */
    public static final int TYPE_WX = 101;
    public static final int TYPE_AL = 102;
    private LinearLayoutCompat mLlContainer;
    private AppCompatImageView mIvBack;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvQuestion;
    private RecyclerView mRv;
    private AppCompatImageView mIvWX;
    private AppCompatImageView mIvAl;
    private AppCompatImageView mIvPay;
    private AppCompatTextView mTvProtocol;
    private PayHelper helper;
    private IWXAPI iwxapi;
    private int mPayType = TYPE_WX;
    /**
     * mAdapter wraps this same list, so requestShowData fills it in place and then only has to
     * notify.
     */
    private ArrayList<CoinPriceEntity> mCoinPriceList = new ArrayList<>();
    private ChargeAdapter mAdapter = new ChargeAdapter(mCoinPriceList);

    /**
     * True while a new pay attempt may start. pay sets it false before choosing a branch. It
     * becomes true again when the app check fails, on request error or failure, right after the
     * WeChat order is sent, when an Alipay payment result arrives, or on a "recharge_wx_finish"
     * event.
     */
    private boolean mIsCharging = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.delegate_recharge);
        findView();
        initView();
        initData();
        initListener();
        // Must stay paired with the unregister call in onDestroy, so the @Subscribe methods stop
        // receiving events once the activity is gone.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // The null check plus reset keeps detach from running on an API object that is already
        // released.
        if (iwxapi != null) {
            iwxapi.detach();
            iwxapi = null;
        }
    }

    private void findView() {
        mLlContainer = (LinearLayoutCompat) findViewById(R.id.delegate_recharge_ll_container);
        mIvBack = (AppCompatImageView) findViewById(R.id.delegate_complete_title_iv_back);
        mTvTitle = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_title);
        mTvQuestion = (AppCompatTextView) findViewById(R.id.delegate_complete_title_tv_right);
        mRv = (RecyclerView) findViewById(R.id.delegate_recharge_rv);
        mIvWX = (AppCompatImageView) findViewById(R.id.delegate_recharge_iv_wx);
        mIvAl = (AppCompatImageView) findViewById(R.id.delegate_recharge_iv_al);
        mIvPay = (AppCompatImageView) findViewById(R.id.delegate_recharge_iv_pay);
        mTvProtocol = (AppCompatTextView) findViewById(R.id.delegate_recharge_tv_protocol);
    }

    private void initView() {
        // The title bar's right-hand text is hidden on this screen, even though its label is set
        // below.
        mTvQuestion.setVisibility(View.GONE);
        mTvTitle.setText("充值");
        mTvQuestion.setText("常见问题");
        // Price options are laid out in a two-column grid.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {
        // The WeChat API must exist and be registered before pay can query its install state or
        // call sendReq.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        helper = new PayHelper(this);
        // The price request is started only after the payment objects are ready.
        requestShowData();
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvWX.setOnClickListener(this);
        mIvAl.setOnClickListener(this);
        mIvPay.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delegate_complete_title_iv_back) {
            finish();
        } else if (id == R.id.delegate_recharge_iv_wx) {
            selectPayMethod(mIvWX);
        } else if (id == R.id.delegate_recharge_iv_al) {
            selectPayMethod(mIvAl);
        } else if (id == R.id.delegate_recharge_iv_pay) {
            pay();
        }else if (id == R.id.delegate_recharge_tv_protocol){
            ProtocolActivity.startActivity(this,"魔点充值用户协议","http://m.shop.example/pages/recharge.html");
        }
    }

    /**
     * Example: with TYPE_WX selected and WeChat installed at a level of at least
     * PAY_SUPPORTED_SDK_INT, it requests a signed order for the adapter's chosen price id. If the
     * app check fails, it shows a toast and reopens the guard so the user can try again.
     */
    private void pay(){
        if (mIsCharging) {
            mIsCharging = false;
            // The chosen price id comes from the adapter, which tracks the user's selection in the
            // grid.
            String coinPriceId = mAdapter.getCoinPriceId();
            if (mPayType == TYPE_WX) {
                // Both presence and supported API level are checked, so an installed client below
                // the pay level is treated like a missing one.
                if (iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                    requestWxData(coinPriceId);
                } else {
                    ToastUtil.showShortToast(getString(R.string.please_download_wx));
                    mIsCharging = true;
                }
            } else {
                if (!PhoneUtil.checkAliPayInstalled(this)) {
                    ToastUtil.showShortToast(getString(R.string.please_download_al));
                    mIsCharging = true;
                } else {
                    requestAlData(coinPriceId);
                }
            }
        }
    }

    /**
     * Swaps both icons so exactly one shows as selected, and stores the matching type. Any view
     * other than mIvWX counts as the Alipay choice.
     */
    private void selectPayMethod(AppCompatImageView iv) {
        if (iv == mIvWX) {
            mIvAl.setImageDrawable(getResources().getDrawable(R.mipmap.icon_al_no_select));
            mIvWX.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wx_select));
            mPayType = TYPE_WX;
        } else {
            mIvAl.setImageDrawable(getResources().getDrawable(R.mipmap.icon_al_select));
            mIvWX.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wx_no_select));
            mPayType = TYPE_AL;
        }
    }

    /**
     * Sends the session and price id. The first element of the response's data list holds the
     * signed order fields passed to invokeWxSdk.
     */
    private void requestWxData(String coinPriceId) {
        RestClient.builder()
                .url("api/wx/sign")
                .loader(this)
                .params("session_id", AccountManager.getSessionId())
                .params("coin_price_id", coinPriceId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<WxEntity> wxEntityMmEntity = JSON.parseObject(response, new TypeReference<MmEntity<WxEntity>>() {});
                        WxEntity wxEntity = wxEntityMmEntity.getData().get(0);
                        invokeWxSdk(wxEntity);
                        // The guard reopens as soon as the request is handed to WeChat, not when a
                        // payment outcome arrives. That outcome can also reopen it later through
                        // the "recharge_wx_finish" event.
                        mIsCharging = true;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mIsCharging = true;
                        LoginUntil.Logoff(RechargeActivity.this,code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mIsCharging = true;
                    }
                })
                .build()
                .post();
    }

    /**
     * Receives PayHelper results on the thread that built the activity. Message what 1 carries a
     * payment result map, what 2 an authorization result map, and anything else is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The guard reopens before the status is inspected, so it is restored whatever
                    // the outcome.
                    mIsCharging = true;
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShortToast(RechargeActivity.this.getString(R.string.pay_success));
                        // This post also reaches this activity's own chargeSuccess subscriber,
                        // which finishes the screen as well.
                        RxBus.get().post("charge_success", "充值成功");
                        finish();
                    } else {
                        ToastUtil.showShortToast(RechargeActivity.this.getString(R.string.pay_failure));
                        // Any other status shows the failure toast and still closes the screen.
                        finish();
                    }
                    break;
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // resultStatus 为9000且result_code为200代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showShortToast(RechargeActivity.this.getString(R.string.authority_success));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showShortToast(RechargeActivity.this.getString(R.string.authority_failure));
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Unlike the WeChat path, success here does not reset the guard. The guard waits for the
     * payHandler result message instead.
     */
    private void requestAlData(String coinPriceId) {
        RestClient.builder()
                .url("api/alipay/sign")
                .loader(this)
                .params("session_id", AccountManager.getSessionId())
                .params("coin_price_id", coinPriceId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The "data" field is read as text and parsed again, and its "code" value
                        // is the order string handed to PayHelper together with payHandler.
                        String data = JSONObject.parseObject(response).getString("data");
                        String code = JSONObject.parseObject(data).getString("code");
                        helper.payAliPay(code, payHandler);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mIsCharging = true;
                        LoginUntil.Logoff(RechargeActivity.this,code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mIsCharging = true;
                    }
                })
                .build()
                .post();
    }

    /**
     * Copies the server-signed fields into a PayReq. packageValue is the fixed "Sign=WXPay" value
     * the WeChat pay request uses, not a value from the server.
     */
    private void invokeWxSdk(WxEntity wx) {
        PayReq request = new PayReq();
        request.packageValue = "Sign=WXPay";
        request.prepayId = wx.getPrepayid();
        request.partnerId = wx.getPartnerid();
        request.nonceStr = wx.getNoncestr();
        request.timeStamp = wx.getTimestamp();
        request.sign = wx.getSign();
        request.appId = wx.getAppid();
        iwxapi.sendReq(request);
    }

    /**
     * 请求充值价格数据
     */
    private void requestShowData() {
        // Requests price type 0, replaces the list contents, and makes the container visible only
        // once prices have arrived.
        RestClient.builder()
                .url("api/order/coin/price")
                .loader(this)
                .params("type",0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        MmEntity<CoinPriceEntity>  coinPriceEntityMmEntity= JSON.parseObject(response,new TypeReference<MmEntity<CoinPriceEntity>>(){});
                        mCoinPriceList.clear();
                        List<CoinPriceEntity>  coinPriceList = coinPriceEntityMmEntity.getData();
                        mCoinPriceList.addAll(coinPriceList);
                        mLlContainer.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }
                }).build()
                .post();
    }

    /**
     * Runs on RxBus's IO thread and closes the screen on any "charge_success" event, including the
     * one posted by payHandler.
     */
    @Subscribe(tags = {@Tag("charge_success")}, thread = EventThread.IO)
    public void chargeSuccess(String msg) {
        finish();
    }

    /**
     * Reopens the pay guard when a "recharge_wx_finish" event arrives, delivered on the IO thread.
     */
    @Subscribe(tags = {@Tag("recharge_wx_finish")}, thread = EventThread.IO)
    public void rechargeFinish(String msg) {
        mIsCharging = true;
    }
}
