/*
 * Binds gift entries into list rows: each row shows the coin price with a fixed currency suffix,
 * the gift name and an image loaded through Glide. The row background comes from one of two
 * drawable families chosen by the parity of the constructor's item offset plus the row position,
 * with a pressed variant for the selected row. A caller highlights a gift through onSelect, which
 * stores the position and redraws every row.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.GiftBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class GiftItemAdapter extends ArrayListAdapter<GiftBean> {

    /**
     * Position of the highlighted gift; the initial -1 matches no row, so nothing is highlighted
     * until onSelect is called.
     */
    private int selectPosition = -1;

    /**
     * Offset added to the position before the parity test in getView; an odd value swaps which
     * rows get the 30 backgrounds and which get the 40 ones.
     */
    private int item = 0;

    public GiftItemAdapter(Context context, int item) {
        super(context);
        this.item = item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_gift, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftBean bean = getItem(position);
        holder.mTvGiftCoin.setText(bean.getCoin() + "魔币");
        holder.mTvGiftName.setText(bean.getName());
        Glide.with(getContext()).load(bean.getImage()).into(holder.mIvGift);

        // Parity of item+position picks the family. For example, item 1 and position 2 give 3,
        // which is odd, so the row gets the 40 shapes. The _p drawable marks the selected row and
        // _n marks all others.
        if ((item+position) % 2 == 0) {
            if (selectPosition == position) {
                holder.mLayoutGift.setBackgroundResource(R.drawable.shape_gift_30_p);
            } else {
                holder.mLayoutGift.setBackgroundResource(R.drawable.shape_gift_30_n);
            }
        } else {
            if (selectPosition == position) {
                holder.mLayoutGift.setBackgroundResource(R.drawable.shape_gift_40_p);
            } else {
                holder.mLayoutGift.setBackgroundResource(R.drawable.shape_gift_40_n);
            }
        }
        return convertView;
    }

    public void onSelect(int select) {
        // Refreshing every row also resets the previously selected row to its _n background;
        // passing -1 clears the highlight.
        selectPosition = select;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private ImageView mIvGift;
        private TextView mTvGiftName;
        private TextView mTvGiftCoin;
        private RelativeLayout mLayoutGift;

        public ViewHolder(View view) {
            mIvGift = (ImageView) view.findViewById(R.id.iv_gift);
            mTvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
            mTvGiftCoin = (TextView) view.findViewById(R.id.tv_gift_coin);
            mLayoutGift = (RelativeLayout) view.findViewById(R.id.layout_gift_item);
        }
    }
}
