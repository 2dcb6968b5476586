/*
 * Lists followed magicians in a RecyclerView, each card showing an avatar, a name and a follower
 * count. Rows are bound from getData(position), and a click forwards the position to the listener
 * inherited from the base adapter.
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
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.hepler.StringUtils;

import z.ld.utils.widget.CircleImageView;

/**
 * 关注魔术师
 */
public class CollectionMagicAdapter extends BaseRecyclerAdapter<UserBean> {
    public CollectionMagicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .item_collection_mgic, null);
        // Every holder made here is a MagicViewHolder, so the type check during binding always
        // passes for this adapter's own rows.
        MagicViewHolder hodler = new MagicViewHolder(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final
    int position) {
        if (holder instanceof MagicViewHolder) {
            // The avatar loads through Glide. The follower count is turned into display text by
            // StringUtils.mathIntToString rather than printed as the raw number.
            UserBean userBean = getData(position);
            Glide.with(getContext()).load(userBean.getAvatar()).into
                    (((MagicViewHolder) holder).mAvatar);
            ((MagicViewHolder) holder).mTvName.setText(userBean
                    .getName());
            ((MagicViewHolder) holder).mTvFans.setText(StringUtils
                    .mathIntToString(userBean.getBeAttentionCount()));
            // The click handler reads the listener only when tapped, so a listener attached later
            // still works. It does nothing while none is set.
            holder.itemView.setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClickListener(position);
                    }
                }
            });
        }
    }

    /**
     * Caches the avatar, name and fan-count views of one card so that binding avoids repeated
     * lookups.
     */
    private class MagicViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mAvatar;
        private ImageView       mIvAc;
        private TextView        mTvFans;
        private TextView        mTvName;

        public MagicViewHolder(View itemView) {
            super(itemView);
            mAvatar = (CircleImageView) itemView.findViewById(R.id
                    .avatar);
            mIvAc = (ImageView) itemView.findViewById(R.id.iv_ac);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvFans = (TextView) itemView.findViewById(R.id.tv_fans);
            // The circle image view's default styling is switched off for these avatars.
            mAvatar.setUseDefaultStyle(false);
        }
    }
}
