/*
 * Shows recommended videos in a ListView with two row layouts. Free rows show title, duration,
 * labels and cover. Sale rows show title, duration, price, cover and a status flag, plus a clock
 * icon for the first position. getItemViewType picks the layout from the price, and
 * getViewTypeCount declares two types. The ListView therefore recycles a row only into a position
 * of the same type, so the holder cast in getView matches the tag set when that layout was
 * inflated.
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
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.TimeHelper;
import com.zalrador.phonelive.widget.CustomTextView;

import z.ld.utils.adapter.ArrayListAdapter;

public class VideoRecommendAdapter extends ArrayListAdapter<VideoBean> {

    /**
     * View type ids; ListView needs them between 0 and getViewTypeCount() - 1, which 0 and 1
     * satisfy.
     */
    private static final int free = 0;
    private static final int sale = 1;


    public VideoRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderFree viewHolderFree;
        ViewHolderSale viewHolderSale;
        // The type is computed first, so a non-null convertView already has this type's layout and
        // holder.
        int type = getItemViewType(position);
        VideoBean bean = getItem(position);
        switch (type) {
            case free:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_list_recommend_free, null);
                    viewHolderFree = new ViewHolderFree(convertView);
                    convertView.setTag(viewHolderFree);
                } else {
                    viewHolderFree = (ViewHolderFree) convertView.getTag();
                }
                viewHolderFree.mTvTitle.setText(bean.getTitle());
                viewHolderFree.mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));

                // The labels string is shown whole, without splitting on commas.
                viewHolderFree.mTvLabel.setText(bean.getLabels());
                Glide.with(getContext()).load(bean.getVideoImg()).error(R.mipmap.img_default_750_400).into(viewHolderFree.mIvBg);
                break;

            case sale:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_list_recommend_sale, null);
                    viewHolderSale = new ViewHolderSale(convertView);
                    convertView.setTag(viewHolderSale);
                } else {
                    viewHolderSale = (ViewHolderSale) convertView.getTag();
                }
                viewHolderSale.mTvTitle.setText(bean.getTitle());
                viewHolderSale.mTvTime.setText(TimeHelper.doubleToString(bean.getDuration()));
                // The price is the raw magicCoin number as text; for example, 30 shows "30".
                viewHolderSale.mTvPrice.setText("" + bean.getMagicCoin());
                Glide.with(getContext()).load(bean.getVideoImg()).error(R.mipmap.img_default_750_400).into(viewHolderSale.mIvBg);
                // Only a sale item at position 0 gets the clock, so no row shows it if the first
                // item is free. Other rows clear the drawable and hide the view because a recycled
                // first row could still carry it.
                if (position == 0) {
                    viewHolderSale.mIvFree.setImageResource(R.mipmap.ic_clock);
                    viewHolderSale.mIvFree.setVisibility(View.VISIBLE);
                } else {
                    viewHolderSale.mIvFree.setImageDrawable(null);
                    viewHolderSale.mIvFree.setVisibility(View.GONE);
                }
                // Status 1 draws the price in doubleLine style, while 0, 2 and 3 use normal style.
                // Any other status keeps the previous flag and price style.
                switch (bean.getStatus()) {
                    case 0:
                    case 2:
                        viewHolderSale.mTvFlag.setText("SALE");
                        viewHolderSale.mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
                        viewHolderSale.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
                        break;
                    case 1:
                        viewHolderSale.mTvFlag.setText("限 免");
                        viewHolderSale.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
                        viewHolderSale.mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.doubleLine);
                        break;
                    case 3:
                        viewHolderSale.mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
                        viewHolderSale.mTvFlag.setText("已 购");
                        viewHolderSale.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
                        break;
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct ids getItemViewType can return.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        VideoBean bean = getItem(position);
        // A price above zero selects the sale layout; 0 or a negative price selects the free one.
        if (bean.getMagicCoin() > 0) {
            return sale;
        } else {
            return free;
        }
    }

    /**
     * Holds the free layout's views; created once per inflated row and kept in that row's tag.
     */
    private class ViewHolderFree {
        private TextView mTvTitle;
        private TextView mTvTime;
        private ImageView mIvBg;
        private TextView mTvLabel;

        public ViewHolderFree(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvBg = itemView.findViewById(R.id.iv_bg);
            mTvLabel = itemView.findViewById(R.id.tv_label);
        }
    }

    private class ViewHolderSale {
        private TextView mTvTitle;
        /**
         * A CustomTextView, so the price can switch between the normal and doubleLine styles
         * depending on status.
         */
        private CustomTextView mTvPrice;
        private TextView mTvTime;
        private TextView mTvFlag;
        private ImageView mIvBg;
        private ImageView mIvFree;

        public ViewHolderSale(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvFlag = itemView.findViewById(R.id.tv_flag);
            mIvBg = itemView.findViewById(R.id.iv_bg);
            mIvFree = itemView.findViewById(R.id.iv_free);
        }
    }
}
