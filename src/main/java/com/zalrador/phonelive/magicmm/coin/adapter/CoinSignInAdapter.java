package com.zalrador.phonelive.magicmm.coin.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.coin.entity.CoinDayEntity;

import java.util.List;

/**
 * 妙币活动签到适配器
 */

public class CoinSignInAdapter extends BaseQuickAdapter<CoinDayEntity, BaseViewHolder> {

    public CoinSignInAdapter(@Nullable List<CoinDayEntity> data) {
        super(R.layout.item_coin_sign_in, data);
    }

    /**
     * Day 0 is a padding cell. INVISIBLE keeps its grid slot so real days stay under the right
     * weekday. Future days show only the icon, without the date number. Signed days, today or
     * earlier, draw the date in white; unsigned days in the layout's #333333.
     */
    @Override
    protected void convert(BaseViewHolder helper, CoinDayEntity item) {
        int iconImg;
        if (item.getDay() == 0) { // 占位
            helper.getView(R.id.fl_container).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.fl_container).setVisibility(View.VISIBLE);
            if (item.isFuture()) {
                iconImg = R.mipmap.icon_future;
                helper.setText(R.id.tv_date, "");
            } else {
                helper.setText(R.id.tv_date, String.format("%s", item.getDay()));
                if (item.isSigned()) {
                    if (item.isToday()) {
                        iconImg = R.mipmap.icon_today_sign;
                        helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.color_white));
                    } else {
                        iconImg = R.mipmap.icon_before_sign;
                        helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.color_white));
                    }
                } else {
                    helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.color_333333));
                    if (item.isToday()) {
                        iconImg = R.mipmap.icon_today_no_sign;
                    } else {
                        iconImg = R.mipmap.icon_before_no_sign;
                    }
                }
            }
            helper.setImageResource(R.id.iv_image, iconImg);
        }

        // Registered for every row. Taps on fl_container reach the adapter's child-click callback.
        helper.addOnClickListener(R.id.fl_container);
    }
}
