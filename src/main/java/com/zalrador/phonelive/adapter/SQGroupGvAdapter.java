/*
 * Binds groups to grid cells with a name and an image. The last position always shows a fixed
 * subscribe-group tile and label instead of its bean's data, and every other position loads the
 * bean's image with Glide and shows its name.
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
import com.zalrador.phonelive.bean.GroupBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class SQGroupGvAdapter extends ArrayListAdapter<GroupBean> {

    public SQGroupGvAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_gv, null);
        }
        // No holder is kept, so both child views are looked up on every bind.
        TextView mTvGroupName = (TextView) findViewById(convertView, R.id.tv_group_name);
        ImageView mIvGroupImage = (ImageView) findViewById(convertView, R.id.iv_group);
        GroupBean bean = getItem(position);
        // The last item of the list is replaced by the fixed subscribe entry. Its bean is fetched
        // but not used.
        if (position == getList().size() - 1){
            mIvGroupImage.setImageResource(R.mipmap.img_subscriber_group);
            mTvGroupName.setText("订阅圈子");
        } else {
            Glide.with(getContext()).load(bean.getImage()).into(mIvGroupImage);
            mTvGroupName.setText(bean.getName());
        }

        return convertView;
    }
}
