package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * The pages of the full-screen image viewer: each page shows one image (a URL or a local path)
 * whole, on black.
 */
public class BigImageAdapter extends ArrayListAdapter<String> {

    public BigImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
        }
        Glide.with(getContext()).load(getItem(position)).into(imageView);
        return imageView;
    }
}
