/*
 * Binds VideoBean items into RecyclerView rows showing title, play count, cover image and, for
 * paid videos, a status flag, and reports row taps to the listener by position.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.bean.VideoBean;

public class VideoDetailsRecommendAdapter extends BaseRecyclerAdapter<VideoBean> {

    public VideoDetailsRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_video_recommend, null);
        LiveViewHolder viewHolder = new LiveViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoBean bean = getList().get(position);
        LiveViewHolder liveHolder = (LiveViewHolder) holder;
        if (holder instanceof LiveViewHolder) {
            liveHolder.mTvTitle.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
            // With a nonzero pv, Java's left-to-right + adds getPlayerCount and getPv first when
            // both are numbers, so 3 and 5 show "8 次"; a zero pv shows "0 次" whatever the player
            // count.
            liveHolder.mTvPeo.setText(bean.getPv() != 0 ? bean.getPlayerCount() + bean.getPv() + " 次" : "0 次");
            Glide.with(getContext()).load(bean.getVideoImg()).into(liveHolder.mIvBg);
            // Only videos priced above zero get a flag; free ones hide it so a recycled row does
            // not keep an old flag.
            if (bean.getMagicCoin() > 0) {
                liveHolder.mTvFlag.setVisibility(View.VISIBLE);
                // Statuses 0 and 2 share the SALE flag; a status outside 0 to 3 leaves the text
                // and background the holder showed before.
                switch (bean.getStatus()) {
                    case 0:
                    case 2:
                        liveHolder.mTvFlag.setText("SALE");
                        liveHolder.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_sale_small);
                        break;
                    case 1:
                        liveHolder.mTvFlag.setText("限 免");
                        liveHolder.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_free_small);
                        break;
                    case 3:
                        liveHolder.mTvFlag.setText("已 购");
                        liveHolder.mTvFlag.setBackgroundResource(R.mipmap.ic_flag_buy_small);
                        break;
                }
            } else {
                liveHolder.mTvFlag.setVisibility(View.GONE);
            }
        }
        // The tap reports the position captured at bind time, not the holder's current adapter
        // position.
        if (listener!=null){
            liveHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnItemClickListener(position);
                }
            });
        }
    }

    private class LiveViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvPeo;
        private TextView mTvLive;
        private ImageView mIvBg;
        private TextView mTvFlag;

        public LiveViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPeo = itemView.findViewById(R.id.tv_peo);
            mTvLive = itemView.findViewById(R.id.tv_live_type);
            mIvBg = itemView.findViewById(R.id.iv_bg);
            mTvFlag = itemView.findViewById(R.id.tv_flag);
        }
    }
}
