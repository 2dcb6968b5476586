/*
 * Binds VideoBean rows into the same item_teach_other layout, adding a fallback cover when the
 * image fails to load and a flag over paid items whose text and background depend on the item's
 * status. Views are fetched through the base adapter's findViewById on each bind, and every field
 * is rewritten because rows are recycled.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.ScaleImageView;

public class TeachOtherAdapter extends ArrayListAdapter<VideoBean> {
    public TeachOtherAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their previous text, visibility and flag background until the code
        // below overwrites them.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_teach_other, null);
        }
        TextView mTvLevel, mTvTitle, mTvFlag, mTvSize;
        ScaleImageView mIvBig;

        mTvLevel = (TextView) findViewById(convertView, R.id.tv_level);
        mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);
        mTvFlag = (TextView) findViewById(convertView, R.id.tv_flag);
        mTvSize = (TextView) findViewById(convertView, R.id.tv_size);
        mIvBig = (ScaleImageView) findViewById(convertView, R.id.iv_class);

        VideoBean bean = getItem(position);

        // When loading the cover fails, Glide shows the img_default_750_400 image instead.
        Glide.with(getContext()).load(bean.getVideoImg()).error(R.mipmap.img_default_750_400).into(mIvBig);

        mTvTitle.setText(bean.getTitle());

        // The formatted view count from StringUtils.mathIntToString gets "次" appended.
        mTvSize.setText(StringUtils.mathIntToString(bean.getPv()) + "次");

        // Level 0 hides the tag; the text is set regardless of visibility.
        mTvLevel.setVisibility(bean.getLevel() != 0 ? View.VISIBLE : View.GONE);
        mTvLevel.setText(StringUtils.getLevel(bean.getLevel()));

        // The flag shows only for items costing more than zero coins. Status 0 and 2 give "SALE",
        // 1 gives "免 费" and 3 gives "已 购". Any other status leaves the text and background from
        // the view's previous binding.
        if (Integer.valueOf(bean.getMagicCoin()) > 0) {
            // Visibility must be restored here because a recycled row may have had the flag hidden
            // by the else branch.
            mTvFlag.setVisibility(View.VISIBLE);
            switch (bean.getStatus()) {
                case 0:
                case 2:
                    mTvFlag.setText("SALE");
                    mTvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
                    break;
                case 1:
                    mTvFlag.setText("免 费");
                    mTvFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
                    break;
                case 3:
                    mTvFlag.setText("已 购");
                    mTvFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
                    break;
            }
        } else {
            // Zero or negative coin amounts hide the flag entirely, whatever the status.
            mTvFlag.setVisibility(View.GONE);
        }
        return convertView;
    }
}
