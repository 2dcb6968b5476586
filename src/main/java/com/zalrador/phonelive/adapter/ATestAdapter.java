/*
 * Binds DynamicBean items to list rows showing a title, a status label, a cover image loaded by
 * Glide and a view count. The item's status selects both the label text and the way the count is
 * formed.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.bean.DynamicBean;
import com.zalrador.phonelive.widget.MyImageView;

import z.ld.utils.adapter.ArrayListAdapter;

/**
 * @描述:测试Adapter
 */
public class ATestAdapter extends ArrayListAdapter<DynamicBean> {
    public ATestAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_display, null);
        }
        TextView mTvTitle = findViewById(convertView, R.id.tv_title);
        TextView mTvType = findViewById(convertView, R.id.tv_live_type);
        TextView mTvPlaySize = findViewById(convertView, R.id.tv_play_size);
        MyImageView mIvBg = findViewById(convertView, R.id.iv_bg);
        DynamicBean bean = getItem(position);
        // getLiveStatus returns an empty label for any status other than 1, 2 or 3.
        mTvType.setText(getLiveStatus(bean.getStatus()));
        // A null or empty title becomes "" so that no stale or null text shows.
        mTvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        Glide.with(getContext()).load(bean.getImage()).into(mIvBg);
        // Count rule: status 3 uses pv alone, status 2 adds pv and virtualNums, and every other
        // status uses virtualNums alone.
        if (bean.getStatus() == 3) {
            mTvPlaySize.setText(bean.getPv() == 0 ? "0 次观看" : bean.getPv() + "次观看");
        } else if (bean.getStatus() == 2) {
            // Left-to-right evaluation adds the two numbers before the suffix is concatenated.
            // Example: pv 5 and virtualNums 10 give "15次观看", not "510次观看".
            mTvPlaySize.setText((bean.getPv() == 0 && bean.getVirtualNums() == 0) ? "0次观看" : bean.getPv() + bean.getVirtualNums() + "次观看");
        } else {
            mTvPlaySize.setText(bean.getVirtualNums() == 0 ? "0次观看" : bean.getVirtualNums() + "次观看");
        }
        return convertView;
    }

    /**
     * Maps 1, 2 and 3 to the live, replay and preview labels; other values yield "".
     */
    private String getLiveStatus(int _type) {
        String str = "";
        switch (_type) {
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

}
