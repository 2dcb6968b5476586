/*
 * Shows find entries as square cover images, each with a title and a mask over it. The side length
 * comes in through the constructor. It is applied once per inflated view, when that view's holder
 * is created, so getView only loads the image and toggles the overlay.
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
import com.zalrador.phonelive.bean.FindBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class FindHomeAdapter extends ArrayListAdapter<FindBean> {

    private int width;

    public FindHomeAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FindHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_find_home, null);
            holder = new FindHolder(view);
            view.setTag(holder);
        } else {
            holder = (FindHolder) view.getTag();
        }
        FindBean bean = getItem(position);
        Glide.with(getContext()).load(bean.getImage()).into(holder.mIvFind);
        // The entry with id 13 shows its image alone, with the title and mask hidden; every other
        // entry shows both.
        if (bean.getId() != 13) {
            holder.mTvType.setVisibility(View.VISIBLE);
            holder.mTvType.setText(bean.getTitle());
            holder.mIvMask.setVisibility(View.VISIBLE);
        } else {
            holder.mTvType.setVisibility(View.GONE);
            holder.mIvMask.setVisibility(View.GONE);
        }
        return view;
    }

    private class FindHolder {
        private ImageView mIvFind;
        private ImageView mIvMask;
        private TextView mTvType;

        public FindHolder(View view) {
            mIvFind = (ImageView) view.findViewById(R.id.iv_find);
            mIvMask = (ImageView) view.findViewById(R.id.iv_mask);
            mTvType = (TextView) view.findViewById(R.id.tv_type);
            // The parent of iv_find must be a RelativeLayout for this cast to succeed. A single
            // params object, sized width by width, is given to both the image and the mask, so
            // both get the same square size.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mIvFind.getLayoutParams();
            params.width = width;
            params.height = width;
            mIvFind.setLayoutParams(params);
            mIvMask.setLayoutParams(params);
        }
    }
}
