/*
 * Binds VideoBean rows into the item_teach_other layout, showing the cover image, the title, the
 * view count followed by "次", and a level tag. Views are looked up through the base adapter's
 * findViewById on every bind instead of being cached in a holder.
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

public class TeachMineAdapter extends ArrayListAdapter<VideoBean> {

    public TeachMineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is inflated only when there is no recycled row, so every field below must
            // be set on every bind to overwrite old data.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_teach_other, null);
        }
        TextView mTvLevel = (TextView) findViewById(convertView, R.id.tv_level);
        TextView mTvTitle = (TextView) findViewById(convertView, R.id.tv_title);
        TextView mTvSize = (TextView) findViewById(convertView, R.id.tv_size);
        ScaleImageView mIvBig = (ScaleImageView) findViewById(convertView, R.id.iv_class);

        VideoBean bean = getItem(position);
        Glide.with(getContext()).load(bean.getVideoImg()).into(mIvBig);
        mTvTitle.setText(bean.getTitle());
        mTvSize.setText(StringUtils.mathIntToString(bean.getPv()) + "次");

        // A level of 0 hides the tag, but its text is still set from StringUtils.getLevel either
        // way.
        mTvLevel.setVisibility(bean.getLevel() != 0 ? View.VISIBLE : View.GONE);
        mTvLevel.setText(StringUtils.getLevel(bean.getLevel()));
        return convertView;
    }
}
