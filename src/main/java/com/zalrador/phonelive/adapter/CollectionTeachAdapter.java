/*
 * Binds course videos (VideoBean) to list rows. Each row gets a title, a cover image with a
 * default on load error, a level badge, and a flag that shows only for items with a price. No view
 * holder is used, so every call looks up the child views again on the inflated or recycled row.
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
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.adapter.ArrayListAdapter;

public class CollectionTeachAdapter extends ArrayListAdapter<VideoBean> {


    public CollectionTeachAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so the row's root layout params come from the list, not
            // from the XML.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_teach, null);
        }

        ImageView mIvBigTeach = (ImageView) findViewById(view, R.id.iv_bg);
        TextView mTvTitle = (TextView) findViewById(view, R.id.tv_title);
        TextView mTvFlag = (TextView) findViewById(view, R.id.tv_flag);
        TextView mTvLevel = (TextView) findViewById(view, R.id.tv_level);

        VideoBean bean = getItem(position);

        mTvTitle.setText(bean.getTitle());

        // If the cover fails to load, the default image is shown, so a recycled row never keeps
        // another item's cover.
        Glide.with(getContext())
                .load(bean.getVideoImg())
                .error(R.mipmap.img_default_750_400)
                .into(mIvBigTeach);


        // Level 0 hides the badge. The text is set from StringUtils.getLevel in either case.
        mTvLevel.setVisibility(bean.getLevel() != 0 ? View.VISIBLE : View.GONE);
        mTvLevel.setText(StringUtils.getLevel(bean.getLevel()));


        // The flag shows only for items priced above zero coins. Statuses 0, 1 and 3 choose the
        // label and background, 2 like 0; any other status leaves both as they were.
        if (Integer.valueOf(bean.getMagicCoin()) > 0) {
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
            // A zero price hides the flag entirely, so a recycled row drops any label it carried.
            mTvFlag.setVisibility(View.GONE);
        }
        return view;
    }
}
