/*
 * Shows the outcome of a recharge from the single int extra "coin". Any non-zero value is shown as
 * a success with that coin amount, while zero or a missing extra is shown as a failure, and the
 * back button only closes the screen.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;

public class MineCoinRechargeSuccessActivity extends BaseActivity {

    private TextView mTvRechargeStatus;
    private TextView mTvRechargeCoin;
    private TextView mTvBack;

    private int mCoin;

    /**
     * Callers pass 0 to report a failure; any other value is displayed as the credited amount.
     */
    public static void launch(Context context, int coin) {
        Intent intent = new Intent(context, MineCoinRechargeSuccessActivity.class);
        intent.putExtra("coin", coin);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("充值");
        initViews();
        initData();
        initOnClick();
    }

    public void initViews() {
        mTvRechargeStatus = (TextView) findViewById(R.id.tv_recharge_status);
        mTvRechargeCoin = (TextView) findViewById(R.id.tv_recharge_coin);
        mTvBack = (TextView) findViewById(R.id.tv_back);
    }

    private void initData() {
        // getIntExtra falls back to 0, so an intent without the extra takes the failure branch.
        mCoin = getIntent().getIntExtra("coin", 0);
        if (mCoin != 0) {
            // String.format fills the string_coin_price pattern with mCoin; for example, 120 is
            // shown in that pattern.
            mTvRechargeCoin.setText(String.format(getResources().getString(R.string.string_coin_price), mCoin));
            mTvRechargeCoin.setTextColor(getResources().getColor(R.color.app_text_color_s));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_recharge_success);
            // setBounds sizes the icon to its minimum dimensions, and the icon is then drawn above
            // the status text with dimen_15 of padding.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRechargeStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvRechargeStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dimen_15));
            mTvRechargeStatus.setText("充值成功");
        } else {
            mTvRechargeCoin.setText("请稍后重试");
            mTvRechargeCoin.setTextColor(getResources().getColor(R.color.app_text_color_r));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_recharge_failure);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRechargeStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvRechargeStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dimen_15));
            mTvRechargeStatus.setText("充值失败");
        }
    }

    private void initOnClick() {
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns to the previous screen; after a successful payment the recharge
                // screen has already finished.
                finish();
            }
        });
    }
}
