/*
 * Binds VideoBean rows for a special list: cover image with a default on error, title, a count
 * with a fixed suffix, and a price line. stringBuffer builds the price text, colouring only the
 * number, or a fixed free label when the coin value is not above zero.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;

public class SpecialListAdapter extends ArrayListAdapter<VideoBean> {

    public SpecialListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_special, null);
        }
        ImageView mIvBg = (ImageView) findViewById(convertView, R.id.iv_bg);
        TextView mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);
        TextView mTvCoin = (TextView) findViewById(convertView, R.id.tv_mCoin);
        TextView mTvPlaySize = (TextView) findViewById(convertView, R.id.tv_play_size);
        View mLine = findViewById(convertView, R.id.line);

        // The divider and text colours are set on every bind, so these views look the same
        // whatever layout defaults they have.
        mLine.setBackgroundColor(Color.parseColor("#d8d8d8"));
        mTvTitle.setTextColor(getContext().getResources().getColor(R.color.app_text_color_s));

        VideoBean bean = getItem(position);
        Glide.with(getContext())
                .load(bean.getVideoImg())
                .error(R.mipmap.img_default_340_220)
                .into(mIvBg);
        mTvTitle.setText(bean.getTitle());
        mTvPlaySize.setText(StringUtils.mathIntToString(bean.getPv()) + "人看过");
        mTvCoin.setTextColor(getContext().getResources().getColor(R.color.app_text_color_z));
        stringBuffer(bean, mTvCoin);

        return convertView;
    }

    /**
     * 处理 金额
     *
     * @param bean
     * @param tv
     */
    public void stringBuffer(VideoBean bean, TextView tv) {
        SpannableString spannableStr;
        // Any value above zero shows the amount; zero or below shows the free label.
        if (bean.getMagicCoin() > 0) {
            String str = "¥\t\t" + bean.getMagicCoin() + "\t\t魔币";
            // The currency sign and two tabs take indexes 0 to 2, so the number starts at 3. For a
            // value that prints as 25, the span covers [3, 5), which is just the two digits.
            int index = 3;     // 从这个索引开始
            spannableStr = new SpannableString(str);
            spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_text_color_r)),
                    index, ("" + bean.getMagicCoin()).length() + 3 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Both characters of the free label, indexes 0 and 1, get the yellow colour.
            spannableStr = new SpannableString("免费");
            spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_text_color_yellow)),
                    0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setText(spannableStr);
    }
}
