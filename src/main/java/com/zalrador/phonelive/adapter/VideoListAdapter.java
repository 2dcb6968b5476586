/*
 * Binds VideoBean items into list rows showing a cover sized from a width given at construction,
 * the first label, title, duration and, for paid videos, a status flag. A VideoHolder is built
 * once per inflated row and stored in the row's tag. It is reused when the ListView hands the row
 * back, so the sizing in its constructor runs once per row view.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.TimeHelper;

import z.ld.utils.adapter.ArrayListAdapter;

public class VideoListAdapter extends ArrayListAdapter<VideoBean> {

    /**
     * Target pixel width for the cover and its mask; VideoHolder derives the height from it.
     */
    private int width;

    public VideoListAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_list, null);
            holder = new VideoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoHolder) convertView.getTag();
        }
        VideoBean bean = getList().get(position);
        // Only the first comma-separated label is shown: "drama,music" gives "drama", "drama"
        // stays as is, and a null or empty value gives an empty label.
        String labels = "";
        if (!TextUtils.isEmpty(bean.getLabels())) {
            if (bean.getLabels().contains(",")) {
                labels = bean.getLabels().split(",")[0];
            } else {
                labels = bean.getLabels();
            }
        }

        holder.mTvType.setText(labels);
        holder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        holder.mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));

        // DiskCacheStrategy.SOURCE has Glide keep the downloaded source image in its disk cache.
        Glide.with(getContext()).load(bean.getVideoImg()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mIvBg);
        if (bean.getMagicCoin() > 0) {
            holder.mTvFlag.setVisibility(View.VISIBLE);
            // Statuses 0 and 2 show SALE, 1 shows "限 免", 3 shows "已 购", and any other status keeps
            // the holder's previous flag text and background.
            switch (bean.getStatus()) {
                case 0:
                case 2:
                    holder.mTvFlag.setText("SALE");
                    holder.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_sale);
                    break;
                case 1:
                    holder.mTvFlag.setText("限 免");
                    holder.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_free);
                    break;
                case 3:
                    holder.mTvFlag.setText("已 购");
                    holder.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_buy);
                    break;
            }
        } else {
            holder.mTvFlag.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class VideoHolder {
        private ImageView mIvBg;
        private ImageView mIvMask;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvType;
        private TextView mTvFlag;

        public VideoHolder(View itemView) {
            mIvBg = itemView.findViewById(R.id.iv_video);
            mIvMask = itemView.findViewById(R.id.iv_mask);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvFlag = itemView.findViewById(R.id.tv_flag);

            // The cast requires iv_video's parent in item_video_list to be a RelativeLayout;
            // otherwise a ClassCastException is thrown.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
            params.width = width;
            // Keeps a 750:440 aspect ratio with integer division: width 1080 gives 1080*440/750 =
            // 633 pixels high.
            params.height = width * 440 / 750;
            mIvBg.setLayoutParams(params);
            // The mask receives the very same params object, so it matches the cover's size and
            // layout rules.
            mIvMask.setLayoutParams(params);
        }
    }
}
