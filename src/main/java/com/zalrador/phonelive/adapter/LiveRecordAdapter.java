/*
 * Binds LiveBean records into RecyclerView rows that show a cover image and a title, and reports
 * row taps to the inherited listener. The tap handler reads the holder's layout position at click
 * time, not the position used at bind time, so it reports where the row currently sits even after
 * items shift without a rebind.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.bean.LiveBean;

public class LiveRecordAdapter extends BaseRecyclerAdapter<LiveBean> {
    public LiveRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_record, null);
        LiveRecordViewHolder viewHolder = new LiveRecordViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The bean is read before the holder type check, so position must be within the inherited
        // list.
        LiveBean bean = getList().get(position);
        if (holder instanceof LiveRecordViewHolder) {
            Glide.with(getContext()).load(bean.getImage()).into(((LiveRecordViewHolder) holder).iv);
            ((LiveRecordViewHolder) holder).tv.setText(bean.getTitle());
        }
        // The click handler is only attached when a listener exists at bind time; one set later
        // takes effect only for rows bound afterwards.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition reflects the latest layout pass; for example, after one
                    // item above is removed, a row bound at 5 reports 4.
                    int pos = holder.getLayoutPosition();
                    listener.OnItemClickListener(pos);
                }
            });
        }
    }

    private class LiveRecordViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView tv;

        public LiveRecordViewHolder(View itemView) {
            super(itemView);
            iv =(ImageView) itemView.findViewById(R.id.iv_live_record);
            tv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
