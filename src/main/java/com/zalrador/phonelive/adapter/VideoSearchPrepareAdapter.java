package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.VideoBean;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * The hot search keywords shown before a video search, one keyword (the item's name) a cell.
 */
public class VideoSearchPrepareAdapter extends ArrayListAdapter<VideoBean> {

    public VideoSearchPrepareAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_search_prepare, parent, false);
        }
        TextView mTvKey = findViewById(convertView, R.id.tv_search_key);
        String name = getItem(position).getName();
        mTvKey.setText(name == null ? "" : name);
        return convertView;
    }
}
