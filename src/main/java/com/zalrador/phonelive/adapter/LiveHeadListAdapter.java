/*
 * Shows user avatars in a RecyclerView, each loaded by Glide at 70×70 pixels, and passes a tap on
 * an avatar to the inherited listener along with the row's position. The data list and listener
 * come from BaseRecyclerAdapter. onCreateViewHolder always produces an AvatarHolder, so the
 * instanceof check in onBindViewHolder matches every holder this adapter creates.
 */
package com.zalrador.phonelive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseRecyclerAdapter;
import com.zalrador.phonelive.bean.UserBean;

import z.ld.utils.widget.CircleImageView;

public class LiveHeadListAdapter extends BaseRecyclerAdapter<UserBean> {
    public LiveHeadListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_live_head_list, null);
        AvatarHolder holder = new AvatarHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AvatarHolder) {
            // Any exception while reading the list entry or starting the image load is caught and
            // printed, so a failing entry leaves that row unbound instead of stopping the list.
            try {
                Glide.with(getContext()).load(getList().get(position).getAvatar())
                        .override(70, 70).into(((AvatarHolder) holder).mIv);
                ((AvatarHolder) holder).mIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after binding still
                        // receives clicks; the reported position is the one captured when the row
                        // was bound.
                        if (listener!=null){
                            listener.OnItemClickListener(position);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class AvatarHolder extends RecyclerView.ViewHolder {
        private CircleImageView mIv;
        public AvatarHolder(View itemView) {
            super(itemView);
            mIv = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            mIv.setUseDefaultStyle(false);
        }
    }
}
