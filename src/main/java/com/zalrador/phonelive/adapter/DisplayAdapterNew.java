/*
 * Binds DynamicBean items into cells that show a cover image, a title, a status label and a view
 * count. Each call to getView inflates item_display only when no view is recycled. It then looks
 * up all four children again, because no holder is stored on the view.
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

public class DisplayAdapterNew extends ArrayListAdapter<DynamicBean> {

    public DisplayAdapterNew(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_display, null);
        }
        TextView mTvTitle = (TextView) findViewById(view, R.id.tv_title);
        TextView mTvType = (TextView) findViewById(view, R.id.tv_live_type);
        TextView mTvPlaySize = (TextView) findViewById(view, R.id.tv_play_size);
        MyImageView mIvBg = (MyImageView) findViewById(view, R.id.iv_bg);
        DynamicBean bean = getItem(position);
        // getLiveStatus maps statuses 1, 2 and 3 to fixed labels, and any other status gets an
        // empty label.
        mTvType.setText(getLiveStatus(bean.getStatus()));
        mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        Glide.with(getContext()).load(bean.getImage()).into(mIvBg);
        // The count depends on the status: 3 shows pv alone, 2 shows pv plus virtualNums, and
        // every other status shows virtualNums alone. With status 2, pv 5 and virtualNums 10, the
        // two numeric operands are added before the suffix is appended, so the text begins with
        // "15".
        if (bean.getStatus() == 3) {
            mTvPlaySize.setText(bean.getPv() != 0 ? bean.getPv() + "次观看" : "0 次观看");
        } else if (bean.getStatus() == 2) {
            mTvPlaySize.setText(bean.getPv() == 0 && bean.getVirtualNums() == 0 ? "0次观看" : bean.getPv() + bean.getVirtualNums() + "次观看");

        } else {
            mTvPlaySize.setText(bean.getVirtualNums() != 0 ? bean.getVirtualNums() + "次观看" : "0次观看");
        }
        return view;
    }

    /**
     * Returns an empty string rather than null for unknown codes, so setText always receives a
     * string.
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
}
