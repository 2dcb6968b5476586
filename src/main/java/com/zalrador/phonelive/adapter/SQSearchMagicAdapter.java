/*
 * Binds a user's avatar and name into a simple row or cell for each UserBean.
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
import com.zalrador.phonelive.bean.UserBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.widget.CircleImageView;

public class SQSearchMagicAdapter extends ArrayListAdapter<UserBean> {
    public SQSearchMagicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is used: views are looked up on every bind, and recycled views just have their
        // image and text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_avatar, null);
        }

        TextView mTvName = (TextView) findViewById(convertView, R.id.tv_name);
        CircleImageView mIvAvatar = (CircleImageView) findViewById(convertView, R.id.avatar);
        ImageView ivAc = (ImageView) findViewById(convertView, R.id.iv_ac);
        mIvAvatar.setUseDefaultStyle(false);
        UserBean userBean = getItem(position);
        // Glide loads the avatar into the reused view, replacing whatever image the recycled view
        // held before.
        Glide.with(getContext()).load(userBean.getAvatar()).into(mIvAvatar);
        mTvName.setText(userBean.getName());
        return convertView;
    }
}
