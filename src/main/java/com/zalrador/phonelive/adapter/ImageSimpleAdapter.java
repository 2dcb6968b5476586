package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.bean.AdBean;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * The pages of the home banner: one ad image a page, filling the given height. With looping on,
 * the pages repeat without end (position p shows ad p % count), so the banner can be started in
 * the middle at count and flow both ways. A tap reports the ad's position in the list and the ad.
 */
public class ImageSimpleAdapter extends ArrayListAdapter<AdBean> {

    public interface OnAdapterItemClickLiener {
        void OnImageViewClick(int position, AdBean bean);
    }

    private int imageHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int defultImageResId;
    private boolean isLoop = false;
    private OnAdapterItemClickLiener listener;

    public ImageSimpleAdapter(Context context) {
        super(context);
    }

    /**
     * The height of the images in pixels.
     */
    public void setImageHeight(int height) {
        imageHeight = height;
    }

    /**
     * The image shown while an ad's image loads or when it cannot be loaded.
     */
    public void setDefultImageResId(int resId) {
        defultImageResId = resId;
    }

    public void setIsLoob(boolean loop) {
        isLoop = loop;
        notifyDataSetChanged();
    }

    public void setOnAdapterItemClickLiener(OnAdapterItemClickLiener listener) {
        this.listener = listener;
    }

    private int getRealCount() {
        return getList() == null ? 0 : getList().size();
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return isLoop && count > 0 ? Integer.MAX_VALUE : count;
    }

    @Override
    public AdBean getItem(int position) {
        return getList().get(position % getRealCount());
    }

    @Override
    public long getItemId(int position) {
        return position % getRealCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        final int realPosition = position % getRealCount();
        final AdBean bean = getItem(position);
        if (defultImageResId != 0) {
            Glide.with(getContext()).load(bean.getImage()).placeholder(defultImageResId).error(defultImageResId).into(imageView);
        } else {
            Glide.with(getContext()).load(bean.getImage()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnImageViewClick(realPosition, bean);
                }
            }
        });
        return imageView;
    }
}
