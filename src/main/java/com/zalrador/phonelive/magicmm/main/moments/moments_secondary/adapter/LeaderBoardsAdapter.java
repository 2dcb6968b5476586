/*
 * Binds each leaderboard row: rank number, avatar, name, a subtitle chosen by board type, and a
 * follow button whose text and colours depend on whether the row is the signed-in user and whether
 * that user is already followed. LeaderBoardsHandler owns the row list and sets the type. The
 * adapter reports taps on the follow button and on the whole row through its child-click listener.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.moments.entity.LeaderBoardsEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds one leaderboard row. mType picks the subtitle: 0 shows the follower count, 1 shows the
 * contribution score, and any other type (2, the study board) shows none.
 */
public class LeaderBoardsAdapter extends BaseQuickAdapter<LeaderBoardsEntity, BaseViewHolder> {

    /**
     * The same list given to the base adapter. It is read only to find the last row, whose divider
     * is hidden.
     */
    private final List<LeaderBoardsEntity> DATA;
    /**
     * Compared with each row's user id to pick out the signed-in user's own row. It is fixed when
     * the adapter is built.
     */
    private final String USER_ID;
    private int mType;

    public void setType(int type) {
        mType = type;
    }

    public LeaderBoardsAdapter(@Nullable List<LeaderBoardsEntity> data, String UserId) {
        super(R.layout.item_moments_leader_boards, data);
        DATA = data;
        USER_ID = UserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderBoardsEntity item) {
        if (mType == 0) {
            helper.setText(R.id.item_follow_tv_fans, String.format("%s人已经关注", item.getFollow_count()));
        } else if (mType == 1) {
            helper.setText(R.id.item_follow_tv_fans, String.format("已贡献%s分", item.getCount()));
        } else {
            helper.setText(R.id.item_follow_tv_fans, "");
        }
        // getAdapterPosition is zero-based, so the first row shows rank 1.
        int position = helper.getAdapterPosition() + 1;
        helper.setText(R.id.item_leader_boards_tv_pos, String.format("%s", position));
        Glide.with(mContext).load(item.getUser_image_url())
                .dontAnimate()
                .placeholder(R.mipmap.pic_default)
                .into((CircleImageView) helper.getView(R.id.item_leader_boards_iv_head));
        helper.setText(R.id.item_follow_tv_name, item.getNick_name());
        helper.setText(R.id.item_follow_tv_like, String.format("%s", item.getCount()));
        // The null check comes first so a row without a user id falls to the follow-button branch.
        // The own row shows "我自己", grey text and a grey background, and no follow drawable.
        if (item.getUser_id() != null && item.getUser_id().equals(USER_ID)) {
            helper.setText(R.id.item_follow_tv_like, "我自己");
            helper.setTextColor(R.id.item_follow_tv_like, mContext.getResources().getColor(R.color.color_666666));
            helper.setBackgroundColor(R.id.item_leader_boards_rl_container, mContext.getResources().getColor(R.color.color_f4f4f4));
            helper.setBackgroundColor(R.id.item_follow_tv_like, mContext.getResources().getColor(R.color.color_f4f4f4));
        } else {
            // Every other row gets white text, and its follow state picks both the label and the
            // button shape.
            helper.setTextColor(R.id.item_follow_tv_like, mContext.getResources().getColor(R.color.color_white));
            if (item.isFollowed()) {
                helper.setText(R.id.item_follow_tv_like, "已关注");
                helper.setBackgroundRes(R.id.item_follow_tv_like, R.drawable.shape_moments_follow);
            } else {
                helper.setText(R.id.item_follow_tv_like, "+关注");
                helper.setBackgroundRes(R.id.item_follow_tv_like, R.drawable.shape_moments_no_follow);
            }
            // Both branches set the container background because view holders are recycled.
            // Without this, a reused holder that last showed the own row would stay grey.
            helper.setBackgroundColor(R.id.item_leader_boards_rl_container, mContext.getResources().getColor(R.color.color_white));
        }
        // Only the last row makes the rank equal the list size. With 10 rows, index 9 gives rank
        // 10, so its divider is hidden.
        helper.setVisible(R.id.item_follow_tv_split, DATA.size() != position);
        // Both views must be registered here, or onItemChildClick in the handler never hears about
        // them.
        helper.addOnClickListener(R.id.item_follow_tv_like);
        helper.addOnClickListener(R.id.item_leader_boards_rl_container);
    }
}
