/*
 * Binds videos to list rows with one of two layouts, chosen per item by price. Items priced above
 * zero coins use the sale layout with flag, title, cover and price, and the rest use the free
 * layout with title, play count and cover. getViewTypeCount and getItemViewType report the two
 * types to the ListView, so a recycled view passed to getView comes from the same layout and its
 * tag holds the matching holder class.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.StringUtils;
import com.zalrador.phonelive.widget.CustomTextView;

import z.ld.utils.adapter.ArrayListAdapter;

public class CollectionVideoAdapter extends ArrayListAdapter<VideoBean> {

    /**
     * View type ids returned by getItemViewType. They must lie in 0..getViewTypeCount()-1, which
     * is why they are 0 and 1.
     */
    private static final int free = 0;
    private static final int sale = 1;


    public CollectionVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The type decides both the layout and the holder; the cast of the recycled tag below
        // relies on the ListView passing back only views of the same type.
        int type = getItemViewType(position);
        VideoBean bean = getItem(position);

        switch (type) {
            case free:
                ViewHolderFree viewHolder;
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_video_free, null);
                    viewHolder = new ViewHolderFree(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolderFree) view.getTag();
                }
                viewHolder.mTvTitle.setText(bean.getTitle());

                // The play count is formatted by StringUtils.mathIntToString before display.
                viewHolder.mTvPlaySize.setText(StringUtils.mathIntToString(bean.getPv()));

                Glide.with(getContext())
                        .load(bean.getVideoImg())
                        .error(R.mipmap.img_default_750_400)
                        .into(viewHolder.mIvBg);

                break;
            case sale:
                ViewHolderSale viewHolder2;
                if (view == null) {
                    // The holder is created once per inflated view and stored in its tag, so later
                    // bindings skip the id lookups.
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_video_sale, null);
                    viewHolder2 = new ViewHolderSale(view);
                    view.setTag(viewHolder2);
                } else {
                    viewHolder2 = (ViewHolderSale) view.getTag();
                }

                if (Integer.valueOf(bean.getMagicCoin()) > 0) {
                    viewHolder2.mTvFlag.setVisibility(View.VISIBLE);
                    // Status picks label, badge and price style. Status 1 (limited free) draws the
                    // price in the doubleLine style; 0, 2 and 3 restore the normal style on recycled
                    // rows.
                    switch (bean.getStatus()) {
                        case 0:
                        case 2:
                            viewHolder2.mTvFlag.setText("SALE");
                            viewHolder2.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
                            viewHolder2.mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
                            break;
                        case 1:
                            viewHolder2.mTvFlag.setText("限 免");
                            viewHolder2.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
                            viewHolder2.mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.doubleLine);
                            break;
                        case 3:
                            viewHolder2.mTvFlag.setText("已 购");
                            viewHolder2.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
                            viewHolder2.mTvPrice.setStyle(CustomTextView.CustomTextViewStyle.normal);
                            break;
                    }
                } else {
                    viewHolder2.mTvFlag.setVisibility(View.GONE);
                }

                // A null or empty title becomes an empty string, which overwrites text left from a
                // recycled row.
                viewHolder2.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");

                // The sale layout falls back to a differently sized default image than the free
                // layout.
                Glide.with(getContext())
                        .load(bean.getVideoImg())
                        .error(R.mipmap.img_default_340_220)
                        .into(viewHolder2.mIvBg);

                // Appending "" turns the coin number into a String; TextView.setText with an int
                // would treat it as a resource id.
                viewHolder2.mTvPrice.setText(bean.getMagicCoin() + "");
                break;
        }

        return view;
    }


    /**
     * Two layouts, free and sale. The ListView keeps a separate recycle pool for each type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * A price of zero or less means free, and anything above zero means sale.
     */
    @Override
    public int getItemViewType(int position) {
        VideoBean bean = getItem(position);
        return bean.getMagicCoin() > 0 ? sale : free;
    }

    /**
     * Holds the free layout's child views in the row's tag.
     */
    private class ViewHolderFree {
        private ImageView mIvBg;
        private TextView mTvPlaySize;
        private TextView mTvTitle;

        public ViewHolderFree(View view) {
            mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
            mTvPlaySize = (TextView) view.findViewById(R.id.tv_play_size);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds the sale layout's child views, including the price view whose style the status switch
     * changes.
     */
    private class ViewHolderSale {
        private ImageView mIvBg;
        private TextView mTvFlag;
        private TextView mTvTitle;
        private CustomTextView mTvPrice;

        public ViewHolderSale(View view) {
            mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
            mTvFlag = (TextView) view.findViewById(R.id.tv_flag);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvPrice = (CustomTextView) view.findViewById(R.id.tv_price);
        }
    }
}
