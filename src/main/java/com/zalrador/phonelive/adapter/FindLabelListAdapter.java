/*
 * Lists videos from FindBean entries with a cover, title, label and duration. The cover width
 * comes from the constructor, and its height is derived from it when each view's holder is
 * created. Recycled views keep that size, so getView only binds the text and loads the image.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.hepler.TimeHelper;

import z.ld.utils.adapter.ArrayListAdapter;

public class FindLabelListAdapter extends ArrayListAdapter<FindBean> {
    private int width;


    public FindLabelListAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        VideoHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_video_list, null);
            holder = new VideoHolder(view);
            view.setTag(holder);
        } else {
            holder = (VideoHolder) view.getTag();
        }
        FindBean bean = getList().get(position);
        String labels = "";
        if (!TextUtils.isEmpty(bean.getLabels())) {
            if (bean.getLabels().contains(",")) {
                labels = bean.getLabels().split(",")[0];
            } else {
                labels = bean.getLabels();
            }
        }
        // The type view shows getLabel(), the single label value.
        holder.mTvType.setText(bean.getLabel());
        holder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        // The duration is formatted by TimeHelper.doubleToString, the same helper the favorites
        // list uses.
        holder.mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));
        Glide.with(getContext()).load(bean.getVideoImg()).into(holder.mIvBg);
        return view;
    }


    private class VideoHolder {
        private ImageView mIvBg;
        private ImageView mIvMask;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvType;

        public VideoHolder(View view) {
            mIvBg = (ImageView) view.findViewById(R.id.iv_video);
            mIvMask = (ImageView) view.findViewById(R.id.iv_mask);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvType = (TextView) view.findViewById(R.id.tv_type);
            // The cover is width wide and width * 440 / 750 tall, a 750:440 ratio. Multiplying
            // before dividing keeps integer precision: width 375 gives 375 * 440 / 750 = 220 px,
            // where dividing first would give 0. The parent must be a RelativeLayout for the cast,
            // and the mask shares the same params so it matches the cover's size.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
            params.width = width;
            params.height = width * 440 / 750;
            mIvBg.setLayoutParams(params);
            mIvMask.setLayoutParams(params);

        }
    }


}
