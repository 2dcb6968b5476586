/*
 * Shows this month's coin sign-in calendar as a seven-column grid, along with the number of days
 * signed and five gift icons. setData fetches the sign log, converts its sign list into day cells
 * and sets each gift icon from its status; both the first load and every successful sign-in go
 * through it. Tapping today's unsigned cell posts a sign-in, shows a reward dialog, sets the
 * activity result and reloads the log. Tapping a gift container claims that gift when its status
 * is 0 and then animates the icon open.
 */
package com.zalrador.phonelive.magicmm.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hwangjr.rxbus.RxBus;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.IError;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.ui.dialog.GetMbDialog;
import com.zalrador.phonelive.magiccore.util.time.TimeUtil;
import com.zalrador.phonelive.magiccore.util.toast.ToastUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.BaseActivity;
import com.zalrador.phonelive.magicmm.base.LoginUntil;
import com.zalrador.phonelive.magicmm.coin.adapter.CoinSignInAdapter;
import com.zalrador.phonelive.magicmm.coin.converter.CoinSignConverter;
import com.zalrador.phonelive.magicmm.coin.entity.CoinDayEntity;
import com.zalrador.phonelive.magicmm.coin.entity.CoinSignEntity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class CoinSignInActivity extends BaseActivity implements BaseQuickAdapter
        .OnItemChildClickListener {

    /**
     * Passed to setResult after a successful sign-in, so a caller that used
     * startCoinSignInForResult can tell that a sign-in happened.
     */
    public static final int RESULT_CODE = 134;

    @BindView(R.id.tv_title_text)
    AppCompatTextView mTvTitleText;
    @BindView(R.id.tv_month)
    AppCompatTextView mTvMonth;
    @BindView(R.id.tv_sign_in_number)
    AppCompatTextView mTvSignInNumber;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Backing list shared with mAdapter. setData clears and refills it in place, then notifies the
     * adapter.
     */
    private List<CoinDayEntity> mList = new ArrayList<>();
    private CoinSignInAdapter mAdapter = new CoinSignInAdapter(mList);
    private Unbinder mUnbinder;
    /**
     * First entry of the latest sign log reply; null until that reply arrives.
     */
    private CoinSignEntity mCoinSign;
    /**
     * Gift list of mCoinSign. Entries 0 to 4 go, in order, to mIv3Gift, mIv7Gift, mIv12Gift,
     * mIv21Gift and mIv28Gift.
     */
    private List<CoinSignEntity.GiftListBean> mGiftList;

    @BindView(R.id.iv_3_gift)
    AppCompatImageView mIv3Gift;
    @BindView(R.id.iv_7_gift)
    AppCompatImageView mIv7Gift;
    @BindView(R.id.iv_12_gift)
    AppCompatImageView mIv12Gift;
    @BindView(R.id.iv_21_gift)
    AppCompatImageView mIv21Gift;
    @BindView(R.id.iv_28_gift)
    AppCompatImageView mIv28Gift;

    public static void startCoinSignInActivity(Context context) {
        Intent intent = new Intent(context, CoinSignInActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts this activity from MagicCoinActivity with a request code; RESULT_CODE comes back only
     * if a sign-in succeeded.
     */
    public static void startCoinSignInForResult(MagicCoinActivity fragment, int code) {
        Intent intent = new Intent(fragment, CoinSignInActivity.class);
        fragment.startActivityForResult(intent,code);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.delegate_coin_sign_in);
        mUnbinder = ButterKnife.bind(this);
        initView();
        initRecyclerView();
        // setData runs after binding and grid setup, because its reply writes into the bound views
        // and the adapter's list.
        setData();
    }

    private void setData() {
        RestClient.builder()
                .url("api/magb/sign/log")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // An empty data list, or a reply after onDestroy unbound the views, is
                        // skipped. Only the first entry is used, and its gift list must have
                        // five items.
                        MmEntity<CoinSignEntity> coinSignEntityMmEntity = JSON.parseObject
                                (response, new
                                        TypeReference<MmEntity<CoinSignEntity>>() {
                                        });
                        if (mTvSignInNumber == null || coinSignEntityMmEntity.getData() == null
                                || coinSignEntityMmEntity.getData().isEmpty()) {
                            return;
                        }
                        // Clearing before adding keeps a reload after a sign-in from duplicating
                        // day cells.
                        mList.clear();
                        mCoinSign = coinSignEntityMmEntity.getData().get(0);
                        mGiftList = mCoinSign.getGift_list();
                        // CoinSignConverter turns the server's sign list into the CoinDayEntity
                        // cells the grid displays.
                        List<CoinDayEntity> dataList = CoinSignConverter.getDataList(mCoinSign
                                .getSign_list());
                        mList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                        setSignNumber();
                        setGiftListPic();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoginUntil.Logoff(CoinSignInActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }

    /**
     * Uses the same index-to-icon order as the container click handlers, so a tapped icon and its
     * displayed status refer to the same gift.
     */
    private void setGiftListPic() {
        setGiftPic(mIv3Gift, mGiftList.get(0));
        setGiftPic(mIv7Gift, mGiftList.get(1));
        setGiftPic(mIv12Gift, mGiftList.get(2));
        setGiftPic(mIv21Gift, mGiftList.get(3));
        setGiftPic(mIv28Gift, mGiftList.get(4));
    }

    private void setGiftPic(AppCompatImageView iv, CoinSignEntity.GiftListBean giftBean) {
        // Status 0 shows the unopened icon, 1 the opened icon and 2 the future icon; any other
        // status keeps the unopened default.
        int idPic = R.mipmap.icon_gift_no_open;
        switch (giftBean.getStatus()) {
            case 0:
                idPic = R.mipmap.icon_gift_no_open;
                break;
            case 1:
                idPic = R.mipmap.icon_gift_open;
                break;
            case 2:
                idPic = R.mipmap.icon_gift_future;
                break;
        }

        iv.setImageDrawable(getResources().getDrawable(idPic));
    }

    private void setSignNumber() {
        // A count of 5 shows the monthly message with 5 days. A count of 0 or less shows the
        // not-yet-signed text instead.
        if (mCoinSign.getCount() > 0) {
            mTvSignInNumber.setText(String.format("本月已签到%s天", mCoinSign.getCount()));
        } else {
            mTvSignInNumber.setText("暂未签到哦~");
        }
    }

    private void mbSign(int position) {
        RestClient.builder()
                .url("api/magb/sign")
                .params("sessionId", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The dialog is skipped if the activity is finishing. The toast, the
                        // event, the result and the reload still run.
                        if (!isFinishing()) {
                            new GetMbDialog(CoinSignInActivity.this).show();
                        }
                        ToastUtil.showShortToast("签到成功~");
                        // Notifies RxBus subscribers of the "charge_success" tag after a sign-in.
                        RxBus.get().post("charge_success", "充值成功");
                        setResult(RESULT_CODE,null);
                        // Reloading the log refreshes the signed count, the day cells and the gift
                        // statuses to match the server after the sign-in.
                        setData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error passes its code and message, with this activity, to
                        // LoginUntil.Logoff.
                        LoginUntil.Logoff(CoinSignInActivity.this, code, msg);
                    }
                })
                .build()
                .post();
    }

    private void giftReceive(final AppCompatImageView iv,
                             CoinSignEntity.GiftListBean giftEntity) {
        // Status 0 claims the gift on the server and animates the icon once the claim succeeds.
        // Status 2 only shows a toast saying too few days are signed. Status 1 and any other value
        // do nothing.
        if (giftEntity.getStatus() == 0) {
            RestClient.builder()
                    .url("api/magb/gift/receive")
                    .params("sessionId", AccountManager.getSessionId())
                    .params("gift_id", giftEntity.getGift_id())
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            animationChangeIv(iv);
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LoginUntil.Logoff(CoinSignInActivity.this, code, msg);
                        }
                    })
                    .build()
                    .post();
        } else if (giftEntity.getStatus() == 2) {
            ToastUtil.showShortToast("签到时间不够，还不能领取哟~");
        }

    }

    /**
     * Zooms the icon out over 800 ms and swaps in the opened gift image once that ends. It then
     * zooms back in over another 800 ms and shows the reward dialog unless the activity is
     * finishing. Making the swap in onAnimationEnd means the image changes while the icon is
     * zoomed out.
     */
    private void animationChangeIv(final AppCompatImageView iv) {
        YoYo.with(Techniques.ZoomOut)
                .duration(800)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        iv.setImageDrawable(getResources().getDrawable(R.mipmap
                                .icon_gift_open));
                        YoYo.with(Techniques.ZoomIn)
                                .duration(800)
                                .playOn(iv);
                        if (!isFinishing()) {
                            new GetMbDialog(CoinSignInActivity.this).show();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(iv);
    }

    private void initRecyclerView() {
        // Seven columns place seven day cells on each row.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

    }

    private void initView() {
        // If TimeUtil.getCurMonth returns 5, the header reads "5月".
        mTvMonth.setText(String.format("%s月", TimeUtil.getCurMonth()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @OnClick(R.id.iv_title_back)
    public void onMIvTitleBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_title_right)
    public void onMTvTitleRightClicked() {
        // Opens the sign-in help page in ProtocolActivity, titled "签到说明".
        ProtocolActivity.startActivity(this, "签到说明", "http://m.signapp.example/help/sign.html");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only a tap on a cell's fl_container starts a sign-in, and only when that cell is today
        // and not yet signed; taps on other cells or other child views are ignored.
        CoinDayEntity dayEntity = mList.get(position);
        if (id == R.id.fl_container && dayEntity.isToday() && !dayEntity.isSigned()) {
            mbSign(position);
        }
    }

    @OnClick(R.id.fl_3_container)
    public void onMFl3ContainerClicked() {
        // mGiftList is set only once the log request succeeds. The gift handlers do nothing
        // until then.
        if (mGiftList == null) return;
        giftReceive(mIv3Gift, mGiftList.get(0));
    }

    @OnClick(R.id.fl_7_container)
    public void onMFl7ContainerClicked() {
        // Same guard as the 3-day handler: nothing happens until the sign log has loaded.
        if (mGiftList == null) return;
        giftReceive(mIv7Gift, mGiftList.get(1));
    }

    @OnClick(R.id.fl_12_container)
    public void onMFl12ContainerClicked() {
        if (mGiftList == null) return;
        giftReceive(mIv12Gift, mGiftList.get(2));
    }

    @OnClick(R.id.fl_21_container)
    public void onMFl21ContainerClicked() {
        if (mGiftList == null) return;
        giftReceive(mIv21Gift, mGiftList.get(3));
    }

    @OnClick(R.id.fl_28_container)
    public void onMFl28ContainerClicked() {
        if (mGiftList == null) return;
        giftReceive(mIv28Gift, mGiftList.get(4));
    }

}
