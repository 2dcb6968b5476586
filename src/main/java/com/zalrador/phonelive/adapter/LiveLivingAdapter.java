/*
 * Shows live streams as square cover tiles with title, publisher name and viewer count; tapping a
 * tile opens LivePlayActivity for that stream's id. The constructor's width sets both the holder's
 * ImageView size and the size Glide decodes, so the tile and bitmap match. Taps for which
 * DoubleClickUtils.isFastDoubleClick returns true are ignored.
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
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.bean.LiveBean;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.DoubleClickUtils;

public class LiveLivingAdapter extends ArrayListAdapter<LiveBean> {

    /**
     * Side length in pixels of each square tile; LiveViewHolder reads it when a row is inflated.
     */
    private int width = 0;

    public LiveLivingAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LiveBean bean = getItem(position);
        LiveViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_live_living, null);
            holder = new LiveViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LiveViewHolder) convertView.getTag();
        }
        holder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        // The count is virtualNums alone, turned into text by concatenation, so 0 shows as "0".
        holder.mTvPeo.setText("" + bean.getVirtualNums());
        holder.mTvName.setText(!TextUtils.isEmpty(bean.getPublishName()) ? bean.getPublishName() : "");
        Glide.with(getContext()).load(bean.getImage()).override(width, width).into(holder.mIv);
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled tile opens the stream it currently shows. The id is passed as a String.
        holder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick())
                    LivePlayActivity.launch(getContext(), "" + bean.getId());
            }
        });

        return convertView;
    }

    private class LiveViewHolder {
        private ImageView mIv;
        private TextView mTvTitle, mTvPeo, mTvName;

        public LiveViewHolder(View itemView) {
            mIv = (ImageView) itemView.findViewById(R.id.iv_bg);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvPeo = (TextView) itemView.findViewById(R.id.tv_peo);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);

            // Plain ViewGroup.LayoutParams is used, so any parent layout works; width and height
            // both take width to keep the tile square.
            ViewGroup.LayoutParams param = mIv.getLayoutParams();
            param.width = width;
            param.height = width;
            mIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIv.setLayoutParams(param);
        }
    }
}
