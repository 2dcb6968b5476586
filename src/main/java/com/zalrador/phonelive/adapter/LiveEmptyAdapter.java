/*
 * Binds LiveBean entries into list rows that show a title, publisher name, cover image, a status
 * label and a viewer count. getLiveStatus turns the numeric status into the label. getView uses
 * the same status codes to decide which counters make up the viewer number.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.LiveBean;

import z.ld.utils.adapter.ArrayListAdapter;

public class LiveEmptyAdapter extends ArrayListAdapter<LiveBean> {
    public LiveEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_live_empty, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveBean bean = getItem(position);
        // TextUtils.isEmpty treats null and "" alike, so a missing title or name shows as empty
        // text.
        holder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        holder.mTvName.setText(!TextUtils.isEmpty(bean.getPublishName()) ? bean.getPublishName() : "");
        Glide.with(getContext()).load(bean.getImage()).into(holder.mIvBg);
        holder.mTvLive.setText(getLiveStatus(bean.getStatus()));
        // Status 3 shows pv alone, status 2 shows pv plus virtualNums, and any other status shows
        // virtualNums alone. For example, status 2 with pv 5 and virtualNums 10 shows 15, and
        // all-zero counters show "0".
        if (bean.getStatus() == 3) {
            holder.mTvPeo.setText(bean.getPv() != 0 ? "" + bean.getPv() : "0");
        } else if (bean.getStatus() == 2) {
            holder.mTvPeo.setText((bean.getPv() == 0 && bean.getVirtualNums() == 0) ? "0" : "" + (bean.getPv() + bean.getVirtualNums()));
        } else {
            holder.mTvPeo.setText(bean.getVirtualNums() != 0 ? "" + bean.getVirtualNums() : "0");
        }
        return convertView;
    }

    /**
     * Maps status 1, 2 and 3 to the live, replay and preview labels; any other value falls through
     * the switch and returns an empty string, leaving the label blank.
     */
    private String getLiveStatus(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "直播中";
                break;
            case 2:
                str = "回放";
                break;
            case 3:
                str = "预告";
                break;
        }
        return str;
    }

    public class ViewHolder {
        ImageView mIvBg;
        TextView mTvTitle, mTvName, mTvPeo, mTvLive;

        public ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvPeo = (TextView) view.findViewById(R.id.tv_peo);
            mTvLive = (TextView) view.findViewById(R.id.tv_live_type);
            mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
