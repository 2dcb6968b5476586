/*
 * Lets the user pick a coin package and pay for it through Alipay or WeChat. The package grid is
 * filled from the server at start-up. Tapping a cell stores it in selectBean and enables the pay
 * button, and the radio group sets payType. Tapping the button disables it and asks the server for
 * a signed order for the selected item. That order goes either to PayHelper, whose result comes
 * back as a message on payHandler, or to the WeChat API as a PayReq. A successful Alipay result
 * opens the result screen with the coins earned and closes this one.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.CoinRechargeAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.hepler.PayHelper;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.UserInfoPresenter;
import com.zalrador.phonelive.three.pay.AuthResult;
import com.zalrador.phonelive.three.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.widget.NoScrollGridView;

/**
 * 充值
 */
public class MineCoinRechargeActivity extends BaseActivity {

    private RadioButton mRbAliPay;
    private RadioButton mRbWeChat;
    private NoScrollGridView mGvRecharge;
    private TextView mBtnRecharge;
    private ArrayList<MCoinBean> coinList;

    private CoinRechargeAdapter adapter;
    /**
     * Stays null until the user taps a grid cell. Both pay paths do nothing while it is null, and
     * the button stays disabled until then.
     */
    private MCoinBean selectBean;
    private PayHelper helper;
    private UserInfoPresenter presenter;
    private RadioGroup mRg;
    private TextView mTvChargeAgreement;
    private int payType = 0; // 0是支付宝支付 1是微信支付

    public static void launch(Context context) {
        Intent intent = new Intent(context, MineCoinRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // initViews must run first, because getListData uses the presenter it creates and
        // initOnClick uses its adapter, radio group and button.
        setBarTitle("充值");
        initViews();
        getListData();
        initOnClick();
    }

    public void initViews() {
        coinList = new ArrayList<>();
        mRbAliPay = (RadioButton) findViewById(R.id.rb_aliPay);
        mRbWeChat = (RadioButton) findViewById(R.id.rb_weChat);
        mGvRecharge = (NoScrollGridView) findViewById(R.id.gv_recharge);
        mBtnRecharge = (TextView) findViewById(R.id.btn_recharge);
        adapter = new CoinRechargeAdapter(getActivity());
        mGvRecharge.setAdapter(adapter);
        adapter.setList(coinList);
        helper = new PayHelper(getActivity());
        mRg = (RadioGroup) findViewById(R.id.rg);
        presenter = new UserInfoPresenter(getActivity(), null);
        // Stays disabled until onSelect receives a package, so the click handler normally sees a
        // non-null selectBean.
        mBtnRecharge.setEnabled(false);
        mTvChargeAgreement = (TextView) findViewById(R.id.tv_Charge_agreement);
        // The WeChat API object is created and registered once here and reused by each WeChat
        // payment request in getWeChatProduct.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true); // 初始化微信api
        if (iwxapi != null){
            iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 注册
        }
    }

    private void initOnClick() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payType as it was, so it stays at Alipay (0) until
                // the WeChat button is checked.
                switch (checkedId) {
                    case R.id.rb_aliPay:
                        payType = 0;
                        break;
                    case R.id.rb_weChat:
                        payType = 1;
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setListener(new CoinRechargeAdapter.SelectListener() {
            @Override
            public void onSelect(MCoinBean bean) {
                selectBean = bean;
                mBtnRecharge.setEnabled(true);
            }
        });

        mBtnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 0) { // 支付宝充值
                    if (selectBean != null) {
                        // Disabled before the request so that a second tap cannot start another
                        // order while the sign request is pending. It is re-enabled on error or
                        // once the result has been handled.
                        mBtnRecharge.setEnabled(false);
                        getALProduct("" + selectBean.getCoinItemId());
                    }
                } else if (payType == 1){ // 微信充值
                    if (selectBean != null) {
                        mBtnRecharge.setEnabled(false);
                        getWeChatProduct("" + selectBean.getCoinItemId());
                    }
                }
            }
        });
        mTvChargeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserReCharge();
            }
        });
    }

    /**
     * The list is loaded once, at start-up. onError shows a toast; a failed load leaves the grid
     * empty and the button disabled.
     */
    public void getListData() {
        presenter.getUserApi().getMCoinList()
                .subscribe(new Subscriber<ArrayList<MCoinBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "充值列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ArrayList<MCoinBean> coinBeans) {
                        // Replaces the empty list set in initViews with the server's packages. The
                        // coinList field itself keeps the initial empty list.
                        adapter.setList(coinBeans);
                    }
                });
    }

    private void getALProduct(String id) {
        // The server's reply is passed unparsed to PayHelper together with payHandler. The button
        // is re-enabled only by onError here or by payHandler's payment-result case.
        presenter.getUserApi().paySign(id)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtnRecharge.setEnabled(true);
                    }

                    @Override
                    public void onNext(String s) {
                        helper.payAliPay(s, payHandler);
                    }
                });
    }

    private void getWeChatProduct(String id) {
        presenter.getUserApi().payWeChatSign(id)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtnRecharge.setEnabled(true);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // The reply must be a JSON object with all six keys. getString throws
                            // JSONException on a missing key, which skips both sendReq and the
                            // pay_coin update.
                            JSONObject object = new JSONObject(s);
                            String appId = object.getString("appid");
                            String prepayId = object.getString("prepayid");
                            String partnerId = object.getString("partnerid");
                            String nonceStr = object.getString("noncestr");
                            String timeStamp = object.getString("timestamp");
                            String sign = object.getString("sign");

                            PayReq req = new PayReq();
                            req.packageValue = "Sign=WXPay"; // 固定值
                            req.prepayId = prepayId;
                            req.partnerId = partnerId;
                            req.nonceStr = nonceStr;
                            req.timeStamp = timeStamp;
                            req.sign = sign;
                            req.appId = appId;

                            // sendReq only hands the request to the WeChat app, and this class
                            // handles no WeChat payment result.
                            iwxapi.sendReq(req);

                            // 添加充值标识
                            Constants.pay_coin = Integer.valueOf(selectBean.getCoinCount());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs after the try block whether or not parsing succeeded, so the button
                        // is usable again as soon as the request is sent or fails to build.
                        mBtnRecharge.setEnabled(true);
                    }
                });
    }

    private final int PAY_ALI = 0;
    private final int PAY_WECHAT = 1;
    private IWXAPI iwxapi;
    /**
     * Created without a Looper, so it binds to the thread that constructs the activity, and
     * handleMessage runs there. A message with what 1 carries a payment result map, and what 2
     * carries an auth result map.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 表示支付成功 则跳转
                        mBtnRecharge.setEnabled(true);
                        if (selectBean != null) {
                            // The result screen gets the package's coins plus its bonus; for
                            // example, a coin count of 100 and a present count of 20 launch it
                            // with 120.
                            MineCoinRechargeSuccessActivity.launch(MineCoinRechargeActivity.this,
                                    Integer.valueOf(selectBean.getCoinCount()) + selectBean.getPresentCount());
                        }
                        // Only a successful payment closes this screen. On failure the result
                        // screen opens with 0, which it shows as a failure, and this screen stays
                        // underneath with the button re-enabled.
                        finish();
                    } else {
                        // 表示支付失败 则跳转
                        MineCoinRechargeSuccessActivity.launch(MineCoinRechargeActivity.this, 0);
                        mBtnRecharge.setEnabled(true);
                    }
                    break;

                case 2: // 授权结果
                    // Both outcomes only show a toast with the auth code and change no state of
                    // this screen.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus3 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus3, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void UserReCharge() {
        // Opens the page at BaseApi.URL_RECHARGE in HtmlActivity under the agreement title.
        HtmlActivity.launch(getActivity(), "充值协议", BaseApi.URL_RECHARGE);
    }
}
