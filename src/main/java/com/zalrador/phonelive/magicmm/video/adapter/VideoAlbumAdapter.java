/*
 * Binds each video entity of an album list to one row: a course number from its place in the data,
 * the title, a cover image loaded with Glide, a play or pause mask and a purchase badge. The row
 * container is registered as a child click, so the adapter's child-click listener receives taps on
 * it.
 */
package com.zalrador.phonelive.magicmm.video.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;

import java.util.List;

public class VideoAlbumAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public VideoAlbumAdapter(@Nullable List<VideoEntity> data) {
        super(R.layout.item_video_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        // Numbering counts from 1, so the third entity in the data shows as 第3课. indexOf searches
        // the whole list on every bind.
        int indexOf = getData().indexOf(item) + 1;
        helper.setText(R.id.item_video_tv_course, String.format("第%s课", indexOf));
        helper.setText(R.id.item_video_tv_title, item.getVideoTitle());
        Glide.with
                (mContext)
                .load(item.getVideoImg())
                .into((SelectableRoundedImageView) helper.getView(R.id.item_video_album_siv_head));

        // Tag 1 picks the play mask. Every other tag value, including 0, picks the pause mask.
        if (item.getTag() == 1) {
            helper.setImageDrawable(R.id.item_video_iv_album_mask,
                    mContext.getResources().getDrawable(R.mipmap.bg_video_play_mask));
        } else {
            helper.setImageDrawable(R.id.item_video_iv_album_mask,
                    mContext.getResources().getDrawable(R.mipmap.bg_video_pause_mask));
        }
        helper.setVisible(R.id.item_video_iv_buy_status, item.isBuy());
        helper.addOnClickListener(R.id.item_video_fl_container);
    }
}
