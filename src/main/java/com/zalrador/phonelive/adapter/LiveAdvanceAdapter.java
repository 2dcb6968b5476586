/*
 * Shows each LiveBean as a single cover image, sized to the width passed to the constructor and a
 * height of width*520/750. The holder fixes the ImageView's layout size once per inflated row.
 * getView then asks Glide for a bitmap of that same size and falls back to a default image when
 * loading fails.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.LiveBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class LiveAdvanceAdapter extends ArrayListAdapter<LiveBean> {

    /**
     * Row width in pixels; AdvanceHolder reads it when a row is inflated.
     */
    private int width = 0;

    public LiveAdvanceAdapter(Context context, int width) {
        super(context);
        this.width =  width;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveBean bean = getItem(position);
        AdvanceHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_live_advance, null);
            holder = new AdvanceHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdvanceHolder) convertView.getTag();
        }
        // Integer division truncates, so a width of 1080 gives 1080*520/750 = 748 pixels of
        // height, matching the size the holder gives the view.
        Glide.with(getContext()).load(bean.getImage()).override(width, width * 520 / 750).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.img_default_advance).into(holder.mIvBg);
        return convertView;
    }

    private class AdvanceHolder {
        private ImageView mIvBg;

        public AdvanceHolder(View itemView) {
            mIvBg = (ImageView) itemView.findViewById(R.id.iv_bg);
            // The cast requires iv_bg's parent in item_live_advance to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvBg.getLayoutParams();
            params.width = width;
            params.height = width * 520 / 750;
            // CENTER_CROP fills the fixed box and crops whatever does not fit the 750:520 shape.
            mIvBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvBg.setLayoutParams(params);
        }
    }
}
