/*
 * Fills a list with FindBean rows showing title, view count, duration and cover image.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.hepler.TimeHelper;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * 视频-标签
 */

public class VideoLabelAdapter extends ArrayListAdapter<FindBean> {
    public VideoLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is cached, so the child views are looked up again on every call and a recycled
        // row is simply rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_label, null);
        }
        TextView mTvTitle = findViewById(convertView, R.id.tv_title);
        TextView mTvTime = findViewById(convertView, R.id.tv_time);
        ImageView mIvBg = findViewById(convertView, R.id.iv_bg);
        TextView mTvPeo = findViewById(convertView, R.id.tv_peo);
        FindBean bean = getItem(position);
        mTvTitle.setText(bean.getTitle());
        mTvPeo.setText(StringUtils.mathIntToString(bean.getPv()));
        mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));
        // If the cover fails to load, the img_default_750_400 placeholder mipmap is drawn instead.
        Glide.with(getContext()).load(bean.getVideoImg()).error(R.mipmap.img_default_750_400).into(mIvBg);

        return convertView;
    }
}
