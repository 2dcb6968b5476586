/*
 * Fills rows of a video list from VideoBeans and reuses inflated rows through a holder stored in
 * each view's tag. The first row also shows a header block and line; tapping the header opens the
 * video list screen. Tapping any row's thumbnail opens the detail screen for that video's id. Each
 * row shows the first tag label, the title, the formatted duration and a cover loaded with Glide.
 * A sale, free or bought flag is chosen from the video's price and status.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.VideoDetailsActivity;
import com.zalrador.phonelive.activity.VideoListActivity;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.TimeHelper;

import z.ld.utils.adapter.ArrayListAdapter;

public class CollectionAdapter extends ArrayListAdapter<VideoBean> {
    /**
     * HEAD is compared against the row position in getView, so it marks position 0 as the header
     * row.
     */
    public static final int HEAD   = 0;
    public static final int NORMAL = 1;
    public static final int FOOT   = 2;
    private             ImageTypeViewHolder imageTypeViewHolder;

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup
            parent) {
        // The bean is read straight from the backing list, so the position must be within its
        // size.
        final VideoBean bean = getList().get(position);
        ImageTypeViewHolder holder;
        // New rows are inflated once and their child views are looked up into a holder. Recycled
        // rows take the holder back from the tag instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R
                    .layout.item_collection, null);
            holder = new ImageTypeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageTypeViewHolder) convertView.getTag();
        }
        // Only the first position shows the header block and its line.
        if (position == HEAD) {
            //显示头部
            holder.mRelativeLayout.setVisibility(View.VISIBLE);
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            //隐藏头部
            if (holder.mRelativeLayout.getVisibility() == View.VISIBLE) {
                holder.mRelativeLayout.setVisibility(View.GONE);
                holder.mLine.setVisibility(View.GONE);
            }
        }
        // Only the first comma-separated label is shown, so "card,street" gives "card". A null or
        // empty value leaves an empty label.
        String labels = "";
        if (!TextUtils.isEmpty(bean.getLabels())) {
            if (bean.getLabels().contains(",")) {
                labels = bean.getLabels().split(",")[0];
            } else {
                labels = bean.getLabels();
            }
        }
        holder.mTvType.setText(labels);
        holder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ?
                bean.getTitle() : "");
        // The duration from the bean is turned into display text by TimeHelper before it is set.
        holder.mTvTime.setText(TimeHelper.doubleToString(bean.getDuration
                ()));
        Glide.with(getContext()).load(bean.getVideoImg()).into(holder
                .mIv);
        // Listeners are set again on every bind, so each click uses this row's bean rather than
        // the one the recycled view showed before.
        holder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDetailsActivity.launch(getContext(),
                        bean.getId());
            }
        });
        // The header click ignores the row and always opens the list screen.
        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View view) {
                VideoListActivity.launch(getContext());
            }
        });
        // The magic coin string is parsed to a number, and a non-number throws
        // NumberFormatException. The flag appears only on priced videos: status 0 is sale, 1 is
        // limited free, 3 is bought; 2 is sale like 0. Other statuses hide the flag.
        if (Integer.valueOf(bean.getMagicCoin()) > 0) {
            holder.mTvFlag.setVisibility(View.VISIBLE);
            switch (bean.getStatus()) {
                case 0:
                case 2:
                    holder.mTvFlag.setText("SALE");
                    holder.mTvFlag.setBackgroundResource(R.mipmap
                            .ic_flag_sale_small);
                    break;
                case 1:
                    holder.mTvFlag.setText("限 免");
                    holder.mTvFlag.setBackgroundResource(R.mipmap
                            .ic_flag_free_small);
                    break;
                case 3:
                    holder.mTvFlag.setText("已 购");
                    holder.mTvFlag.setBackgroundResource(R.mipmap
                            .ic_flag_buy_small);
                    break;
                default:
                    holder.mTvFlag.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.mTvFlag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so that rebinding can skip repeated lookups. It
     * travels with the row through the view tag.
     */
    private class ImageTypeViewHolder {
        private ImageView       mIv;
        private TextView        mTvTime;
        private TextView        mTvType;
        private TextView        mTvFlag;
        private TextView        mTvTitle;
        private TextView        mTvMore;
        private View            mLine;
        private LinearLayout    mLayoutFoot;
        private RelativeLayout  mRelativeLayout;

        public ImageTypeViewHolder(View itemView) {
            mIv = (ImageView) itemView.findViewById(R.id.iv_collection);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R
                    .id.layout_magic_more);
            mLine = itemView.findViewById(R.id.view_line);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvFlag = (TextView) itemView.findViewById(R.id.tv_flag);
        }
    }
}
