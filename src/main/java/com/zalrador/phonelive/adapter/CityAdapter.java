package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.CityBean;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * The provinces or cities to choose from, one name a row.
 */
public class CityAdapter extends ArrayListAdapter<CityBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_city, parent, false);
        }
        TextView mTvName = findViewById(convertView, R.id.tv_city_name);
        String name = getItem(position).getAreaName();
        mTvName.setText(name == null ? "" : name);
        return convertView;
    }
}
