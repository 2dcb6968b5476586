/*
 * Binds LiveBean items in a RecyclerView as cards showing a title, a status label, a host name, a
 * viewer count and a cover image. The status value decides which bean fields feed the name, the
 * count and the cover, and getLiveStatus turns the same value into the label text. Clicking a card
 * passes its position to the listener inherited from the base adapter.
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
import com.zalrador.phonelive.bean.LiveBean;

public class CollectionLiveAdapter extends BaseRecyclerAdapter<LiveBean> {
    public CollectionLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int
            viewType) {
        // Each card gets a fresh view here; binding fills it later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .item_collection_live, null);
        LiveViewHolder viewHolder = new LiveViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final
    int position) {
        LiveBean bean = getList().get(position);
        final LiveViewHolder liveHolder = ((LiveViewHolder) holder);
        if (holder instanceof LiveViewHolder) {
            ((LiveViewHolder) holder).mTvTitle.setText(!TextUtils
                    .isEmpty(bean.getTitle()) ? bean.getTitle() : "");
            ((LiveViewHolder) holder).mTvLive.setText(getLiveStatus
                    (bean.getStatus()));
            // Status 3 is a preview. It shows the creator name, falling back to a fixed name when
            // that is empty, and uses pv alone as the count. Status 2 is a replay, whose count
            // adds pv and the virtual count, so 120 and 30 show "150".
            if (bean.getStatus() == 3) {
                ((LiveViewHolder) holder).mTvName.setText(!TextUtils
                        .isEmpty(bean.getCreateName()) ? bean
                        .getCreateName() : "魔术先生");
                ((LiveViewHolder) holder).mTvPeo.setText(bean.getPv() !=
                        0 ?
                        "" + bean.getPv() : 0 + "");
                // Covers load at 320 by 320 and fall back to the default placeholder image when
                // loading fails. The preview branch uses the index image, while the other branches
                // use the plain image.
                Glide.with(getContext()).load(bean.getIndexImage()).error
                        (R.mipmap.img_default_250_140).override(320, 320).into
                        (((LiveViewHolder) holder).mIvBg);
            } else if (bean.getStatus() == 2) {
                ((LiveViewHolder) holder).mTvName.setText(!TextUtils
                        .isEmpty(bean.getPublishName()) ? bean
                        .getPublishName() : "");
                ((LiveViewHolder) holder).mTvPeo.setText(bean.getPv() ==
                        0 && bean.getVirtualNums() == 0 ?
                        "0" : "" + (bean.getPv() + bean
                                .getVirtualNums()));
                Glide.with(getContext()).load(bean.getImage()).error(R
                        .mipmap.img_default_250_140).override(320, 320)
                        .into(((LiveViewHolder) holder).mIvBg);
            } else {
                // Any other status, live included, shows the publisher name and only the virtual
                // count. A count of 0 still prints "0".
                liveHolder.mTvName.setText(!TextUtils.isEmpty(bean
                        .getPublishName()) ? bean.getPublishName() : "");
                ((LiveViewHolder) holder).mTvPeo.setText(bean
                        .getVirtualNums() != 0 ? "" + bean
                        .getVirtualNums() : 0 + "");
                Glide.with(getContext()).load(bean.getImage()).error(R
                        .mipmap.img_default_250_140).override(320, 320)
                        .into(((LiveViewHolder) holder).mIvBg);
            }
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The position passed is the one captured when the card was bound.
        liveHolder.itemView.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }
            }
        });
    }

    /**
     * Maps status 1, 2 and 3 to the live, replay and preview labels. Any other value gives an
     * empty label.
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
            default:
                break;
        }
        return str;
    }

    /**
     * Holds the card's child views, found once when the holder is created.
     */
    private class LiveViewHolder extends RecyclerView.ViewHolder {
        private TextView  mTvTitle;
        private TextView  mTvPeo;
        private TextView  mTvLive;
        private TextView  mTvName;
        private ImageView mIvBg;

        public LiveViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvPeo = (TextView) itemView.findViewById(R.id.tv_peo);
            mTvLive = (TextView) itemView.findViewById(R.id.tv_live_type);
            mIvBg = (ImageView) itemView.findViewById(R.id.iv_bg);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
