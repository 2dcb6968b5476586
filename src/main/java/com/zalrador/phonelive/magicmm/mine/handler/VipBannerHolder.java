/*
 * Banner page for the VIP carousel. createView inflates one item layout and keeps it, and UpdateUI
 * fills that kept view each time the banner binds data to it. A VIP entry shows its icon with
 * expiry text unless member type is 4, and a non-VIP entry gets a plan description chosen by its
 * icon.
 */
package com.zalrador.phonelive.magicmm.mine.handler;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.VipUserEntity;

public class VipBannerHolder implements Holder<VipUserEntity> {

    /**
     * Set by createView; UpdateUI reads it, so it must run after createView.
     */
    private View mView;

    @Override
    public View createView(Context context) {
        mView = LayoutInflater.from(context)
                .inflate(R.layout.item_vip_banner,null);
        return mView;
    }

    @Override
    public void UpdateUI(Context context, int position, VipUserEntity data) {
        AppCompatImageView iv = (AppCompatImageView) mView.findViewById(R.id.item_vip_banner_iv);
        AppCompatTextView tv = (AppCompatTextView) mView.findViewById(R.id.item_vip_banner_tv);
        if (data.isVip()){
            // Member type 4 shows no expiry line.
            if (data.getMember_type() == 4){
                tv.setVisibility(View.GONE);
            }else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(String.format("您的会员将于%s到期",data.getEnd_time()));
            }
            iv.setImageDrawable(context.getResources().getDrawable(data.getIconId()));
        }else {
            // The plan text is picked by comparing the icon id with the month, quarter and year
            // icons; any other icon leaves the text as it was.
            int iconId = data.getIconId();
            if (iconId == R.mipmap.icon_month_vip){
                tv.setText(String.format("月度会员(尊享31天会员特权)"));
            }else if (iconId == R.mipmap.icon_quarter_vip){
                tv.setText(String.format("季度会员(尊享92天会员特权)"));
            }else if (iconId == R.mipmap.icon_year_vip){
                tv.setText(String.format("年度会员(尊享366天会员特权)"));
            }
            iv.setImageDrawable(context.getResources().getDrawable(data.getIconId()));
        }
    }
}
